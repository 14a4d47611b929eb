/*
 * Tests WeChat sharing through WXMainPlugin by reading the Intents that WXAPIFactory's api
 * produces: sendReq starts an ACTION_SEND activity to WeChat's package carrying scene, title,
 * description, thumbData and the media object's own fields, and registerApp broadcasts the app ID.
 * Images are built with png and measured with size, so the tests compare pixel sizes rather than
 * bytes, since PNG output can differ for the same picture.
 */
package cn.quaretec.fightingpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXMainPluginTest {

	static byte[] png(int width, int height) {
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(0xFF20A040);
		// Recycles the bitmap, since only its bytes are needed.
		return Util.bmpToByteArray(bmp, true);
	}

	/** "WxH" of PNG bytes, or null for none. */
	static String size(byte[] png) {
		if (png == null) {
			return null;
		}
		// decodeByteArray returns null for bytes that are not an image, which would throw on the
		// next line.
		Bitmap bmp = BitmapFactory.decodeByteArray(png, 0, png.length);
		return bmp.getWidth() + "x" + bmp.getHeight();
	}

	private static Intent sentToWeChat() {
		// Returns null when nothing was started, so a missing share fails at the package check.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("com.tencent.mm", intent.getPackage());
		return intent;
	}

	private static WXMainPlugin plugin() {
		Robolectric.setupActivity(TestMainActivity.class);
		return new WXMainPlugin();
	}

	@Test
	public void weChatBroadcastRegistersApp() {
		Application app = RuntimeEnvironment.getApplication();
		// The refresh broadcast is expected to make the app register itself with WeChat.
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent register = shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.tencent.mm".equals(i.getPackage())).findFirst().get();
		assertEquals("YOUR_WX_APP_ID", register.getStringExtra("appId"));
	}

	@Test
	public void shareContentSendsPageWithThumbByShape() {
		// false picks the chat scene; a 200x200 image is expected to give a 120x120 thumbnail.
		plugin().ShareContent(false, "title", "desc", "http://www.studio.example/a", png(200, 200));
		Intent chat = sentToWeChat();
		assertEquals(SendMessageToWX.Req.WXSceneSession, chat.getIntExtra("scene", -1));
		assertEquals("title", chat.getStringExtra("title"));
		assertEquals("desc", chat.getStringExtra("description"));
		assertEquals("http://www.studio.example/a", chat.getStringExtra("webpageUrl"));
		assertEquals("120x120", size(chat.getByteArrayExtra("thumbData")));

		// true picks the timeline scene, and a 300x200 image is expected to give a 68x120
		// thumbnail; plugin() sets up a fresh activity first.
		plugin().ShareContent(true, "t", "d", "http://www.studio.example", png(300, 200));
		Intent timeline = sentToWeChat();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.getIntExtra("scene", -1));
		assertEquals("68x120", size(timeline.getByteArrayExtra("thumbData")));
	}

	@Test
	public void shareContentWithoutImageSharesPageWithoutThumb() {
		plugin().ShareContent(false, "t", "d", "http://www.studio.example", null);
		Intent intent = sentToWeChat();
		assertEquals("http://www.studio.example", intent.getStringExtra("webpageUrl"));
		// Without an image no thumbData extra is set, so getByteArrayExtra returns null.
		assertNull(intent.getByteArrayExtra("thumbData"));
	}

	@Test
	public void shareImageSendsImageAt720x1280AndKeepsSmallThumb() {
		// Even a 100x50 image is expected to be sent at 720x1280, with a 68x120 thumbnail.
		plugin().ShareImage(true, "t", "d", png(100, 50));
		Intent intent = sentToWeChat();
		assertEquals("720x1280", size(intent.getByteArrayExtra("imageData")));
		assertEquals("68x120", size(intent.getByteArrayExtra("thumbData")));
	}

	@Test
	public void testShareGoesToChatWithGameTitle() {
		// The activity's test method is expected to share a page to chat with the game's title and
		// URL.
		Robolectric.setupActivity(TestMainActivity.class).test(png(200, 200));
		Intent intent = sentToWeChat();
		assertEquals(SendMessageToWX.Req.WXSceneSession, intent.getIntExtra("scene", -1));
		assertEquals("消消部落", intent.getStringExtra("title"));
		assertEquals("http://www.studio.example", intent.getStringExtra("webpageUrl"));
	}
}
