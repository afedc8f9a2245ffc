/*
 * Sets the pay password for the logged-in user, whose phone comes from the cached profile and is
 * shown in a read-only TextView. tv_getCode sends a code to that number and starts the countdown
 * once the server accepts. tv_sure runs submit, which validates locally and then calls setpaypass
 * with code, phone and password. Success posts "RecordSuccess" and closes; any failure toasts the
 * server's message and leaves the input in place.
 */
package com.galvovio.luobo.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置交易密码: SMS code to the user's phone, then a 6-digit pay password entered twice.
 */
public class SetPayPassActivity extends BaseTitleActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_paypass)
    EditText edtPaypass;
    @BindView(R.id.edt_paypass2)
    EditText edtPaypass2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Read once in setRootView and used for both the SMS and setpaypass, so the code and the new
     * password always go to the same number.
     */
    private String phone;

    /**
     * 60 s resend countdown, as in PassWord2Activity.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            tvGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_set_pay_pass);
        setTitle("设置交易密码");
        // Opened only by logged-in screens, so the cached profile is there.
        phone = Constants.USER_INFO.getUserinfo().getUsername();
        tvPhone.setText(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from reaching tvGetCode after the screen is destroyed.
        timer.cancel();
    }

    @OnClick({R.id.tv_getCode, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // No phone check is needed because the number comes from the profile. The second
                // argument is "3" here, while LoginActivity sends "1".
                ApiHelper.getLoginService().sendsms(phone, "3").enqueue(new ApiCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        showToast("验证码发送成功");
                        timer.start();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showToast(msg);
                    }
                });
                break;
            case R.id.tv_sure:
                submit();
                break;
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(edtCode.getText())) {
            showToast("请输入验证码");
            return;
        }
        // Length is checked first, so empty input fails before isDigitsOnly. For example, "12345"
        // fails on length, "12a456" fails the digit check, and "123456" passes.
        if (edtPaypass.getText().length() != 6 || !TextUtils.isDigitsOnly(edtPaypass.getText())) {
            showToast("请输入6位数字交易密码");
            return;
        }
        // TextUtils.equals compares the two texts' characters, so "123456" against "123465" is
        // rejected.
        if (!TextUtils.equals(edtPaypass.getText(), edtPaypass2.getText())) {
            showToast("两次输入的密码不一致");
            return;
        }
        // The arguments go in setpaypass's parameter order: code, phone, password. The code is
        // sent untrimmed.
        ApiHelper.getLoginService().setpaypass(edtCode.getText().toString(), phone, edtPaypass.getText().toString())
                .enqueue(new ApiCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        showToast("设置成功");
                        // MyFragment reloads the profile, so paypass_statey becomes 1.
                        EventBus.getDefault().post(new EventBusModel("RecordSuccess"));
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showToast(msg);
                    }
                });
    }
}
