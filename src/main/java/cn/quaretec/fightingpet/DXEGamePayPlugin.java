/*
 * Connects Unity purchase requests to the EGame pay SDK and reports each result back to Unity. The
 * constructor reads UnityPlayer.currentActivity, so that activity must be set before construction.
 * It also initialises the SDK and publishes the object as the static instance. A buy request is
 * recorded in Config and posted as a PAY message to a PayHandler built around this plugin. pay
 * hands the product to the SDK, and each listener outcome shows a toast before calling
 * returnToUnity.
 */
package cn.quaretec.fightingpet;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.quaretec.fightingpet.egame.Config;
import cn.quaretec.fightingpet.egame.PayHandler;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class DXEGamePayPlugin {

	public static DXEGamePayPlugin instance;
	private Activity context;
	private PayHandler payhandler;
	public DXEGamePayPlugin() {
		context = UnityPlayer.currentActivity;
		EgamePay.init(context);
		payhandler = new PayHandler(this);
		DXEGamePayPlugin.instance = this;
	}
	/*接受unity购买请求*/
	public void unityBuyProductId(String pidUnity) {
		// Maps the Unity product ID to the telecom one; the purchase then runs on the UI thread.
		Config.setBuyProductId(pidUnity);
		Message msg = payhandler.obtainMessage(PayHandler.PAY);
		payhandler.sendMessage(msg);
	}
	public void pay(String pId) {
		//封装支付参数
		HashMap<String, String> payParams = new HashMap<String, String>();
		// The SDK reads the product from the "toolsAlias" key, which is this map's only entry.
		payParams.put("toolsAlias", pId);
		EgamePay.pay(context, payParams, new EgamePayListener() {

			@Override
			public void payCancel(Map<String, String> params) {
				//支付被用户取消
				Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
				returnToUnity(false);
			}

			@Override
			public void payFailed(Map<String, String> params, int errorCode) {
				//支付失败
				Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
				// errorCode is dropped here, so Unity receives the same "false" for a failure as
				// for a cancel.
				returnToUnity(false);
			}

			@Override
			public void paySuccess(Map<String, String> params) {
				//支付成功
				Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
				returnToUnity(true);
			}
		});
	}
	public void returnToUnity(boolean rs) {
		// Sends the text "true" or "false" to the payFinish method of Unity's ReceiveFromJavaObj
		// object.
		UnityPlayer.UnitySendMessage("ReceiveFromJavaObj", "payFinish", String.valueOf(rs));
	}
}
