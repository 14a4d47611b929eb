// Stand-in for the AMap location SDK (AMap's service and the device are not here).
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
