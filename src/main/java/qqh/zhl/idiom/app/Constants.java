/*
 * Holds app-wide settings: ad placement and app ids, key names, the server base URL and video
 * duration bounds. getData passes a GET request to KalleCustomConfiguration.
 */
package qqh.zhl.idiom.app;

import qqh.zhl.idiom.https.KalleCustomConfiguration;

public class Constants {
    /**
     * These ids are non-final statics, so code can replace them at runtime before they are read.
     */
    public static String cpKS = "YOUR_CP_POS_ID";
    public static String hfKS = "YOUR_HF_POS_ID";
    public static String jlKS = "YOUR_JL_POS_ID";
    public static String hfKS2 = "YOUR_HF2_POS_ID";
    public static String kpKS = "YOUR_KP_POS_ID";
    public static String GGKS = "YOUR_AD_APP_ID";

    public static final String POS_ID = "pos_id";
    public static final String TOKEN = "token";
    /**
     * Read once when the class is initialised: the system property "idiom.url" wins if set,
     * otherwise the default URL is used.
     */
    public static final String mUrl = System.getProperty("idiom.url", "http://www.server.example/");
    public static long TIME = 100000L;

    /**
     * 通过 GET 请求获取数据
     *
     * @param url            请求地址
     * @param objectCallback 结果回调
     */
    public static void getData(String url, KalleCustomConfiguration.ObjectCallback objectCallback) {
        // objectCallback gets onSuccess for a succeeded response, else onFailed.
        KalleCustomConfiguration.getKalle(url, objectCallback);
    }

    public static final int VIDEO_DURATION_SETTING_MIN = 5; // 视频最小时间 5s
    public static final int VIDEO_DURATION_SETTING_MAX = 60; // 视频最大时间 60s
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";
    public static final String BuglyAppID = "YOUR_BUGLY_APP_ID";
}
