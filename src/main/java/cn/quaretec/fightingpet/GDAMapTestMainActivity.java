/*
 * Unity activity variant that creates its own AMapHandler in onCreate and forwards Unity location
 * requests to it as REQUEST messages.
 */
package cn.quaretec.fightingpet;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import cn.quaretec.fightingpet.amap.AMapHandler;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class GDAMapTestMainActivity extends UnityPlayerActivity{
	private Context context;
	private AMapHandler amaphandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = UnityPlayer.currentActivity;
		amaphandler = new AMapHandler(context);
	}

	/*接受unity请求位置*/
	public void unityGetLocationInfo(String string) {
		Log.d("Location", "接收到unity请求");
		// Posting rather than calling directly runs the request on the main looper the handler is
		// bound to, whatever thread Unity calls from.
		Message msg = amaphandler.obtainMessage(AMapHandler.REQUEST);
		amaphandler.sendMessage(msg);
	}
}
