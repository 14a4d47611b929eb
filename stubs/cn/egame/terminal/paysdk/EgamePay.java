// Stand-in for China Telecom's EGame pay SDK (billing, not rebuilt): every payment answers
// unpaid, unless a test's own call sets answer to PAID or CANCELLED.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	public static final int UNPAID = 0;
	public static final int PAID = 1;
	public static final int CANCELLED = 2;
	public static final int ERROR_UNPAID = -1;

	/** For tests only. */
	public static int answer = UNPAID;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity);
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		if (answer == PAID) {
			listener.paySuccess(params);
		} else if (answer == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, ERROR_UNPAID);
		}
	}
}
