/*
 * Changes the password of a signed-in user. Tapping the tv_getCode label runs three checks in
 * order: the old password has at least six characters, the new one has at least six, and the
 * repeat matches the new one. The first failed check shows a toast and stops. Otherwise the login
 * service's repass call gets the old and new passwords. On success the user is sent to
 * LoginActivity and this screen closes.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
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

public class PassWordChangeActivity extends BaseTitleActivity {

    @BindView(R.id.edt_oldpwd)
    EditText edt_oldpwd;
    @BindView(R.id.edt_newpwd)
    EditText edt_newpwd;
    @BindView(R.id.edt_repeatpwd)
    EditText edt_repeatpwd;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_password_change);
        setTitle("修改密码");
    }


    @OnClick(R.id.tv_getCode)
    public void onViewClicked() {
        // Length alone is checked: "12345" (5) is rejected and "123456" (6) passes, whatever the
        // characters are.
        if (edt_oldpwd.getText().length() < 6) {
            showToast("原密码格式不正确");
            return;
        }
        if (edt_newpwd.getText().length() < 6) {
            showToast("新密码格式不正确");
            return;
        }
        // TextUtils.equals compares the text content, so two Editables holding the same characters
        // count as equal.
        if (!TextUtils.equals(edt_newpwd.getText(), edt_repeatpwd.getText())) {
            showToast("两次新密码输入不一致");
            return;
        }
        // Only the old and new passwords are sent; the repeat field is used just for the local
        // match check.
        ApiHelper.getLoginService().repass(edt_oldpwd.getText().toString(), edt_newpwd.getText().toString()).
                enqueue(new ApiCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        showToast("密码修改成功,请重新登录");
                        // The login screen opens before finish(), so going back from it does not
                        // return to this form.
                        startActivity(new Intent(PassWordChangeActivity.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        showToast(message);
                    }
                });
    }
}
