/*
 * Builds the app's five-tab home screen. setRootView creates the Home, Car, Gongyu, News and My
 * fragments in that order, and changeTab hides the visible fragment, then adds or shows the chosen
 * one in ll_main. Tab clicks and "toPark" events reset the bar through setBottom, switch the
 * fragment and mark the chosen tab; Car, Gongyu and News open LoginActivity instead when isLogin
 * is false. onCreate starts an update check and shows a non-cancellable privacy dialog until
 * "AGREE" is stored in the "file" preferences, and onResume installs an apk left in Constants.apk.
 */
package com.galvovio.luobo;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.activity.LoginActivity;
import com.galvovio.luobo.activity.WebViewActivity;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.fragement.CarFragment;
import com.galvovio.luobo.fragement.GongyuFragment;
import com.galvovio.luobo.fragement.HomeFragment;
import com.galvovio.luobo.fragement.MyFragment;
import com.galvovio.luobo.fragement.NewsFragment;
import com.galvovio.luobo.view.DownloadDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_gongyu)
    TextView tvGongyu;
    /**
     * One instance per tab, and the list position is the tab index: 0 Home, 1 Car, 2 Gongyu, 3
     * News, 4 My. These positions must match the indices used in onViewClicked and onEvent.
     */
    private ArrayList<Fragment> fragmentArrayList;
    /**
     * The fragment changeTab last made visible; it is hidden before the next one is shown, and it
     * is null before the first call.
     */
    private Fragment mCurrentFragment;
    /**
     * Set by showPrivacy; onClickAgree dismisses it, so that handler needs the dialog to exist
     * first.
     */
    private AlertDialog dialog;

    /**
     * 检查用户之前是否勾选过《隐私协议》
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the privacy check, so the version request and the privacy dialog can both
        // happen on the same launch.
        UpdateManager.check(this);
        privacyCheck();
    }

    @Override
    public boolean hasEventBus() {
        return true;
    }

    public void onClickAgree(View view) {
        // The dialog was made non-cancellable, so it closes only through a call like this one or
        // when the process ends.
        dialog.dismiss();
        //表明同意隐私协议
        SharedPreferences preferences = getSharedPreferences("file", 0);
        // Same preferences name and key that privacyCheck reads, so later launches skip the
        // dialog; apply writes the value in the background.
        preferences.edit().putBoolean("AGREE", true).apply();
    }

    /**
     * 和《隐私协议》 对着干
     */
    public void onClickDisagree(View view) {
        // Ends the process at once without writing AGREE, so the dialog appears again on the next
        // launch.
        System.exit(0);
    }

    /**
     * Index last passed to changeTab, in fragmentArrayList order.
     */
    private int currentIndex = 0;

    /**
     * 检查《隐私协议》是否勾选,
     * 第一次进入App时，肯定是没有勾选的
     */
    public void privacyCheck() {
        SharedPreferences preferences = getSharedPreferences("file", 0);
        // Defaults to false when the key was never written, as on first launch or after app data
        // is cleared.
        boolean agreed = preferences.getBoolean("AGREE", false);
        if (!agreed) {//如果为false
            //弹出授权框
            showPrivacy();
        }

    }

    public void onYinshi(View view) {
        // Opens the policy page in WebViewActivity without dismissing the dialog, which is still
        // waiting for a choice.
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("url", "https://www.privacy-site.example/yszc.htm")
                .putExtra("title", "隐私协议"));
    }

    //弹出授权框
    public void showPrivacy() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the layout root's own size is not applied; the window size
        // set below decides it.
        View v = inflater.inflate(R.layout.dialog_privacy_show, null);

        TextView title = v.findViewById(R.id.tv_title);
        title.setText("隐私政策授权提示");
        TextView content = v.findViewById(R.id.tv_content);
        content.setText("欢迎使用本APP，在使用前请认真阅读《隐私协议》全部条款。如果您同意，请点击“同意”接受我们的服务。\n\n点击查看《隐私协议》");

        dialog = new AlertDialog.Builder(this).setView(v).show();

        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Window window = dialog.getWindow();
        // Sizes come from the display metrics with integer arithmetic: on a 1080 by 2400 screen,
        // 1080*4/5 = 864 wide and 2400*1/3 = 800 high.
        WindowManager.LayoutParams params = window.getAttributes();
        //dialog的宽度为屏幕的宽度的4/5
        params.width = dm.widthPixels * 4 / 5;
        //dialog的高度为屏幕的高度的1/3
        params.height = dm.heightPixels * 1 / 3;
        // Back presses and outside touches cannot close it.
        dialog.setCancelable(false);

        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);//背景给一个透明的颜色

    }

    /**
     * 初始化
     */
    @Override
    public void setRootView() {
        // Must come before changeTab, which adds fragments into ll_main from this layout and reads
        // fragmentArrayList.
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new HomeFragment());
        fragmentArrayList.add(new CarFragment());
        fragmentArrayList.add(new GongyuFragment());
        fragmentArrayList.add(new NewsFragment());
        fragmentArrayList.add(new MyFragment());

        changeTab(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared after being handed to the installer, so later returns to this screen don't start
        // the same install again.
        if (Constants.apk != null) {
            new DownloadDialog(this).installApk(Constants.apk);
            Constants.apk = null;
        }
    }

    public void changeTab(int currentIndex) {
        this.currentIndex = currentIndex;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // Looks up by class-name tag first, so a fragment the FragmentManager already holds under
        // that tag (for example one restored after recreation) is reused and a second copy is not
        // added.
        Fragment currentFragment = fragmentManager.findFragmentByTag(fragmentArrayList.get(this.currentIndex).getClass().getName());
        if (currentFragment == null) {
            currentFragment = fragmentArrayList.get(currentIndex);
        }
        mCurrentFragment = currentFragment;

        // A tab's first visit adds it with its class name as tag, and later visits only show it.
        // Choosing the tab that is already visible hides and shows it in one transaction, so it
        // stays visible.
        if (!currentFragment.isAdded()) {
            transaction.add(R.id.ll_main, currentFragment, currentFragment.getClass().getName());
        } else {
            transaction.show(currentFragment);
        }
        transaction.commit();

    }

    /**
     * Puts all five tabs back to their plain icons and black text, so callers only need to mark
     * the selected tab afterwards.
     */
    private void setBottom() {
        Drawable home = getResources().getDrawable(R.mipmap.tab_btn_home);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given bounds
        // of its minimum size; with empty bounds it would not be drawn.
        home.setBounds(0, 0, home.getMinimumWidth(), home.getMinimumHeight());
        tvHome.setCompoundDrawables(null, home, null, null);

        Drawable parking = getResources().getDrawable(R.mipmap.tab_btn_parking);
        parking.setBounds(0, 0, parking.getMinimumWidth(), parking.getMinimumHeight());
        tvCar.setCompoundDrawables(null, parking, null, null);

        Drawable apartment = getResources().getDrawable(R.mipmap.tab_btn_apartment);
        apartment.setBounds(0, 0, apartment.getMinimumWidth(), apartment.getMinimumHeight());
        tvGongyu.setCompoundDrawables(null, apartment, null, null);

        Drawable news = getResources().getDrawable(R.mipmap.tab_btn_news);
        news.setBounds(0, 0, news.getMinimumWidth(), news.getMinimumHeight());
        tvNews.setCompoundDrawables(null, news, null, null);

        Drawable me = getResources().getDrawable(R.mipmap.tab_btn_me);
        me.setBounds(0, 0, me.getMinimumWidth(), me.getMinimumHeight());
        tvMy.setCompoundDrawables(null, me, null, null);

        tvHome.setTextColor(getResources().getColor(R.color.text_black));
        tvCar.setTextColor(getResources().getColor(R.color.text_black));
        tvGongyu.setTextColor(getResources().getColor(R.color.text_black));
        tvNews.setTextColor(getResources().getColor(R.color.text_black));
        tvMy.setTextColor(getResources().getColor(R.color.text_black));
    }

    @OnClick({R.id.tv_home, R.id.tv_car, R.id.tv_my, R.id.tv_news, R.id.tv_gongyu})
    public void onViewClicked(View view) {
        // A tab that sends a logged-out user to login keeps the current tab marked.
        if (isLogin() || view.getId() == R.id.tv_home || view.getId() == R.id.tv_my) setBottom();
        // Car (1), Gongyu (2) and News (3) need isLogin; Home (0) and My (4) switch without it.
        switch (view.getId()) {
            case R.id.tv_car:
                if (!isLogin()) {
                    // The visible tab stays unchanged; nothing here switches tabs after the login
                    // screen returns.
                    toLogin();
                } else {
                    changeTab(1);
                    Drawable drawable = getResources().getDrawable(R.mipmap.tab_btn_parking_pre);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCar.setCompoundDrawables(null, drawable, null, null);
                    tvCar.setTextColor(getResources().getColor(R.color.text_bottom));
                }
                break;
            case R.id.tv_gongyu:
                if (!isLogin()) {
                    toLogin();
                } else {
                    changeTab(2);
                    Drawable drawable = getResources().getDrawable(R.mipmap.tab_btn_apartment_pre);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvGongyu.setCompoundDrawables(null, drawable, null, null);
                    tvGongyu.setTextColor(getResources().getColor(R.color.text_bottom));
                }
                break;
            case R.id.tv_home:
                changeTab(0);
                Drawable drawable = getResources().getDrawable(R.mipmap.tab_btn_home_pre);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvHome.setCompoundDrawables(null, drawable, null, null);
                tvHome.setTextColor(getResources().getColor(R.color.text_bottom));
                break;
            case R.id.tv_my:
                changeTab(4);
                Drawable drawable2 = getResources().getDrawable(R.mipmap.tab_btn_me_pre);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvMy.setCompoundDrawables(null, drawable2, null, null);
                tvMy.setTextColor(getResources().getColor(R.color.text_bottom));
                break;
            case R.id.tv_news:
                if (!isLogin()) {
                    toLogin();
                } else {
                    changeTab(3);
                    Drawable drawable3 = getResources().getDrawable(R.mipmap.tab_btn_news_pre);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    tvNews.setCompoundDrawables(null, drawable3, null, null);
                    tvNews.setTextColor(getResources().getColor(R.color.text_bottom));
                }
                break;
        }
    }


    private void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Subscribe
    public void onEvent(EventBusModel event) {
        // Only the "toPark" action is handled, with no login check. Index 2 marks the Gongyu tab
        // and any other index marks Car; for example inf 1 shows CarFragment with the selected
        // parking icon.
        if (event.getAction().equals("toPark")) {
            setBottom();
            // The cast unboxes the payload, so inf must be an Integer; null or another type fails
            // here.
            int index = (int) event.getInf();
            changeTab(index);
            TextView textView = tvCar;
            if (index == 2) {
                textView = tvGongyu;
            }
            Drawable drawable = getResources().getDrawable(index == 2 ? R.mipmap.tab_btn_apartment_pre : R.mipmap.tab_btn_parking_pre);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
            textView.setTextColor(getResources().getColor(R.color.text_bottom));
        }
    }
}
