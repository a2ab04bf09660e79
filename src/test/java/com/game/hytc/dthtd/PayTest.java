package com.game.hytc.dthtd;

import static com.game.hytc.dthtd.StartTest.idle;
import static com.game.hytc.dthtd.StartTest.logs;
import static com.game.hytc.dthtd.StartTest.start;
import static org.junit.Assert.assertEquals;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGameJ2C.class)
public class PayTest {
	/**
	 * Order matters: the pay touch listener is removed before the item is granted.
	 */
	private static final String GRANTED = "[remove 30, grant 30]";
	private static final String NOT_GRANTED = "[remove 30]";

	@Before
	public void clearGameCalls() {
		ShadowGameJ2C.calls.clear();
	}

	@After
	public void backToUnpaid() {
		// Without this reset, a paid flag would carry into the next test, because it outlives the
		// test that set it.
		EgamePay.setPaid(false);
		Utils.setPaid(false);
		Purchase.setPaid(false);
		GameInterface.setPaid(false);
	}

	private static void buyIdx30(AppActivity activity) {
		// The 6 appears as TOOL6 in the telecom request and as 006 in the unicom and H requests.
		// The 30 is the index echoed back to the game.
		activity.gameToPay(6, 30, "金币");
		idle();
	}

	@Test
	public void noSimAsksForCardAndGrantsNothing() {
		buyIdx30(start("").get());
		assertEquals("请插入手机卡哦", ShadowToast.getTextOfLatestToast());
		// With no SIM, no SDK is asked, yet the listener is still removed.
		assertEquals(NOT_GRANTED, ShadowGameJ2C.calls.toString());
	}

	@Test
	public void telecomResultIsDeliveredOnceByNextResume() {
		EgamePay.setPaid(true);
		ActivityController<AppActivity> game = start("46003");
		buyIdx30(game.get());
		assertEquals("pay TOOL6 金币", logs("EgamePay").get(1));
		assertEquals("[]", ShadowGameJ2C.calls.toString());

		game.pause().resume();
		idle();
		assertEquals(GRANTED, ShadowGameJ2C.calls.toString());

		// A second resume must not grant the same purchase again.
		game.pause().resume();
		idle();
		assertEquals(GRANTED, ShadowGameJ2C.calls.toString());
	}

	@Test
	public void unicomPaidGrantsItemAndReportsSameOrder() {
		Utils.setPaid(true);
		buyIdx30(start("46001").get());
		assertEquals("pay 006", logs("Utils").get(2));
		assertEquals(GRANTED, ShadowGameJ2C.calls.toString());

		String request = logs("TDGAVirtualCurrency").get(0);
		// The order id is the second word of the request log, so the success log can be matched to
		// it.
		String order = request.split(" ")[1];
		// The item 金币 is charged at 600.0 CNY, with 0.0 virtual currency.
		assertEquals("onChargeRequest " + order + " 金币 600.0 CNY 0.0 ANDROID_HYTC_3W", request);
		assertEquals("onChargeSuccess " + order, logs("TDGAVirtualCurrency").get(1));
	}

	@Test
	public void mobileMmPaidGrantsItem() {
		Purchase.setPaid(true);
		buyIdx30(start("46000").get());
		// Index 2 comes after setAppInfo and init. MM orders with this paycode rather than 006.
		assertEquals("order 30000883134806", logs("Purchase").get(2));
		assertEquals(GRANTED, ShadowGameJ2C.calls.toString());
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mobileMmUnpaidGrantsNothing() {
		buyIdx30(start("46000").get());
		assertEquals(NOT_GRANTED, ShadowGameJ2C.calls.toString());
		assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mobileHPaidGrantsItem() throws Exception {
		// As a later start, H skips GameOpenActivity and AppActivity stays up.
		MobileSdkTest.firstGameActivityOfProcess(false);
		PayAPI.writeFile(RuntimeEnvironment.getApplication(), MobileSdkTest.SDK_FILE, "0=1");
		AppActivity activity = start("46000").get();
		// Drops the start-up sound call, so only the purchase calls are compared.
		ShadowGameJ2C.calls.clear();
		GameInterface.setPaid(true);
		buyIdx30(activity);
		assertEquals("doBilling 006", logs("GameInterface").get(1));
		assertEquals(GRANTED, ShadowGameJ2C.calls.toString());
	}
}
