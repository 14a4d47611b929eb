/*
 * Shares webpages and images to WeChat for Unity. The constructor creates and registers an API
 * client bound to Unity's current activity and stores itself as wxInstance. ShareContent and
 * ShareImage then each build a media message with a thumbnail and send it to a chat, or to the
 * timeline when isTimeLine is true. Each request gets a transaction ID from buildTransaction.
 */
package cn.quaretec.fightingpet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXMainPlugin  {
	/**
	 * Thumbnails are 120 by 120 for square sources and 68 wide by 120 tall otherwise, whatever the
	 * source's aspect ratio.
	 */
	private static final int THUMB_SIZE_HEIGHT = 120;
	private static final int THUMB_SIZE_WIDTH = 68;
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	public static WXMainPlugin wxInstance;

	private IWXAPI api;


	public WXMainPlugin() {
		api = WXAPIFactory.createWXAPI(UnityPlayer.currentActivity,
				"YOUR_WX_APP_ID");
		// 将该app注册到微信
		api.registerApp("YOUR_WX_APP_ID");

		WXMainPlugin.wxInstance = this;
	}

	/**
	 * 分享网页内容，isTimeLine 决定是否分享到朋友圈
	 */

	public void ShareContent(boolean isTimeLine, String title,
			String content, String url, byte[] img) {
		Bitmap thumb = null;
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);

		msg.title = title;
		msg.description = content;
		try {
			// A null img throws here and is caught below, so the webpage is still sent, just
			// without a thumbnail.
			thumb = BitmapFactory.decodeByteArray(img, 0, img.length);
			if (thumb != null) {
				Bitmap thumbBmp = null;

				if (thumb.getWidth() == thumb.getHeight()) {
					thumbBmp = Bitmap.createScaledBitmap(thumb,
							THUMB_SIZE_HEIGHT, THUMB_SIZE_HEIGHT, true);
				} else {
					thumbBmp = Bitmap.createScaledBitmap(thumb,
							THUMB_SIZE_WIDTH, THUMB_SIZE_HEIGHT, true);
				}
				thumb.recycle();

				msg.thumbData = Util.bmpToByteArray(thumbBmp, true /*
																	 * recycle
																	 */);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	public void ShareImage(boolean isTimeLine, String title,
			String content, byte[] img) {
		// Decoding and the 720 by 1280 rescale sit outside the try, so an image that does not
		// decode throws to the caller and nothing is sent.
		Bitmap bmpsmall = BitmapFactory.decodeByteArray(img, 0, img.length);
		bmpsmall = Bitmap.createScaledBitmap(bmpsmall, 720, 1280, true);
		WXImageObject imgObj = new WXImageObject(bmpsmall);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		// 将bitmap视为缩略图
		try
		{
			Bitmap thumbBmp = null;
			if (bmpsmall.getWidth() == bmpsmall.getHeight()) 
			{
				thumbBmp = Bitmap.createScaledBitmap(bmpsmall, THUMB_SIZE_HEIGHT, THUMB_SIZE_HEIGHT, true);
			} else 
			{
				thumbBmp = Bitmap.createScaledBitmap(bmpsmall, THUMB_SIZE_WIDTH, THUMB_SIZE_HEIGHT, true);
			}
			bmpsmall.recycle();
			msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
			// Thumbnails over 32 KB (32768 bytes) are dropped rather than sent.
			if (msg.thumbData.length>(32*1024))
			{
				msg.thumbData = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = isTimeLine ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;
		api.sendReq(req);
	}

	private String buildTransaction(final String type) {
		// Type prefix plus current milliseconds, for example "img" followed by the timestamp; a
		// null type yields the bare timestamp.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
}
