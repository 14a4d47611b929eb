/*
 * Test activity whose test method builds a new WXMainPlugin on each call and shares a fixed
 * webpage, using the given thumbnail bytes, to a WeChat chat.
 */
package cn.quaretec.fightingpet;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class TestMainActivity extends UnityPlayerActivity {

	WXMainPlugin wxPlugin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void test(byte[] img){
		wxPlugin = new WXMainPlugin();
		wxPlugin.ShareContent(false, "消消部落", "分享测试", "http://www.studio.example", img);
	}
}
