/*
 * Holds the two service proxies as statics. Both getters return null until init runs, and init
 * needs RetrofitManager.init to have run first.
 */
package com.galvovio.luobo.network;

public class ApiHelper {
    private static WxService wxService;
    private static LoginService loginService;
    public static WxService getWxService(){
        return wxService;
    }
    public static LoginService getLoginService(){
        return loginService;
    }
    public static void init(){
        loginService = RetrofitManager.INSTANCE.getRetrofit().create(LoginService.class);
        wxService = RetrofitManager.INSTANCE.getWxRetrofit().create(WxService.class);
    }
}
