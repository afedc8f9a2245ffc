/*
 * Shared base for the app's activities. On creation it styles the status bar and closes launches
 * that only bring the task to the front. It then records the screen size once per process, removes
 * the title bar and calls the subclass's setRootView unless setsRootViewOnCreate returns false.
 * Resume and pause keep isResumed current, and every getResources call resets the configuration to
 * defaults.
 */
package com.galvovio.luobo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.galvovio.luobo.utils.Sputil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;
    /**
     * Static, so the screen is measured only on the first onCreate in the process, while HEIGHT is
     * still 0.
     */
    public static int HEIGHT ;
    public static int WIDTH ;
    /**
     * -1 until getStatusBarHeight finds the system dimension; shared by all activities.
     */
    public static int statusBarHeight = -1;
    public boolean isResumed;

    public abstract void setRootView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(this);
        // An activity relaunched with FLAG_ACTIVITY_BROUGHT_TO_FRONT is closed at once, and the
        // return skips mContext, the screen metrics and setRootView.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        mContext = this;
        if(HEIGHT == 0){
            WindowManager wm = getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WIDTH = dm.widthPixels;
            HEIGHT = dm.heightPixels;
        }
        // A window feature must be requested before content is set, so this runs before
        // setRootView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (setsRootViewOnCreate()) {
            setRootView();
        }
    }
    /**
     * Subclasses return false to call setRootView later themselves, as BaseTitleActivity does
     * after it inflates its frame.
     */
    public boolean setsRootViewOnCreate() {
        return true;
    }
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public boolean hasEventBus() {
        return false;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);

        // BaseTitleActivity binds ButterKnife to its own content frame instead.
        if(!(this instanceof BaseTitleActivity)){
            ButterKnife.bind(this);
        }

    }
    /**
     * 获取状态栏高度
     * */
    public int getStatusBarHeight(){
        if(Build.VERSION.SDK_INT > 19){
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // When the dimension is missing, the cached value is returned unchanged, which is -1
            // at first.
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }else {
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }


    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        getStatusBarHeight();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only subclasses that return true from hasEventBus are unregistered here.
        if (hasEventBus())
            EventBus.getDefault().unregister(this);
        System.gc();
    }

    @Override
    public Resources getResources() {
        // Each call rewrites the configuration with setToDefaults values such as font scale 1, so
        // the system font size setting does not change sp text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void showToast(String msg) {
        // Null messages are dropped, and so is any message containing MQTT in any case; for
        // example, "mqtt lost" upper-cases to contain MQTT.
        if(msg != null && !msg.toUpperCase().contains("MQTT")) {
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isLogin() {
        // A missing key yields "", which counts as logged out.
        return !Sputil.getInstance().getValue(Constants.Token,"").equals("");
    }

    /**
     * 设置状态栏颜色
     */
    @SuppressLint("NewApi")
    public static void setStatusBarColor(Activity activity) {
        // The light status bar gives dark icons, and layout fullscreen lets content draw under the
        // bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 需要设置这个flag才能调用setStatusBarColor来设置状态栏颜色
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.trans));// 设置状态栏颜色
    }
}
