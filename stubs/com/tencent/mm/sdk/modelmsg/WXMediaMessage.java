// Stand-in for the WeChat SDK: a shared message and its media.
package com.tencent.mm.sdk.modelmsg;

import android.content.Intent;

public class WXMediaMessage {

	public interface IMediaObject {
		/** Puts the media into the Intent that carries the request to WeChat. */
		void serialize(Intent intent);
	}

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
