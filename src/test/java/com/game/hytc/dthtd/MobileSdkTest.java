/*
 * Tests how a mobile SIM ("46000") chooses between the MM and H billing SDKs. The choice lives in
 * the app file SDK_FILE as "0=0" (MM) or "0=1" (H). It is read into PayAPI.MOBILE_USE_SDK_TYPE
 * when the application starts, so a change made during a run only takes effect on the next start.
 * The last test follows an H start that goes through GameOpenActivity and back into the game.
 */
package com.game.hytc.dthtd;

import static com.game.hytc.dthtd.StartTest.idle;
import static com.game.hytc.dthtd.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.cmgame.billing.api.GameOpenActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameJ2C.class)
public class MobileSdkTest {
	static final String SDK_FILE = "mb_coni.dthtd";
	private final Application app = RuntimeEnvironment.getApplication();

	/** PayAPI opens the H SDK once per process; a test stands for a process start or a later one. */
	static void firstGameActivityOfProcess(boolean first) throws Exception {
		// The field is private and static, so it is reached by reflection and set with a null
		// instance.
		Field field = PayAPI.class.getDeclaredField("firstInitGameActivity");
		field.setAccessible(true);
		field.setBoolean(null, first);
	}

	@Before
	public void clearGameCalls() {
		// calls is a static list shared by every test class, so each test starts it empty.
		ShadowGameJ2C.calls.clear();
	}

	@Test
	public void firstStartCopiesAssetAndGameChoiceAppliesOnNextStart() {
		start("46000");
		assertEquals("0=0", PayAPI.readFile(app, SDK_FILE));
		assertEquals(PayAPI.MOBILE_SDK_MM, PayAPI.MOBILE_USE_SDK_TYPE);

		// Writes "0=1" at once, but the type read at start stays MM.
		AppActivity.updateMobileUseSDK(0, 1);
		assertEquals("0=1", PayAPI.readFile(app, SDK_FILE));
		assertEquals(PayAPI.MOBILE_SDK_MM, PayAPI.MOBILE_USE_SDK_TYPE);

		// Re-running the application start re-reads the file: "0=1" now gives MOBILE_SDK_H.
		app.onCreate();
		assertEquals(PayAPI.MOBILE_SDK_H, PayAPI.MOBILE_USE_SDK_TYPE);
	}

	@Test
	public void storedValueNotThreeCharactersLongIsReplacedFromAsset() {
		// With the newline the value is four characters, and mobileWFile overwrites it with "0=0".
		PayAPI.writeFile(app, SDK_FILE, "0=1\n");
		PayAPI.mobileWFile(app);
		assertEquals("0=0", PayAPI.readFile(app, SDK_FILE));
		assertEquals(PayAPI.MOBILE_SDK_MM, PayAPI.MOBILE_USE_SDK_TYPE);
	}

	@Test
	public void firstMobileHStartOpensSdkWhichStartsTheGameAgain() throws Exception {
		firstGameActivityOfProcess(true);
		PayAPI.writeFile(app, SDK_FILE, "0=1");
		AppActivity first = start("46000").get();
		// On the process's first H start, this activity finishes and hands over to the SDK.
		assertTrue(first.isFinishing());

		Intent open = shadowOf(first).getNextStartedActivity();
		// Resolved through the package manager, so the check is on where the manifest routes the
		// intent.
		ResolveInfo opener = app.getPackageManager().resolveActivity(open, 0);
		assertEquals(GameOpenActivity.class.getName(), opener.activityInfo.name);

		GameOpenActivity opening = Robolectric.buildActivity(GameOpenActivity.class, open).setup().get();
		assertTrue(opening.isFinishing());
		Intent game = shadowOf(opening).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());

		Robolectric.buildActivity(AppActivity.class, game).setup();
		idle();
		assertEquals("[sound 1]", ShadowGameJ2C.calls.toString());
	}
}
