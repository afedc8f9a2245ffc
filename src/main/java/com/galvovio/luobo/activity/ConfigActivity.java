/*
 * Settings screen that shows the logged-in username and links to real-name verification, password
 * change and pay-password setup. Logging out goes through a confirmation dialog. Confirming clears
 * the stored token, posts ExitSuccess on EventBus, nulls Constants.USER_INFO and closes the
 * screen.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.utils.Sputil;
import com.galvovio.luobo.view.SureDialog;

import org.greenrobot.eventbus.EventBus;

public class ConfigActivity extends BaseTitleActivity {
    @BindView(R.id.ll_realName)
    LinearLayout llRealName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_editPass)
    LinearLayout llEditPass;
    @BindView(R.id.ll_editPayPass)
    LinearLayout llEditPayPass;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_config);
        setTitle("设置");
        // Constants.USER_INFO and its userinfo must be non-null when this screen opens.
        tvPhone.setText(Constants.USER_INFO.getUserinfo().getUsername());
    }

    private void showExitDialog() {
        final SureDialog sureDialog = new SureDialog(getActivity());
        Window dialogWindow = sureDialog.getWindow();
        // Centering and wrap-content sizing are applied to the dialog window before show.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sureDialog.show();
        // Only the title line is used; the content line is hidden.
        sureDialog.getTv_content().setVisibility(View.GONE);
        sureDialog.getTv_title().setText("确定退出吗");
        sureDialog.getTv_cancel().setOnClickListener(v -> sureDialog.dismiss());
        sureDialog.getTv_confirm().setOnClickListener(v -> {
            sureDialog.dismiss();
            showToast("退出成功");
            tvExit.setVisibility(View.GONE);
            // The token is overwritten with an empty string rather than removed.
            Sputil.getInstance().putValue(Constants.Token, "");
            // ExitSuccess is posted before USER_INFO is nulled, so subscribers that EventBus
            // delivers on this thread still see the old user info.
            EventBus.getDefault().post(new EventBusModel("ExitSuccess"));
            Constants.USER_INFO = null;
            finish();
        });
    }
    @OnClick({R.id.ll_realName, R.id.ll_phone, R.id.ll_editPass, R.id.ll_editPayPass, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_realName:
                startActivity(new Intent(this,RealNameActivity.class));
                break;
            case R.id.ll_phone:
                break;
            case R.id.ll_editPass:
                startActivity(new Intent(this,PassWordChangeActivity.class));
                break;
            case R.id.ll_editPayPass:
                startActivity(new Intent(this,SetPayPassActivity.class));
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
            default:
                break;
        }
    }
}
