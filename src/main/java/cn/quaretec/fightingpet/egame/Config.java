/*
 * Translates a Unity purchase key into a telecom billing code and keeps it in a shared static
 * field for the payment step to read, building the lookup map on first use.
 */
package cn.quaretec.fightingpet.egame;

import java.util.HashMap;

public class Config {
	
	/** 当前产品ID */
	public static String CUR_BUY_PRODUCTID = "";
	
	/** unity计费点映射电信计费点 */
	private static HashMap<String, String> pidmap = null;
	
	public static void setBuyProductId(String pidUnity) {
		if(pidmap == null) {
			initpid();
		}
		
		if(pidmap != null) {
			// A key missing from the map sets the field to null, replacing the previous product.
			CUR_BUY_PRODUCTID = pidmap.get(pidUnity);
		}
	}
	
	private static void initpid() {
		pidmap = new HashMap<String, String>();
		pidmap.put("xc_vip1", "1");		// VIP订阅
		pidmap.put("xc_vip2", "");		// VIP订阅
		pidmap.put("xc_vip5", "");		// VIP订阅
		pidmap.put("xc_max_life1", "");
		pidmap.put("xc_jinbi6", "");
		pidmap.put("xc_jinbi18", "");
		pidmap.put("xc_jinbi30", "");
		pidmap.put("xc_libao1", "");
		pidmap.put("xc_libao12", "");
		pidmap.put("xc_libao30", "");
	}
	
}
