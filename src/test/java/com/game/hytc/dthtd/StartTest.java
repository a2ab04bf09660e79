/*
 * Checks how AppActivity starts with each SIM operator code. In these tests "46000", "46001" and
 * "46003" take the mobile, unicom and telecom paths, and "" means no SIM. The checks cover the
 * window and view set-up, which SDK is initialised, the info getters the game calls, the signature
 * notice, the back-key dialog, and how pause and resume reach the SDKs and analytics. It also
 * holds the start, logs and idle helpers that the other test classes import.
 */
package com.game.hytc.dthtd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.Signature;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameJ2C.class)
public class StartTest {

	/** Starts the game as a phone with this SIM does: the application's start, then the activity. */
	static ActivityController<AppActivity> start(String simOperator) {
		Application app = RuntimeEnvironment.getApplication();
		// The operator must be set before onCreate, because GameApplication reads it there first.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		// Robolectric has already created the application, so calling onCreate again re-runs the
		// init with the new operator.
		app.onCreate();
		// setup() creates, starts and resumes the activity, and also idles the main looper.
		return Robolectric.buildActivity(AppActivity.class).setup();
	}

	static List<String> logs(String tag) {
		// Messages are returned in log order, so tests pick calls by position, counting from the
		// first one made in that test.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static void idle() {
		// Runs everything posted to the main looper, such as SDK answers and dialogs posted by the
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Before
	public void clearGameCalls() {
		ShadowGameJ2C.calls.clear();
		// handler is static, so it is nulled to prove the start below sets it again.
		AppActivity.handler = null;
	}

	@Test
	public void startsWithoutSim() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		AppActivity activity = start("").get();

		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertNotNull(AppActivity.handler);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first content child is the view returned by onCreateView.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(logs("TalkingDataGA").get(0).startsWith("init "));
	}

	@Test
	public void unicomAndTelecomSetUpTheirSdk() {
		start("46001");
		// A unicom start initialises only the unicom SDK.
		assertEquals("initSDK com.game.hytc.dthtd", logs("Utils").get(0));
		assertTrue(logs("EgamePay").isEmpty());

		start("46003");
		// Logs build up within a test, so this single entry shows the unicom start made no
		// EgamePay call.
		assertEquals("[init com.game.hytc.dthtd]", logs("EgamePay").toString());
	}

	@Test
	public void mobileMmShowsWaitDialogUntilSdkInitAnswers() {
		// The SDK's init answer is already delivered when setup() has idled the main looper.
		start("46000");
		// The wait dialog was created, but the INIT_FINISH message closed it during setup's idle.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("请稍候.....", shadowOf(dialog).getMessage().toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void gameGetsDeviceAndAppInfo() {
		start("");
		assertEquals("Android", AppActivity.getDeviceOSName());
		assertEquals("com.game.hytc.dthtd", AppActivity.getAppId());
		assertEquals("Game", AppActivity.getAppName());
		assertEquals("1.0", AppActivity.getAppVersion());
		// Each call gives a new value, so two calls never match.
		assertFalse(AppActivity.getUuid().equals(AppActivity.getUuid()));
	}

	@Test
	public void signatureIsJoinedAndPiracyNoticeShows() {
		AppActivity activity = start("").get();
		// The signatures are replaced after the start, and getSignature reads them at call time.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.signatures = new Signature[] { new Signature("0a0b"), new Signature("0c0d") };
		// The two signatures' strings are joined in order: "0a0b" then "0c0d".
		assertEquals("0a0b0c0d", activity.getSignature());

		activity.tsGameIsDB();
		// The notice is posted, so it only shows after idling.
		idle();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("该应用程序为盗版", shadowOf(notice).getMessage().toString());
		assertTrue(notice.isShowing());
	}

	@Test
	public void backAsksBeforeLeavingAndCancelKeepsTheGame() {
		AppActivity activity = start("").get();
		// Returning true means the activity consumed the back press and showed the dialog.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定离开游戏吗?", shadowOf(ask).getTitle().toString());

		KeyEvent held = KeyEvent.changeTimeRepeat(
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), 0, 1);
		// A repeated press (repeat count 1) must not open a second dialog.
		activity.dispatchKeyEvent(held);
		assertTrue(ask == ShadowAlertDialog.getLatestAlertDialog());

		// Cancel closes the dialog and the game keeps running.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(ask.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void pauseAndResumeReachSdkAndAnalytics() {
		start("46003").pause().resume();
		// The first onResume comes from setup, and the pair after it comes from the explicit pause
		// and resume.
		assertEquals("[onResume, onPause, onResume]", logs("EgameAgent").toString());
		// Index 2 follows init and the first onResume.
		assertEquals("onPause AppActivity", logs("TalkingDataGA").get(2));

		start("46001").pause();
		// A unicom start passes the pause on to its SDK.
		assertTrue(logs("Utils").contains("onPause"));
	}
}
