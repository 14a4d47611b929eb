/*
 * Tests the purchase path from Unity through DXEGamePayPlugin: Config maps the Unity product ID,
 * the purchase runs once the main looper idles, and EgamePay's static answer picks which listener
 * callback fires, giving a toast and a "payFinish" message to Unity.
 */
package cn.quaretec.fightingpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import cn.quaretec.fightingpet.egame.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * answer is static, so resetting it after each test keeps a PAID or CANCELLED setting from
	 * leaking into the next.
	 */
	@After
	public void unpaid() {
		EgamePay.answer = EgamePay.UNPAID;
	}

	private static void buyFromUnity(String toast, String result) {
		Robolectric.setupActivity(MainActivity.class);
		new DXEGamePayPlugin().unityBuyProductId("xc_vip1");
		// unityBuyProductId only sends a handler message, so nothing is paid until the looper runs
		// it.
		shadowOf(Looper.getMainLooper()).idle();
		// The Unity ID "xc_vip1" is expected to map to the product ID "1".
		assertEquals("1", Config.CUR_BUY_PRODUCTID);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals("ReceiveFromJavaObj.payFinish(" + result + ")", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	@Test
	public void unpaidPurchaseFromUnityFails() {
		buyFromUnity("支付失败", "false");
	}

	@Test
	public void paidPurchaseFromUnitySucceeds() {
		EgamePay.answer = EgamePay.PAID;
		buyFromUnity("支付成功", "true");
	}

	@Test
	public void cancelledPurchaseFromUnityReportsFalse() {
		EgamePay.answer = EgamePay.CANCELLED;
		buyFromUnity("支付取消", "false");
	}

	@Test
	public void unknownUnityProductMapsToNull() {
		Config.setBuyProductId("no_such_product");
		assertNull(Config.CUR_BUY_PRODUCTID);
	}

	@Test
	public void testActivityPaysAndReportsToUnity() {
		DXEGameTestMainActivity activity = Robolectric.setupActivity(DXEGameTestMainActivity.class);
		activity.unityBuyProductId("1");
		// Calling pay directly needs no looper; answer is UNPAID, so payFailed runs and Unity gets
		// false.
		activity.pay("1");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("ReceiveFromJavaObj.payFinish(false)", ShadowLog.getLogsForTag("Unity").get(0).msg);
		// Expects exactly one "EgameAgent" log line after setup and the purchase.
		assertEquals(1, ShadowLog.getLogsForTag("EgameAgent").size());
	}
}
