/*
 * Runs the withdrawal flow. It loads the balance and the bound card, then collects an amount, card
 * details when no card is bound, and a pay password, and then submits the request. getMoneyInfo
 * fills info, and hasCard reads info both to choose which layout shows and to decide where
 * onViewClicked takes the card fields from. A click first checks the input and then opens the
 * password dialog, and only the dialog's confirm button sends the request; a success posts a
 * "GetMoney" event and loads the info again.
 */
package com.galvovio.luobo.fragement;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvovio.luobo.BaseFragment;
import com.galvovio.luobo.R;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.bean.GetMoneyInfoBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现: balance, the bound card (or card fields when none is bound), the amount, then the pay
 * password in a dialog.
 */
public class GetMoneyFragment extends BaseFragment {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_bankcard_num)
    EditText edtBankcardNum;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.edt_bank_name2)
    EditText edtBankName2;
    @BindView(R.id.ll_noBank)
    LinearLayout llNoBank;
    @BindView(R.id.edt_get_money)
    EditText edtGetMoney;
    @BindView(R.id.ll_Bank2)
    LinearLayout llBank2;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_bankName)
    TextView tvBankName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cardNum)
    TextView tvCardNum;
    @BindView(R.id.tv_bankName2)
    TextView tvBankName2;
    @BindView(R.id.ll_Bank1)
    LinearLayout llBank1;
    /**
     * Handle returned by ButterKnife.bind that can clear the bound views.
     */
    private Unbinder unbinder;
    /**
     * The last successful response; it is null until the first load returns, so until then hasCard
     * reports that no card is bound.
     */
    private GetMoneyInfoBean info;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_money, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The load starts only after binding, because its callback writes to the bound views.
        getMoneyInfo();
        return view;
    }

    private void getMoneyInfo() {
        ApiHelper.getLoginService().getMoneyInfo().enqueue(new ApiCallback<GetMoneyInfoBean>(getActivity()) {
            @Override
            public void onSuccess(GetMoneyInfoBean data) {
                // Stored before hasCard runs just below, since hasCard reads this field and not
                // the data parameter.
                info = data;
                tvMoney.setText(data.getMoney());
                // A card counts as bound when bank_card is not empty; for example a bank_card of
                // "" shows the entry fields in ll_noBank.
                if (hasCard()) {
                    llBank1.setVisibility(View.VISIBLE);
                    llNoBank.setVisibility(View.GONE);
                    tvBankName.setText(data.getBank_name());
                    tvName.setText(data.getBank_cardname());
                    tvCardNum.setText(data.getBank_card());
                    tvBankName2.setText(data.getBank_sub());
                } else {
                    llBank1.setVisibility(View.GONE);
                    llNoBank.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // On failure info keeps its earlier value, so a card shown before stays in use.
                showToast(msg);
            }
        });
    }

    private boolean hasCard() {
        // TextUtils.isEmpty is true for both null and "", so either one means no card.
        return info != null && !TextUtils.isEmpty(info.getBank_card());
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        String money = edtGetMoney.getText().toString().trim();
        // Only emptiness is checked: the amount is never parsed, so text like "0" goes on to the
        // dialog unchanged.
        if (TextUtils.isEmpty(money)) {
            showToast("请输入提现金额");
            return;
        }
        String bankName;
        String bankCard;
        String cardName;
        String bankSub;
        // hasCard is checked at click time, so once a load has found a card, the stored card is
        // sent and anything typed in the card fields is ignored.
        if (hasCard()) {
            bankName = info.getBank_name();
            bankCard = info.getBank_card();
            cardName = info.getBank_cardname();
            bankSub = info.getBank_sub();
        } else {
            bankName = edtBankName.getText().toString().trim();
            bankCard = edtBankcardNum.getText().toString().trim();
            cardName = edtRealName.getText().toString().trim();
            bankSub = edtBankName2.getText().toString().trim();
            // All four typed fields are required; one blank field stops the flow before the dialog
            // opens.
            if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankCard)
                    || TextUtils.isEmpty(cardName) || TextUtils.isEmpty(bankSub)) {
                showToast("请完善银行卡信息");
                return;
            }
        }
        showPayPassDialog(bankName, bankCard, cardName, bankSub, money);
    }

    private void showPayPassDialog(String bankName, String bankCard, String cardName, String bankSub, String money) {
        EditText edtPayPass = new EditText(getActivity());
        // Number input with the password variation, so only digits are accepted and they are
        // masked.
        edtPayPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        edtPayPass.setHint("请输入支付密码");
        new AlertDialog.Builder(getActivity())
                .setTitle("支付密码")
                .setView(edtPayPass)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String paypass = edtPayPass.getText().toString().trim();
                    // Returning here still closes the dialog, since an AlertDialog button
                    // dismisses it after its listener runs; the user has to tap the button again
                    // to retry.
                    if (TextUtils.isEmpty(paypass)) {
                        showToast("请输入支付密码");
                        return;
                    }
                    // The amount from the click, the card fields and the password are passed to
                    // the request together.
                    getMoney(bankName, bankCard, cardName, bankSub, money, paypass);
                })
                .show();
    }

    private void getMoney(String bankName, String bankCard, String cardName, String bankSub, String money, String paypass) {
        ApiHelper.getLoginService().getMoney(bankName, bankCard, cardName, bankSub, money, paypass)
                .enqueue(new ApiCallback<String>(getActivity()) {
                    @Override
                    public void onSuccess(String data) {
                        showToast("提现申请已提交");
                        // Only the amount is cleared; any typed card fields stay for the next
                        // attempt.
                        edtGetMoney.setText("");
                        // MyFragment reloads the profile on this event.
                        EventBus.getDefault().post(new EventBusModel("GetMoney"));
                        // Loading again refreshes the balance and switches to the bound card
                        // layout if the response now has a bank_card.
                        getMoneyInfo();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The message from the callback is shown as it is, and all typed input is
                        // kept.
                        showToast(msg);
                    }
                });
    }
}
