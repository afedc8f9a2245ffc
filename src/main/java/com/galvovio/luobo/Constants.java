/*
 * Holds app-wide keys, the user info slot, the debug switch, and server page addresses built from
 * getBaseUrl.
 */
package com.galvovio.luobo;

import com.galvovio.luobo.bean.UserInfoBean;

public class Constants {
    public static final String Token = "Token";
    public static UserInfoBean USER_INFO;
    public static boolean isDebug = false;


    /**
     * When the property is unset, isDebug chooses between the test host and the production host.
     */
    public static String getBaseUrl(){
        // The system property "luobo.baseUrl" points the app at another server (the stand-in on this machine).
        return System.getProperty("luobo.baseUrl", isDebug ? "https://test.app.example/" : "https://www.app.example/");
    }

    public static String apk;
    /**
     * These are computed once when the class loads, when isDebug is still false, so later changes
     * to isDebug or the property do not affect them.
     */
    public static final String XieYi = getBaseUrl() + "index.php/main/news_show/id/1";
    public static final String ZhengCe = getBaseUrl() + "index.php/main/news_show/id/2";
    public static final String LiaoJie = getBaseUrl() + "index.php/main/news_show/id/3";
    public static final String ShiMing = getBaseUrl() + "index.php/main/news_show/id/4";
    public static final String ZuLin = getBaseUrl() + "index.php/main/news_show/id/5";
    public static final String ZuLinXieYi = getBaseUrl() + "index.php/main/news_show/id/8";
    public static final String JuJianXieYi = getBaseUrl() + "index.php/main/news_show/id/9";
    public static final String ZhuanRangXieYi = getBaseUrl() + "index.php/main/news_show/id/10";
    public static final String FIRST_START = "FIRST_START";



}
