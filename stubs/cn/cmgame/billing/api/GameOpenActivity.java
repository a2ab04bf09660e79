// Stand-in for the H billing SDK's opening activity (an outside SDK): it shows no opening and
// starts the game activity named by the app's string resource g_class_name, then finishes.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GameOpenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int nameId = getResources().getIdentifier("g_class_name", "string", getPackageName());
		startActivity(new Intent().setClassName(this, getString(nameId)));
		finish();
	}
}
