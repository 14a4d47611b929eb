/*
 * Turns a bitmap into PNG bytes, used by the share tests; compress writes everything into the
 * stream before any recycle, so the returned bytes stay whole after the bitmap is freed.
 */
package cn.quaretec.fightingpet;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import java.io.ByteArrayOutputStream;

public class Util {

	/**
	 * 位图转为PNG字节，needRecycle 为 true 时随后回收位图。PNG 无损，质量 0 只要求最大压缩
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(CompressFormat.PNG, 0, output);
		if (needRecycle) {
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
