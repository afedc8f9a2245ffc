/*
 * Read-only identity screen. Both fields are disabled, then filled from Constants.USER_INFO's user
 * info: the name from the nickname, and the id from sfzcard. Both are filled only when the
 * nickname is non-empty.
 */
package com.galvovio.luobo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.R;

public class RealNameActivity extends BaseTitleActivity {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id)
    EditText edtId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_real_name);
        setTitle("实名认证");
        // Disabled before filling, so the user can view the values but not edit them.
        edtName.setEnabled(false);
        edtId.setEnabled(false);
        // An empty nickname leaves both fields blank, even if sfzcard holds a value.
        if(!TextUtils.isEmpty(Constants.USER_INFO.getUserinfo().getNickname())){
            edtName.setText(Constants.USER_INFO.getUserinfo().getNickname());
            edtId.setText(Constants.USER_INFO.getUserinfo().getSfzcard());
        }

    }
}
