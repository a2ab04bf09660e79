// Stand-in for the telecom billing SDK (an outside billing service): no charge is made here.
// Each call is logged; pay answers unpaid (payFailed) on the main looper unless a test has called
// setPaid(true).
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";
	private static final int NOT_PAID = -1;
	private static boolean paid = false;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void pay(Context context, final Map<String, String> payParams,
			final EgamePayListener listener) {
		Log.i(TAG, "pay " + payParams.get("toolsAlias") + " " + payParams.get("toolsDesc"));
		final boolean isPaid = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (isPaid) {
					listener.paySuccess(payParams);
				} else {
					listener.payFailed(payParams, NOT_PAID);
				}
			}
		});
	}
}
