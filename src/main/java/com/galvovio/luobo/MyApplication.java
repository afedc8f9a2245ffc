/*
 * Runs at process start: stores the application as a static context, initializes AppUtils,
 * RetrofitManager and ApiHelper in that order, then sets Constants.isDebug from the debuggable
 * flag, leaving it unchanged if that read throws.
 */
package com.galvovio.luobo;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.network.RetrofitManager;
import com.galvovio.luobo.utils.AppUtils;

public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppUtils.init(this);
        RetrofitManager.INSTANCE.init();
        ApiHelper.init();
        try {
            ApplicationInfo info = context.getApplicationInfo();
            Constants.isDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
    }
}
