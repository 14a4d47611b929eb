/*
 * Tests MainActivity's launch sequence and its telephony helpers, with Robolectric's shadow
 * TelephonyManager supplying the subscriber ID and the line number.
 */
package cn.quaretec.fightingpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The first child of the content frame is the view most recently passed to setContentView.
	 */
	private static View content(MainActivity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launchStartsMarketShowsSplashThenUnityView() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Exactly one "MMYAPI" log line shows the market service was started once during launch.
		assertEquals(1, ShadowLog.getLogsForTag("MMYAPI").size());
		View splash = content(activity);
		assertEquals(activity.getResources().getIdentifier("activity_main", "layout", activity.getPackageName()),
				shadowOf(splash).getSourceLayoutResId());
		// Advancing the clock by 2000 ms lets the delayed swap from the splash layout to the Unity
		// view run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(content(activity) instanceof UnityPlayer);
		assertTrue(content(activity).hasFocus());
	}

	@Test
	public void checkIMSIGivesCarrierByPrefix() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		String[] imsis = { "460001234567890", "460021234567890", "460011234567890", "460031234567890",
				"310260000000000", null };
		// Paired with imsis by index: prefixes 46000 and 46002 give 1, 46001 gives 2, 46003 gives
		// 3, and a foreign prefix or null gives 0.
		int[] types = { 1, 1, 2, 3, 0, 0 };
		for (int i = 0; i < imsis.length; i++) {
			telephony(activity).setSubscriberId(imsis[i]);
			// The IMSI is the assertion message, so a failure names the case.
			assertEquals(imsis[i], types[i], activity.checkIMSI());
		}
	}

	@Test
	public void getPhoneNumberGivesLineNumber() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		telephony(activity).setLine1Number("13800138000");
		assertEquals("13800138000", activity.getPhoneNumber());
	}

	private static org.robolectric.shadows.ShadowTelephonyManager telephony(MainActivity activity) {
		return shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
	}
}
