/*
 * Profile tab showing the user's name, phone and balance from the shared Constants.USER_INFO
 * cache. When the cache is empty and the user is logged in, getUserInfo fetches the profile,
 * stores it in that cache and fills the views. Taps all go through onViewClicked. Most entries
 * send a logged-out user to the login screen, and the others open their own screens after checks
 * based on the cached profile. EventBus events handled in onEvent refresh the profile or handle
 * logout, and the subscription lasts from onCreateView to onDestroyView.
 */
package com.galvovio.luobo.fragement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galvovio.luobo.activity.AddressActivity;
import com.galvovio.luobo.activity.AgreementActivity;
import com.galvovio.luobo.activity.BindBankCardActivity;
import com.galvovio.luobo.activity.ConfigActivity;
import com.galvovio.luobo.activity.GetMoneyActivity;
import com.galvovio.luobo.activity.LoginActivity;
import com.galvovio.luobo.activity.MoneyListActivity;
import com.galvovio.luobo.activity.MyGroupActivity;
import com.galvovio.luobo.activity.MyParkActivity;
import com.galvovio.luobo.activity.MyQrActivity;
import com.galvovio.luobo.activity.RechargeActivity;
import com.galvovio.luobo.activity.SetPayPassActivity;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.bean.UserInfoBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment {

    private Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Bound to the tv_visible id but typed ImageView; it shows the eye icon for the balance mask
     * toggle and is that toggle's click target.
     */
    @BindView(R.id.tv_visible)
    ImageView imgVisible;
    @BindView(R.id.tv_sendMoney)
    TextView tvSendMoney;
    @BindView(R.id.tv_getMoney)
    TextView tvGetMoney;
    @BindView(R.id.ll_money_list)
    LinearLayout llMoneyList;
    @BindView(R.id.ll_my_car)
    LinearLayout llMyCar;
    @BindView(R.id.ll_stock)
    LinearLayout llStock;
    @BindView(R.id.ll_my_add)
    LinearLayout llMyAdd;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    /**
     * Visible only when the profile's group_id is something other than "0".
     */
    @BindView(R.id.ll_group)
    LinearLayout ll_group;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my,container,false);
        unbinder = ButterKnife.bind(this, view);
        // Registered so that onEvent can refresh the profile after login, withdrawal or recharge
        // events and react to logout, until onDestroyView.
        EventBus.getDefault().register(this);
        // A cached profile fills the views at once without a request. With no cache the request is
        // made only when logged in; otherwise the layout's own texts stay.
        if (Constants.USER_INFO != null) {
            tvName.setText(Constants.USER_INFO.getUserinfo().getNickname());
            tvPhone.setText(Constants.USER_INFO.getUserinfo().getUsername());
            tvMoney.setText(Constants.USER_INFO.getUserinfo().getMoney());
            // The label matches what a tap on it will do: bind a card when none is stored,
            // otherwise withdraw.
            if (TextUtils.isEmpty(Constants.USER_INFO.getUserinfo().getBank_card())){
                //没绑银行卡
                tvGetMoney.setText("绑卡");
            }else {
                tvGetMoney.setText("提现");
            }
            if (Constants.USER_INFO.getUserinfo().getGroup_id().equals("0")){
                //隐藏车队
                ll_group.setVisibility(View.GONE);
            }else {
                ll_group.setVisibility(View.VISIBLE);
            }
        } else {
            if (isLogin()){
                getUserInfo();
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; without it, events could reach this
        // fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * On success this overwrites the global profile cache that other screens also read, then
     * repeats the view updates from onCreateView; on failure it only shows the message and keeps
     * the old cache.
     */
    private void getUserInfo() {
        ApiHelper.getLoginService().getUserInfo().enqueue(new ApiCallback<UserInfoBean>(getActivity()) {
            @Override
            public void onSuccess(UserInfoBean model) {
                // The cache is set before the views, so later taps on service, balance or withdraw
                // read the new profile.
                Constants.USER_INFO = model;
                tvName.setText(Constants.USER_INFO.getUserinfo().getNickname());
                tvPhone.setText(Constants.USER_INFO.getUserinfo().getUsername());
                tvMoney.setText(Constants.USER_INFO.getUserinfo().getMoney());
                if (TextUtils.isEmpty(Constants.USER_INFO.getUserinfo().getBank_card())){
                    //没绑银行卡
                    tvGetMoney.setText("绑卡");
                }else {
                    tvGetMoney.setText("提现");
                }
                if (Constants.USER_INFO.getUserinfo().getGroup_id().equals("0")){
                    //隐藏车队
                    ll_group.setVisibility(View.GONE);
                }else {
                    ll_group.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                MyFragment.this.showToast(msg);
            }
        });
    }

    @OnClick({R.id.tv_name, R.id.tv_phone, R.id.img_qr, R.id.tv_visible, R.id.ll_my_car, R.id.ll_money_list,
            R.id.tv_sendMoney, R.id.tv_getMoney, R.id.img_service, R.id.ll_group,
            R.id.ll_stock, R.id.ll_my_add, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.tv_phone:
                // A logged-in user tapping the name or phone gets no action.
                if (!isLogin()){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.img_qr:
                //二维码
                if (isLogin()){
                    startActivity(new Intent(getActivity(),MyQrActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.img_service:
                //客服
                if (isLogin()){
                    // Needs the loaded profile. Until it is there, the tap fetches it again.
                    if (Constants.USER_INFO == null) getUserInfo();
                    else callPhone(Constants.USER_INFO.getUserinfo().getServer_tel());
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // Unlike most entries, this toggle does nothing for a logged-out user instead of
            // opening login.
            case R.id.tv_visible:
                if (isLogin()){
                    // A "*" in the text means the balance is masked, and each tap toggles between
                    // the real amount and "**.**". Until the profile is loaded, the tap fetches it.
                    if (Constants.USER_INFO == null) {
                        getUserInfo();
                    } else if (tvMoney.getText().toString().contains("*")) {
                        tvMoney.setText(Constants.USER_INFO.getUserinfo().getMoney());
                        imgVisible.setImageResource(R.mipmap.login_password_visible);
                    } else {
                        // The mask contains "*", which is what the next tap checks to show the
                        // real amount again.
                        tvMoney.setText("**.**");
                        imgVisible.setImageResource(R.mipmap.login_password_invisible);
                    }
                }

                break;
            case R.id.tv_sendMoney:
                //充值
                if (isLogin()){
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.tv_getMoney:
                //提现
                if (isLogin()){
                    // Withdrawal checks run in order: bank card first, then pay password
                    // (getPaypass_statey() == 0 means not set), and only then the withdraw screen.
                    // Until the profile is loaded, the tap fetches it again.
                    if (Constants.USER_INFO == null) {
                        getUserInfo();
                    } else if(TextUtils.isEmpty(Constants.USER_INFO.getUserinfo().getBank_card())){
                        //没绑银行卡 去绑卡
                        startActivity(new Intent(getActivity(),BindBankCardActivity.class));
                    }else {
                        //判断交易密码
                        if(Constants.USER_INFO.getUserinfo().getPaypass_statey()==0){
                            //没设置交易密码
                            showToast("请先设置交易密码");
                            startActivity(new Intent(getActivity(),SetPayPassActivity.class));
                        }else {
                            startActivity(new Intent(getActivity(),GetMoneyActivity.class));
                        }
                    }
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_money_list:
                //账户明细
                if (isLogin()){
                    startActivity(new Intent(getActivity(), MoneyListActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.ll_my_car:
                //我的车辆
                if (isLogin()){
                    startActivity(new Intent(getActivity(), MyParkActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.ll_group:
                //我的车队
                if (isLogin()){
                    startActivity(new Intent(getActivity(), MyGroupActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_stock:
                //协议
                startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
            case R.id.ll_my_add:
                //我的地址
                if (isLogin()){
                    // The only entry here that passes an extra to the screen it opens.
                    startActivity(new Intent(getActivity(), AddressActivity.class).putExtra("from","my"));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.ll_setting:
                //设置
                if (isLogin()){
                    startActivity(new Intent(getActivity(), ConfigActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
        }
    }

    @Subscribe
    public void onEvent(EventBusModel eventBusModel) {
        // Subscribed without a thread mode, so EventBus runs this on the poster's thread; since it
        // touches views, these events must be posted from the main thread. Three actions trigger a
        // fresh profile fetch.
        if (eventBusModel.getAction().equals("GetMoney")||eventBusModel.getAction().equals("LoginSuccess")||eventBusModel.getAction().equals("RecordSuccess")){
            getUserInfo();
        }
        //退出登陆
        if (eventBusModel.getAction().equals("ExitSuccess")){
            // Logout resets the phone and balance labels, opens login and closes the hosting
            // activity.
            tvPhone.setText("点击登录");
            tvMoney.setText("00.00");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is needed; e.g. "12345" becomes the URI tel:12345.
     */
    public void callPhone(String phoneNum){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
