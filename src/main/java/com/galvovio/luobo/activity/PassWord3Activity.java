/*
 * Final step of a password reset. It reads phone and code from the intent and checks that both
 * password fields are filled and identical. It then sends phone, new password and code to the
 * login service's findPass. Success shows a toast and closes the screen; failure shows the server
 * message and keeps the screen open for another try.
 */
package com.galvovio.luobo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

public class PassWord3Activity extends BaseTitleActivity {

    @BindView(R.id.edt_password1)
    EditText edtPassword1;
    @BindView(R.id.edt_password2)
    EditText edtPassword2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Both values come from PassWord2Activity's extras and are only read when the confirm label is
     * tapped.
     */
    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_pass_word3);
        setTitle("重置密码");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");

    }


    @OnClick({R.id.tv_sure})
    public void onViewClicked() {

        // isEmpty treats null and zero-length text alike; no minimum length is enforced here,
        // unlike the six-character check in PassWordChangeActivity.
        if (TextUtils.isEmpty(edtPassword1.getText())) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(edtPassword2.getText())) {
            showToast("请输入密码");
            return;
        }
        // An exact, case-sensitive string comparison: "abc" and "abc " count as different.
        if (!edtPassword1.getText().toString().equals(edtPassword2.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        ApiHelper.getLoginService().findPass(phone, edtPassword1.getText().toString(), code).enqueue(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                showToast("修改成功");
                finish();
            }

            @Override
            public void onFailure(String message, int code) {
                showToast(message);
            }
        });

    }
}
