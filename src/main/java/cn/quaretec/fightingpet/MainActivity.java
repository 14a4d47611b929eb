/*
 * Starts the MMYAPI service, then lets the activity's manifest metadata decide whether a splash
 * layout shows for two seconds before the Unity view replaces it. It also offers helpers that
 * classify the SIM's IMSI prefix and read the line number.
 */
package cn.quaretec.fightingpet;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.mumayi.market.installer.api.MMYAPI;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {


	 @Override
	    protected void onCreate(Bundle savedInstanceState) {		
		 	// Runs before super.onCreate, so the service starts before the Unity player is set up.
		 	MMYAPI.getApi().startService(this);			

		 	super.onCreate(savedInstanceState);
	        //继承UnityPlayerActivity后要显示启动画面，设置AndroidManifest中Activity参数——metaData参数中增加splash(int类型)，为1时显示启动画面，其他不显示
	        boolean isShowSplash=false;
	        ActivityInfo ai;
	        try {
	            ai = getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
	            // A missing metaData bundle or splash key, or any value other than 1, leaves the
	            // splash off; getInt returns 0 for an absent key.
	            if(ai.metaData!=null && ai.metaData.getInt( "splash")==1)
	            {
	            	isShowSplash=true;
	            }
	        } catch (PackageManager.NameNotFoundException e) {
	            e.printStackTrace();
	        }
	        //如果要显示启动画面，那么此时正常显示layout中布局
	        if(isShowSplash)
	        {
	        	// The layout is resolved by name at run time, so a layout named activity_main must
	        	// exist in this package.
	        	int resourceId = getResources().getIdentifier("activity_main","layout", getPackageName());
		        setContentView(resourceId);		     
		        new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// After 2000 ms the Unity player view replaces the splash layout and takes
						// focus so that it receives input.
						setContentView(mUnityPlayer);
						mUnityPlayer.requestFocus();		
					}
				}, 2000);
	        }
	    }
		
	    /**
	     * 检查IMSI
	     */
	    public int checkIMSI() {
	        // Returns 0 when the IMSI is null or matches no listed prefix; for example, an IMSI
	        // beginning 46002 returns 1.
	        int type = 0;
	        TelephonyManager telManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
	        String IMSI = telManager.getSubscriberId();
	        if (IMSI != null) {
	            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
	                type = 1;// 中国移动
	            } else if (IMSI.startsWith("46001")) {
	                type = 2;// 中国联通
	            } else if (IMSI.startsWith("46003")) {
	                type = 3;// 中国电信
	            }
	        }
	        return type;
	    }
	    public String getPhoneNumber(){
	    	TelephonyManager tm =(TelephonyManager)
	    		this.getSystemService(TELEPHONY_SERVICE);
	    	String szImei = tm.getDeviceId(); 
	    	String tel = tm.getLine1Number();
	    	String simSerialNumber = tm.getSimSerialNumber();
	    	return tel;
	    	
	    }
	    
}
