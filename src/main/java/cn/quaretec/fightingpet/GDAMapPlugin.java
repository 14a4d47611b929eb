/*
 * Bridge object for Unity. Constructing it binds an AMapHandler to the current Unity activity and
 * stores itself in the static instance. Each location request from Unity is then posted to that
 * handler.
 */
package cn.quaretec.fightingpet;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import cn.quaretec.fightingpet.amap.AMapHandler;

import com.unity3d.player.UnityPlayer;

public class GDAMapPlugin {

	public static GDAMapPlugin instance;
	private Context context;
	private AMapHandler amaphandler;
	public GDAMapPlugin() {
		context = UnityPlayer.currentActivity;
		
		amaphandler = new AMapHandler(context);
		GDAMapPlugin.instance = this;
	}
	/*接受unity请求位置*/
	public void unityGetLocationInfo(String string) {
		Log.d("Location", "接收到unity请求");
		Message msg = amaphandler.obtainMessage(AMapHandler.REQUEST);
		amaphandler.sendMessage(msg);
	}
}
