/*
 * Holds the billing constants read by BaseActivity, IntroActivity and MainApp: the key and
 * merchant id for the processor, and three product ids.
 */
package com.galdanex.vsdf;

public class Config {
	public static final String LICENSE_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	public static final String MERCHANT_ID = null;
	public static final String PRODUCT_ID_IAP = "iap.branny.19.99";
	public static final String PRODUCT_ID_IAP_2 = "iap.branny.9.99";
	public static final String PRODUCT_ID_IAP_3 = "iap.branny.3";
}
