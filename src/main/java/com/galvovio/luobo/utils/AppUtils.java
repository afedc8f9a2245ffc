package com.galvovio.luobo.utils;

import android.app.Application;

/**
 * Keeps the application for the helpers that need a context outside a screen.
 */
public class AppUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApp() {
        return application;
    }
}
