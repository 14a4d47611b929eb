// Stand-in for the AMap location SDK (AMap's service and the device are not here): it answers
// once from Android's own LocationManager; the provider "lbs" is the network provider, and GPS is
// asked first only when enabled.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationManagerProxy {

	private final LocationManager manager;
	private boolean gpsEnable;

	private LocationManagerProxy(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	public void setGpsEnable(boolean enable) {
		gpsEnable = enable;
	}

	public void requestLocationData(String provider, long minTime, float minDistance,
			AMapLocationListener listener) {
		String name = "lbs".equals(provider) ? LocationManager.NETWORK_PROVIDER : provider;
		Location location = gpsEnable ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
		if (location == null) {
			location = manager.getLastKnownLocation(name);
		}
		if (location == null) {
			listener.onLocationChanged(new AMapLocation(new Location(name),
					new AMapException(12, "no location from provider " + name)));
		} else {
			listener.onLocationChanged(new AMapLocation(location, new AMapException(0, "success")));
		}
	}
}
