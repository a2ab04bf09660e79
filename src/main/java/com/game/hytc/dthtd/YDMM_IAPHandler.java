/*
 * Closes PayAPI's progress dialog on the main looper once YDMM_IAPListener posts the MM SDK's init
 * answer as INIT_FINISH.
 */
package com.game.hytc.dthtd;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class YDMM_IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;

	public YDMM_IAPHandler(Activity context) {
		super(context.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == INIT_FINISH) {
			PayAPI.dismissProgressDialog();
		}
	}
}
