/*
 * Main-thread Handler that, when sent a REQUEST message, asks the AMap location proxy for
 * network-based location data. The result arrives through its own AMapLocationListener callback. A
 * successful result is flattened into a comma-separated string and sent to Unity, and failures are
 * only logged.
 */
package cn.quaretec.fightingpet.amap;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.unity3d.player.UnityPlayer;

public class AMapHandler extends Handler implements AMapLocationListener {

	public static final int REQUEST = 1000;
	private LocationManagerProxy mLocationManagerProxy;
	private Context context;
	public AMapHandler(Context context) {
		// Bound to the main looper, so request always runs on the main thread, whichever thread
		// sent the message.
		super(Looper.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only REQUEST is acted on; any other what code is ignored.
		switch (msg.what) {
			case REQUEST:
				request();
				break;
		}
	}
	
    /**
     * 定位方法，使用网络定位（不开启GPS）
     */
    private void request() {
        // Each request fetches the proxy again and overwrites the field, turning GPS off before
        // requesting data from the lbs provider.
        mLocationManagerProxy = LocationManagerProxy.getInstance(context);
        mLocationManagerProxy.setGpsEnable(false);
        mLocationManagerProxy.requestLocationData("lbs", -1, 15, this);

    }

    /**
     * The plain android.location callbacks are empty; results arrive only through the AMapLocation
     * overload.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Error code 0 marks success; a null location falls through both branches and does
		// nothing.
		if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0) {

			StringBuffer data = new StringBuffer("");
			// Fields in order are latitude, longitude, provider, country, province, city, district
			// and city code: eight values with no trailing comma.
			data.append(amapLocation.getLatitude());
			data.append(",");
			data.append(amapLocation.getLongitude());
			data.append(",");

			data.append(amapLocation.getProvider());
			data.append(",");

			data.append(amapLocation.getCountry());
			data.append(",");
			data.append(amapLocation.getProvince());
			data.append(",");
			data.append(amapLocation.getCity());
			data.append(",");
			data.append(amapLocation.getDistrict());
			data.append(",");
			data.append(amapLocation.getCityCode());
			Log.d("Location", "定位结果:"+data.toString());
			UnityPlayer.UnitySendMessage("ReceiveFromJavaObj", "locationFinish", data.toString());
		} else if (amapLocation != null) {
			//定位失败
			Log.d("Location", amapLocation.getAMapException().getErrorMessage());
		}
	}
}
