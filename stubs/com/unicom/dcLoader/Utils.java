// Stand-in for the unicom billing SDK (an outside billing service): no charge is made here.
// Each call is logged; pay answers unpaid (flag 2) on the main looper unless a test has called
// setPaid(true).
package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Utils {
	private static final String TAG = "Utils";
	private static final int PAY_SUCCESS = 1;
	private static final int PAY_FAILED = 2;
	private static final Utils instance = new Utils();
	private static boolean paid = false;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int thirdResultCode, int flag, String result);
	}

	public static Utils getInstances() {
		return instance;
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i(TAG, "initSDK " + context.getPackageName());
	}

	public void pay(Context context, final String paycode, final UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + paycode);
		final int flag = paid ? PAY_SUCCESS : PAY_FAILED;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.PayResult(paycode, 0, flag, "");
			}
		});
	}

	public void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public void onResume(Context context) {
		Log.i(TAG, "onResume");
	}
}
