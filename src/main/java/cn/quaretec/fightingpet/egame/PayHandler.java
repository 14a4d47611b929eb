/*
 * Runs payment on the main thread: a PAY message makes the plugin pay with the code Config last
 * stored, so setBuyProductId must run first.
 */
package cn.quaretec.fightingpet.egame;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.quaretec.fightingpet.DXEGamePayPlugin;

public class PayHandler extends Handler {
	
	public static final int PAY = 10001;
	
	private DXEGamePayPlugin plugin;
	
	public PayHandler(DXEGamePayPlugin plugin) {
		super(Looper.getMainLooper());
		this.plugin = plugin;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case PAY:
			plugin.pay(Config.CUR_BUY_PRODUCTID);
			break;
		default:
			break;
		}
	}
	
}
