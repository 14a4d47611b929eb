// Stand-in for the AMap location SDK: a device location whose address, which AMap's server would
// add, comes from the location's extras (country, province, city, district, citycode).
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

	private final AMapException exception;

	public AMapLocation(Location location, AMapException exception) {
		super(location);
		this.exception = exception;
	}

	public String getCountry() {
		return extra("country");
	}

	public String getProvince() {
		return extra("province");
	}

	public String getCity() {
		return extra("city");
	}

	public String getDistrict() {
		return extra("district");
	}

	public String getCityCode() {
		return extra("citycode");
	}

	public AMapException getAMapException() {
		return exception;
	}

	private String extra(String key) {
		Bundle extras = getExtras();
		return extras == null ? null : extras.getString(key);
	}
}
