package com.game.hytc.dthtd;

import android.content.Context;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.PurchaseCode;

public class YDMM_IAPListener implements OnPurchaseListener {
	private final YDMM_IAPHandler iapHandler;

	/**
	 * The init answer goes to iapHandler, which was built with the same activity.
	 */
	public YDMM_IAPListener(Context context, YDMM_IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		iapHandler.obtainMessage(YDMM_IAPHandler.INIT_FINISH, code, 0).sendToTarget();
	}

	/**
	 * Only ORDER_OK counts as success; every other code sends 0 to the game.
	 */
	@Override
	public void onBillingFinish(int code, HashMap<String, String> result) {
		boolean isPayOK = code == PurchaseCode.ORDER_OK;
		AppActivity.sendMessage(isPayOK ? 1 : 0);
		AppActivity.sendMakeText(isPayOK ? "购买成功" : "购买失败");
	}
}
