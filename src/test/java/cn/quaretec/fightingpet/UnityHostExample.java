/*
 * Runs the whole app once as a demo and prints what happens instead of asserting: it launches the
 * launcher activity named in the manifest, then plays Unity's part by asking for the carrier and
 * phone number, sharing a page and an image to WeChat, requesting the location and making a
 * purchase.
 */
package cn.quaretec.fightingpet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Starts the game from its manifest and plays Unity's part: mvn -B test -Dtest=UnityHostExample */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		// Sends every log line to stdout, including the "Unity" messages the plugins send.
		ShadowLog.stream = System.out;
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Context app = RuntimeEnvironment.getApplication();
		// Limiting the query to this package finds the manifest's launcher activity; get(0) takes
		// the first match, and the cast below expects it to be MainActivity.
		String name = app.getPackageManager().queryIntentActivities(launcher.setPackage(app.getPackageName()), 0)
				.get(0).activityInfo.name;
		MainActivity activity = (MainActivity) Robolectric
				.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
		// 2000 ms lets the splash give way to the Unity view, as MainActivityTest checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Per MainActivityTest, the prefix 46003 makes checkIMSI return 3.
		shadowOf(tm).setSubscriberId("460031234567890");
		shadowOf(tm).setLine1Number("13800138000");
		System.out.println("checkIMSI: " + activity.checkIMSI());
		System.out.println("getPhoneNumber: " + activity.getPhoneNumber());

		byte[] img = WXMainPluginTest.png(300, 200);
		WXMainPlugin wx = new WXMainPlugin();
		wx.ShareContent(true, "消消部落", "分享测试", "http://www.studio.example", img);
		wx.ShareImage(false, "消消部落", "分享测试", img);
		// Drains every started activity; each share's sendReq starts one ACTION_SEND Intent to
		// WeChat's package.
		for (Intent sent; (sent = shadowOf(activity).getNextStartedActivity()) != null;) {
			StringBuilder got = new StringBuilder("WeChat got:");
			for (String key : sent.getExtras().keySet()) {
				Object value = sent.getExtras().get(key);
				// Byte arrays print as their decoded width and height instead of raw bytes.
				got.append(' ').append(key).append('=')
						.append(value instanceof byte[] ? WXMainPluginTest.size((byte[]) value) + " PNG" : value);
			}
			System.out.println(got);
		}

		LocationTest.setDeviceLocation(activity);
		new GDAMapPlugin().unityGetLocationInfo("");
		shadowOf(Looper.getMainLooper()).idle();

		// With EgamePay.answer at UNPAID, payFailed runs, so the toast printed below is the
		// failure text.
		new DXEGamePayPlugin().unityBuyProductId("xc_vip1");
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
