// Stand-in for the Mumayi market SDK: starting its service only writes a log line.
package com.mumayi.market.installer.api;

import android.content.Context;
import android.util.Log;

public class MMYAPI {

	private static final MMYAPI api = new MMYAPI();

	public static MMYAPI getApi() {
		return api;
	}

	public void startService(Context context) {
		Log.i("MMYAPI", "market service started for " + context.getPackageName());
	}
}
