/*
 * Tests that a location request from Unity comes back to Unity as one "locationFinish" message,
 * built from the device's last known network location and the address extras that
 * setDeviceLocation puts on it. Each test idles the main looper before reading the logs so that
 * posted work has run, then reads what UnitySendMessage wrote under the tag "Unity".
 */
package cn.quaretec.fightingpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import cn.quaretec.fightingpet.amap.AMapHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

	/**
	 * Field order is latitude, longitude, provider, then country, province, city, district and
	 * citycode, matching the values set below.
	 */
	static final String EXPECTED = "ReceiveFromJavaObj.locationFinish(39.9,116.4,network,中国,北京市,北京市,东城区,010)";

	static void setDeviceLocation(Context context) {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(39.9);
		location.setLongitude(116.4);
		Bundle extras = new Bundle();
		extras.putString("country", "中国");
		extras.putString("province", "北京市");
		extras.putString("city", "北京市");
		extras.putString("district", "东城区");
		extras.putString("citycode", "010");
		location.setExtras(extras);
		// simulateLocation makes this the network provider's last known location, which
		// requestLocationData reads with getLastKnownLocation.
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
	}

	private static String unityMessage() {
		shadowOf(Looper.getMainLooper()).idle();
		// get(0) throws when nothing reached Unity, so a missing message fails the test instead of
		// comparing null.
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("Unity").get(0);
		return item.msg;
	}

	@Test
	public void pluginSendsLocationToUnity() {
		setDeviceLocation(Robolectric.setupActivity(MainActivity.class));
		new GDAMapPlugin().unityGetLocationInfo("");
		assertEquals(EXPECTED, unityMessage());
	}

	@Test
	public void activitySendsLocationToUnity() {
		GDAMapTestMainActivity activity = Robolectric.setupActivity(GDAMapTestMainActivity.class);
		setDeviceLocation(activity);
		activity.unityGetLocationInfo("");
		assertEquals(EXPECTED, unityMessage());
	}

	@Test
	public void noLocationLogsErrorAndTellsUnityNothing() {
		Robolectric.setupActivity(MainActivity.class);
		new GDAMapPlugin().unityGetLocationInfo("");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
		// With no location simulated, the reply carries the AMapException text "no location from
		// provider ..."; the test needs at least two "Location" entries and checks the second.
		assertTrue(ShadowLog.getLogsForTag("Location").get(1).msg.contains("no location"));
	}

	@Test
	public void otherMessageAsksNoLocation() {
		setDeviceLocation(Robolectric.setupActivity(MainActivity.class));
		AMapHandler handler = new AMapHandler(RuntimeEnvironment.getApplication());
		// Any code other than REQUEST must be ignored, even though a location is available.
		handler.sendEmptyMessage(AMapHandler.REQUEST + 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
	}
}
