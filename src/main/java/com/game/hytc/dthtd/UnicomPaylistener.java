package com.game.hytc.dthtd;

import com.unicom.dcLoader.Utils;

/**
 * flag 1 is success, 2 failure and any other a cancel; only success sends 1 to the game.
 */
public class UnicomPaylistener implements Utils.UnipayPayResultListener {
	@Override
	public void PayResult(String paycode, int thirdResultCode, int flag, String result) {
		AppActivity.sendMessage(flag == 1 ? 1 : 0);
		AppActivity.sendMakeText(flag == 1 ? "购买成功" : flag == 2 ? "购买失败" : "支付取消");
	}
}
