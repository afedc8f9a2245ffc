/*
 * Second step of a password reset: it shows the phone number from the "phone" extra, runs a resend
 * countdown and watches the code field. setRootView inflates the layout, reads the extra, starts
 * the timer and attaches a text watcher. When the field holds six characters, the watcher passes
 * phone and code to PassWord3Activity and closes this screen. Tapping the resend label asks the
 * login service for a new SMS and restarts the countdown on success. The timer field is shared by
 * setRootView, the resend callback and onDestroy, which cancels it.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

public class PassWord2Activity extends BaseTitleActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    /**
     * Phone number read from the launching intent; used for the on-screen label, the resend
     * request and the extra handed to the next step.
     */
    private String phone;
    /**
     * Runs for 60 s, ticking once per second. The label shows whole seconds left, so 42000 ms
     * shows "42s". The button stays disabled until onFinish re-enables it. onDestroy cancels it.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on each tick so the label cannot be tapped for another SMS until onFinish
            // turns it back on.
            tvGetCode.setEnabled(false);
            tvGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            // Resets the label to its tap-to-request text once the full minute has run out.
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_pass_word2);
        setTitle("重置密码");
        // The extra must be read before the label text is built and before any resend tap, because
        // both use this value.
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText("验证码短信已发送至" + phone);
        // The first countdown starts at once, matching the label's statement that the SMS has
        // already been sent.
        timer.start();

        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("CharSequence", s.toString().length() + "");

                // a complete 6-digit code moves on to the new-password step
                if (s.toString().length() == 6) {
                    startActivity(new Intent(PassWord2Activity.this, PassWord3Activity.class).
                            putExtra("phone", phone).
                            putExtra("code", s.toString()));
                    finish();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.tv_phone, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the phone label are bound but do nothing.
            case R.id.tv_phone:
                break;
            case R.id.tv_getCode:
                // The activity is handed to ApiCallback, and both results come back through the
                // overrides below.
                ApiHelper.getLoginService().sendsms(phone, "2").enqueue(new ApiCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        showToast("验证码发送成功");
                        // The countdown restarts only on success; after a failure the label stays
                        // enabled so the user can tap again.
                        timer.start();

                    }

                    @Override
                    public void onFailure(String message, int code) {
                        showToast(message);
                    }
                });
                break;
        }
    }
}
