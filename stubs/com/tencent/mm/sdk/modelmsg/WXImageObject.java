// Stand-in for the WeChat SDK: an image to share, kept as PNG bytes when built, as the caller
// may recycle the bitmap right after.
package com.tencent.mm.sdk.modelmsg;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {

	public byte[] imageData;

	public WXImageObject(Bitmap bmp) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		imageData = output.toByteArray();
	}

	@Override
	public void serialize(Intent intent) {
		intent.putExtra("imageData", imageData);
	}
}
