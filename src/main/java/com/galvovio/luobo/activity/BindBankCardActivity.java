/*
 * Collects real name, ID number, bank, branch and card number, and sends them in one bindCard call
 * only when none of the five is empty. On success it toasts, posts the "RecordSuccess" event on
 * the default EventBus and closes. On failure the server's message is toasted and the form keeps
 * its input.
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
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定银行卡: binds the card together with the real name and ID number (the real-name check).
 */
public class BindBankCardActivity extends BaseTitleActivity {

    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_bankcard_num)
    EditText edtBankcardNum;
    @BindView(R.id.edt_bank_name2)
    EditText edtBankName2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.edt_real_id)
    EditText edtRealId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_bind_bank_card);
        setTitle("绑定银行卡");
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Checks stop at the first empty field, so only one toast shows. TextUtils.isEmpty treats
        // null or zero-length text as empty, but a field holding only spaces passes.
        if (TextUtils.isEmpty(edtRealName.getText())) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(edtRealId.getText())) {
            showToast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(edtBankName.getText())) {
            showToast("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(edtBankName2.getText())) {
            showToast("请输入开户支行");
            return;
        }
        if (TextUtils.isEmpty(edtBankcardNum.getText())) {
            showToast("请输入银行卡号");
            return;
        }
        // The arguments go in bindCard's parameter order: bank, card number, real name, branch,
        // then ID number. This differs from the order of the checks above. Values are sent
        // untrimmed.
        ApiHelper.getLoginService().bindCard(edtBankName.getText().toString(), edtBankcardNum.getText().toString(),
                edtRealName.getText().toString(), edtBankName2.getText().toString(), edtRealId.getText().toString())
                .enqueue(new ApiCallback<String>(this) {
                    @Override
                    public void onSuccess(String data) {
                        showToast("绑定成功");
                        // MyFragment reloads the profile on this event.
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
