/*
 * First step of a password reset. The screen takes a phone number, prefilled from stored user info
 * when logged in, and checks its format. It then requests an SMS code through ApiHelper, and on
 * success opens PassWord2Activity with the number and closes itself.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.R;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

public class PassWord1Activity extends BaseTitleActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_pass_word1);
        setTitle("重置密码");
        // Only for a logged-in user: the stored username from Constants.USER_INFO is put into the
        // phone field.
        if (isLogin()) {
            edtPhone.setText(Constants.USER_INFO.getUserinfo().getUsername());
        }
    }

    @OnClick(R.id.tv_getCode)
    public void onViewClicked() {
        // Accepts text of exactly 11 characters starting with 1, e.g. 13800000000. 12345 fails on
        // length and 23800000000 fails on the first character; no other characters are checked.
        if (TextUtils.isEmpty(edtPhone.getText())
                || edtPhone.getText().toString().length() != 11
                || !edtPhone.getText().toString().startsWith("1")
        ) {
            showToast("请输入正确手机号");
            return;
        }
        // The request sends the number with the fixed argument "2". The next screen receives the
        // number through the phone extra.
        ApiHelper.getLoginService().sendsms(edtPhone.getText().toString(),"2").enqueue(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {

                showToast("验证码发送成功");
                startActivity(new Intent(PassWord1Activity.this, PassWord2Activity.class)
                        .putExtra("phone", edtPhone.getText().toString())
                );
                // Finishing here means going back from PassWord2Activity skips this screen.
                finish();
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });

    }
}
