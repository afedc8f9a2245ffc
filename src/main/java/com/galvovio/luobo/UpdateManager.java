/*
 * Compares the installed versionCode with the code from the login service's version request. When
 * the server's code is higher it shows a non-cancellable dialog: confirm downloads the returned
 * url in a DownloadDialog, and cancel exits the process. check builds a fresh instance each time,
 * and the static running flag holds back a new request while one is pending; success and failure
 * both clear it.
 */
package com.galvovio.luobo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galvovio.luobo.bean.VersionBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.DownloadDialog;
import com.galvovio.luobo.view.UpdateDialog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * apk 更新
 */
public class UpdateManager {
    private static UpdateManager instance;
    /**
     * Installed versionCode, filled by localVersion before serverVersion is called.
     */
    private int localVersion;
    /**
     * Shared by every check, so a check made while the version request is out sends no second one.
     */
    private static final AtomicBoolean running = new AtomicBoolean();

    private UpdateManager() {

    }

    private Context context;

    public static void check(Context context) {
        instance = new UpdateManager();
        instance.context = context;
        instance.localVersion();
        if (!running.get()) {
            running.set(true);
            instance.serverVersion();
        }
    }

    private void download(String url) {
        DownloadDialog dialog = new DownloadDialog(context);
        dialog.setCancelable(false);
        dialog.setUrl(url);
        dialog.show();
    }

    private void serverVersion() {
        ApiHelper.getLoginService().version().enqueue(new ApiCallback<VersionBean>(context) {
            @Override
            public void onSuccess(VersionBean entity) {
                running.set(false);
                // Example: installed 12 and server 13 opens the dialog; a server code of 12 or
                // lower does nothing.
                if (entity.getVer().getCode() > localVersion) {
                    UpdateDialog dialog = new UpdateDialog(UpdateManager.this.context);
                    dialog.setCancelable(false);
                    dialog.getTv_confirm().setOnClickListener(view -> {
                        dialog.dismiss();
                        download(entity.getVer().getUrl());
                    });
                    dialog.getTv_cancel().setOnClickListener(view -> {
                        dialog.dismiss();
                        System.exit(0);
                    });
                    dialog.show();
                }
            }

            @Override
            public void onFailure(String message, int code) {
                running.set(false);
            }
        });
    }


    /**
     * 获取本地apk的版本号
     */
    private void localVersion() {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    0);
            localVersion = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package info cannot be read, 99999 makes any server code up to 99999 count as
            // not newer, so no update is offered.
            localVersion = 99999;
        }
    }
}
