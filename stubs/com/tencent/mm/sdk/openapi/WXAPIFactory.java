// Stand-in for the WeChat SDK (the WeChat app is not here): the api hands registrations and
// requests to WeChat's package as Intents, in place of the SDK's own channel.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

public class WXAPIFactory {

	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	public static final String ACTION_REGISTER = WECHAT_PACKAGE + ".sdk.REGISTER_APP";

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				Intent intent = new Intent(ACTION_REGISTER).setPackage(WECHAT_PACKAGE);
				context.sendBroadcast(intent.putExtra("appId", appId));
				return true;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				WXMediaMessage msg = req.message;
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.putExtra("transaction", req.transaction)
						.putExtra("scene", req.scene)
						.putExtra("title", msg.title)
						.putExtra("description", msg.description)
						.putExtra("thumbData", msg.thumbData);
				msg.mediaObject.serialize(intent);
				context.startActivity(intent);
				return true;
			}
		};
	}
}
