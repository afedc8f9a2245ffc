/*
 * Login and registration share one screen: tv_to_reg and tv_to_login swap which LinearLayout is
 * visible and set the title to match. onViewClicked dispatches each click by view id. Login
 * validates phone and password, then calls login. Registration needs a code from sendCode, which
 * starts the countdown only after the server accepts, and then register sends phone, password,
 * code and invite code. Both success callbacks hand the response to loginSuccess.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.MainActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.bean.ResBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.utils.Sputil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录 / 注册. Both forms live on this screen; a successful login or registration stores the token,
 * posts LoginSuccess and returns to where the user was.
 */
public class LoginActivity extends BaseTitleActivity {

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_to_reg)
    TextView tvToReg;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.edt_reg_phone)
    EditText edtRegPhone;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_reg_password)
    EditText edtRegPassword;
    @BindView(R.id.edt_invite)
    EditText edtInvite;
    @BindView(R.id.tv_reg)
    TextView tvReg;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;

    /**
     * Resend countdown of the register code, 60 s like PassWord2Activity.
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
        setContentView(R.layout.activity_login);
        setTitle("登录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer calling back into tvGetCode once the screen is
        // destroyed.
        timer.cancel();
    }

    /**
     * 11 digits starting with 1, the check PassWord1Activity uses.
     */
    private boolean isPhone(EditText editText) {
        return !TextUtils.isEmpty(editText.getText())
                && editText.getText().toString().length() == 11
                && editText.getText().toString().startsWith("1");
    }

    @OnClick({R.id.tv_login, R.id.tv_forget, R.id.tv_to_reg, R.id.tv_getCode, R.id.tv_reg, R.id.tv_to_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, PassWord1Activity.class));
                break;
            case R.id.tv_to_reg:
                // Only visibility changes, so text typed in either form survives switching back
                // and forth.
                llLogin.setVisibility(View.GONE);
                llRegister.setVisibility(View.VISIBLE);
                setTitle("注册");
                break;
            case R.id.tv_to_login:
                llRegister.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                setTitle("登录");
                break;
            case R.id.tv_getCode:
                sendCode();
                break;
            case R.id.tv_reg:
                register();
                break;
        }
    }

    private void login() {
        // The phone must pass isPhone; the password is only checked for emptiness, and both are
        // sent untrimmed.
        if (!isPhone(edtPhone)) {
            showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(edtPassword.getText())) {
            showToast("请输入密码");
            return;
        }
        ApiHelper.getLoginService().login(edtPhone.getText().toString(), edtPassword.getText().toString())
                .enqueue(new ApiCallback<ResBean>(this) {
                    @Override
                    public void onSuccess(ResBean resBean) {
                        showToast("登录成功");
                        loginSuccess(resBean);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showToast(msg);
                    }
                });
    }

    private void sendCode() {
        if (!isPhone(edtRegPhone)) {
            showToast("请输入正确手机号");
            return;
        }
        // The code request goes to the registration phone field, not the login one, and passes "1"
        // as the second argument.
        ApiHelper.getLoginService().sendsms(edtRegPhone.getText().toString(), "1").enqueue(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                showToast("验证码发送成功");
                // The countdown starts only after the server accepts, so a failed send leaves the
                // button usable for another try.
                timer.start();
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    private void register() {
        // Phone, code and password must be present; phone, code and password are sent as typed,
        // and only the invite code is trimmed.
        if (!isPhone(edtRegPhone)) {
            showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(edtCode.getText())) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(edtRegPassword.getText())) {
            showToast("请输入密码");
            return;
        }
        // The invite code is optional: empty means no inviter.
        ApiHelper.getLoginService().reg(edtRegPhone.getText().toString(), edtRegPassword.getText().toString(),
                edtCode.getText().toString(), edtInvite.getText().toString().trim())
                .enqueue(new ApiCallback<ResBean>(this) {
                    @Override
                    public void onSuccess(ResBean resBean) {
                        showToast("注册成功");
                        loginSuccess(resBean);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Stores the token, tells the other screens, and goes back. When this screen is the task root
     * (MainActivity was finished on logout) the main screen is started again first.
     */
    private void loginSuccess(ResBean resBean) {
        // The token is saved before the event is posted, so subscribers reacting to LoginSuccess
        // find it already stored.
        Sputil.getInstance().putValue(Constants.Token, resBean.getToken());
        EventBus.getDefault().post(new EventBusModel("LoginSuccess"));
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
