/*
 * Shows a progress dialog that downloads an APK from a URL on a background thread and then starts
 * the system installer. The constructor registers a download callback whose success, progress and
 * failure events are posted as messages 103, 102 and 104 to a main-looper handler. That handler
 * then installs the file, updates the text and bar, or dismisses the dialog with a toast. setUrl
 * must be called before show(), because show() starts the download. On Android O and later without
 * the unknown-sources permission, installing opens the settings screen and leaves the path in
 * Constants.apk instead.
 */
package com.galvovio.luobo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.galvovio.luobo.Constants;
import com.galvovio.luobo.DownloadCallback;
import com.galvovio.luobo.DownloadNetwork;
import com.galvovio.luobo.R;

import java.io.File;

public class DownloadDialog extends Dialog {
    private TextView tv_title,tv_progress;
    private Context context;
    private ProgressBar progressBar;
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Bound to the main looper, so views are only touched on the UI thread whatever thread the
     * callback runs on; codes are 102 with the progress in arg1, 103 with the file path in obj,
     * and 104 for failure.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 102:
                    int progress = msg.arg1;
                    // The progress is shown as the bare number, so a value of 42 displays "42" and
                    // also sets the bar to 42.
                    tv_progress.setText(String.valueOf(progress));
                    progressBar.setProgress(progress);
                    break;
                case 103:
                    String path = String.valueOf(msg.obj);
                    installApk(path);
                    break;
                case 104:
                    dismiss();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public DownloadDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        setContentView(R.layout.dialog_download);
        tv_title = findViewById(R.id.tv_title);
        tv_progress = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progressBar1);
        // The callback is handed to a static setter on DownloadNetwork, and each event is
        // forwarded as a handler message instead of touching the views directly.
        DownloadNetwork.setDownloadCallback(new DownloadCallback() {
            @Override
            public void success(String path) {
                Message msg = Message.obtain();
                msg.what = 103;
                msg.obj = path;
                handler.sendMessage(msg);
            }
            @Override
            public void progress(int progress) {
                sendProgress(progress);
            }

            @Override
            public void fail(String err) {
                handler.sendEmptyMessage(104);
            }
        });
    }

    public TextView getTv_title() {
        return tv_title;
    }

    private void sendProgress(int progress) {
        Message msg = Message.obtain();
        msg.what = 102;
        msg.arg1 = progress;
        handler.sendMessage(msg);
    }

    /**
     * Starts a new thread on every call and only logs the return value; results reach the dialog
     * solely through the callback registered in the constructor.
     */
    private void download(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("serverVersion", "安装apk："+DownloadNetwork.downloadApk(url, context));
            }
        }).start();

    }

    private boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * The context is cast to Activity, so the dialog must be built with an Activity context; API
     * 26 and later open the per-app unknown-sources screen, older versions the general security
     * settings.
     */
    private void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ((Activity) context).startActivity(intent);
        Toast.makeText(context, "请打开未知应用安装权限", Toast.LENGTH_SHORT).show();
    }
    //onStart方法被调用
    @Override
    protected void onStart() {
        super.onStart();
        Log.i("onStart", "onStart: ");
    }
    /**
     * Returns true only when an install intent was started. From API 24 the file is shared through
     * FileProvider with the authority package name plus ".fileprovider" (package "a.b" gives
     * "a.b.fileprovider") and a read grant; older versions pass a plain file URI. Any exception
     * shows a toast and returns false.
     */
    public boolean installApk(String path){
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // 如果 SDK 版本 >= 26  没有给和未知应用安装权限
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O && !isHasInstallPermissionWithO(context)) {
                startInstallPermissionSettingActivity(context);
                // The downloaded path is stored in Constants.apk before returning, since this
                // dialog keeps no other record of it.
                Constants.apk = path;
                return false;
            }

            if (Build.VERSION.SDK_INT >= 24) {
                Log.i("installApk", "<func: installApk> Build.VERSION.SDK_INT >= 24");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("installApk", "<func: installApk> exception : "+e.getMessage());
            Toast.makeText(context,"安装失败！", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    @Override
    public void show() {
        super.show();
        //开始下载
        download();
    }
}
