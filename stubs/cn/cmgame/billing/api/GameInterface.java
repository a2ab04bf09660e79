// Stand-in for the H billing SDK (an outside billing service): no charge is made here.
// Each call is logged; doBilling answers unpaid (code 2) on the main looper unless a test has
// called setPaid(true). Music is on, as the SDK's setting is by default.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";
	private static final int BILLING_SUCCESS = 1;
	private static final int BILLING_FAILED = 2;
	private static boolean musicEnabled = true;
	private static boolean paid = false;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp " + activity.getLocalClassName());
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void doBilling(Context context, boolean isRepeated, boolean useSms,
			final String billingIndex, String cpParam, final IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex);
		final int resultCode = paid ? BILLING_SUCCESS : BILLING_FAILED;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(resultCode, billingIndex, null);
			}
		});
	}
}
