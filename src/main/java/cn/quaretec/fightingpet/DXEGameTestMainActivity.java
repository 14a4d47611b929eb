/*
 * Unity activity that runs purchases through the Egame pay SDK and reports each outcome back to
 * Unity as text. unityBuyProductId initializes the SDK with this activity. pay starts a purchase
 * whose listener shows a toast and calls returnToUnity. The lifecycle overrides pass pause and
 * resume on to the Egame agent.
 */
package cn.quaretec.fightingpet;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class DXEGameTestMainActivity extends UnityPlayerActivity {
	Activity context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept so the anonymous pay listener can build toasts with the activity.
		context=this;
	}
	public void unityBuyProductId(String pId){	
    	EgamePay.init(this);		
    }
	public void pay(String pId){
			//封装支付参数
			HashMap<String, String> payParams = new HashMap<String, String>();				
			// The product ID is sent under the toolsAlias key, the only pay parameter set.
			payParams.put("toolsAlias", pId);
			EgamePay.pay(this, payParams, new EgamePayListener() {
	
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
		// Unity receives the text "true" or "false"; cancellation and failure both send false.
		UnityPlayer.UnitySendMessage("ReceiveFromJavaObj", "payFinish", String.valueOf(rs));
	}
	@Override
	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
	}
}
