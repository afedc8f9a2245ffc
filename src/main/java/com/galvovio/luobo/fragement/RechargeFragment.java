/*
 * Turns a typed amount into a recharge request against the user's bound bank card. onCreateView
 * calls getRecharge to fill min and max. The confirm click validates the text, getUserInfo reloads
 * the profile, showRechargeDialog checks the card and fills a RechargeDialog, and that dialog's
 * confirm calls doPay. Each step starts the next only from a success callback, so a failure
 * anywhere ends the chain with a toast.
 */
package com.galvovio.luobo.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvovio.luobo.BaseFragment;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.R;
import com.galvovio.luobo.activity.BindBankCardActivity;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.bean.MyRechargeBean;
import com.galvovio.luobo.bean.OrderNoBean;
import com.galvovio.luobo.bean.UserInfoBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.RechargeDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值: shows the allowed range, checks the amount, then confirms the bound card in a
 * RechargeDialog and sends the recharge request.
 */
public class RechargeFragment extends BaseFragment {

    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private Unbinder unbinder;
    /**
     * Stays empty until getRecharge succeeds. The click check treats an empty value as a range
     * that is not yet known.
     */
    private String min = "";
    private String max = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        unbinder = ButterKnife.bind(this, view);
        getRecharge();
        return view;
    }

    private void getRecharge() {
        ApiHelper.getLoginService().getRecharge().enqueue(new ApiCallback<MyRechargeBean>(getActivity()) {
            @Override
            public void onSuccess(MyRechargeBean data) {
                min = data.getMin();
                max = data.getMax();
                // For example, a min of 100 and a max of 5000 show 单笔充值100-5000元.
                tvRange.setText("单笔充值" + min + "-" + max + "元");
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    /**
     * Reloads the profile into Constants.USER_INFO (the card may have been bound since it was
     * cached), then goes on with the recharge.
     */
    private void getUserInfo(String money) {
        ApiHelper.getLoginService().getUserInfo().enqueue(new ApiCallback<UserInfoBean>(getActivity()) {
            @Override
            public void onSuccess(UserInfoBean model) {
                // Overwrites the shared profile, so other screens also see the fresh copy.
                Constants.USER_INFO = model;
                showRechargeDialog(money);
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // trim keeps leading and trailing spaces from passing the empty check or reaching the
        // server.
        String money = edtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            showToast("请输入充值金额");
            return;
        }
        double value;
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            showToast("请输入正确的充值金额");
            return;
        }
        // Before the range has loaded the server still checks it.
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)
                && (value < Double.parseDouble(min) || value > Double.parseDouble(max))) {
            // Both bounds are inclusive. With min 100 and max 5000, 99.5 and 5000.01 are rejected,
            // while 100 and 5000 pass.
            showToast("充值金额需在" + min + "-" + max + "之间");
            return;
        }
        // The trimmed text, not the parsed value, is what reaches doPay.
        getUserInfo(money);
    }

    private void showRechargeDialog(String money) {
        // Relies on Constants.USER_INFO having just been set, since this method is called only
        // from getUserInfo's success callback.
        UserInfoBean.UserinfoBean info = Constants.USER_INFO.getUserinfo();
        // An empty card number means no card is bound. The user is sent to bind one, and nothing
        // resumes the recharge afterwards, so confirm must be pressed again.
        if (TextUtils.isEmpty(info.getBank_card())) {
            showToast("请先绑定银行卡");
            startActivity(new Intent(getActivity(), BindBankCardActivity.class));
            return;
        }
        RechargeDialog dialog = new RechargeDialog(getActivity());
        dialog.getTv_name().setText(info.getNickname());
        dialog.getTv_id().setText(info.getSfzcard());
        dialog.getTv_bankName().setText(info.getBank_name());
        dialog.getTv_bankName2().setText(info.getBank_card());
        // The listener captures the card number and the amount as read now, so later edits to the
        // field do not change this payment.
        dialog.getTv_sure().setOnClickListener(v -> doPay(dialog, info.getBank_card(), money));
        dialog.show();
    }

    private void doPay(RechargeDialog dialog, String bankCard, String money) {
        ApiHelper.getLoginService().doPay(bankCard, money).enqueue(new ApiCallback<OrderNoBean>(getActivity()) {
            @Override
            public void onSuccess(OrderNoBean data) {
                // The dialog closes and the field clears only on success. On failure both stay, so
                // confirm can be pressed again in the same dialog.
                dialog.dismiss();
                edtMoney.setText("");
                showToast("充值申请已提交");
                // MyFragment reloads the profile on this event.
                EventBus.getDefault().post(new EventBusModel("RecordSuccess"));
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }
}
