/*
 * Creates one wrapper around the sp_data preferences on first use and stores string values in it.
 * getInstance builds it from AppUtils.getApp(), so AppUtils.init must already have run. Both
 * getValue and putValue cast to String, so passing a value of any other type throws
 * ClassCastException.
 */
package com.galvovio.luobo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper for the app's string settings, such as the login token.
 */
public class Sputil {
    private static Sputil instance;
    private final SharedPreferences sp;

    private Sputil() {
        sp = AppUtils.getApp().getSharedPreferences("sp_data", Context.MODE_PRIVATE);
    }

    public static synchronized Sputil getInstance() {
        if (instance == null) {
            instance = new Sputil();
        }
        return instance;
    }

    public Object getValue(String key, Object defValue) {
        return sp.getString(key, (String) defValue);
    }

    public void putValue(String key, Object value) {
        sp.edit().putString(key, (String) value).apply();
    }
}
