// Stand-in for the AMap location SDK: why a location request failed (code 0 is success).
package com.amap.api.location;

public class AMapException {

	private final int errorCode;
	private final String errorMessage;

	public AMapException(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
