/*
 * Holds ad settings as public static, non-final fields: ad unit IDs for AdMob and MAX placements,
 * interval and counter values, a remote-ads flag and a config URL. Because none is final, any
 * class can read or overwrite them at run time.
 */
package com.mellatro.muslimweddingphotoeditor;

public class AdsConfig
{


    public static boolean REMOTE_ADS = true;




    public static String ADMOB_INTER = "ca-app-pub-3940256099942544/1033173712xx";
    public static String ADMOB_BANNER = "ca-app-pub-3940256099942544/6300978111xx";
    /**
     * FrameActivity assigns this ID to each AdView it inserts into its list.
     */
    public static String ADMOB_BANNER_RECTANGLE = "ca-app-pub-3940256099942544/6300978111xx";
    public static String ADMOB_NATIVE = "ca-app-pub-3940256099942544/2247696110xx";

    public static String MAX_BANNER = "YOUR_MAX_BANNER_ID";
    public static String MAX_INTER = "YOUR_MAX_INTER_ID";
    public static String MAX_NATIVE = "YOUR_MAX_NATIVE_ID";




    public static Integer ADS_INTERVAL = 2;
    public static Integer MAX_INTERVAL = 2;
    public static Integer COUNT = 0;
    public static Integer COUNT_FAN = 0;


    public static String URL_ADS = "https://config.example/ads/A01V3.json";

}
