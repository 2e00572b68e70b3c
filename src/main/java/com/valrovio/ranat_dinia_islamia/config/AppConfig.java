/*
 * Static ad unit and placement identifiers plus a notification id, kept as constants;
 * SplashActivity reads admob_inter and facebook_ban from here.
 */
package com.valrovio.ranat_dinia_islamia.config;

public class AppConfig {
    public static final String admob_ban = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String admob_inter = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String admob_natif = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static final String facebook_ban = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String facebook_inter = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static final int NOTIFICATION_ID = 244432675;
}
