/*
 * Shows the order-confirmation screen for buying one or more parking spaces passed in through the
 * Intent, then submits the purchase. setRootView sums the spaces' prices and joins their numbers
 * and ids, then starts two requests: getRate fills the term grid and the default selectRate, and
 * getAddress fills addId from the first stored address. The rent-type buttons, an address picked
 * in AddressActivity, and RateSelect events update type, selectRate, addId and the rent text, all
 * using price as their base. The purchase button sends carSelectId, shop_id, addId and
 * selectRate's id only after the terms box is ticked and both addId and selectRate are set.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.OrderRateAdapter;
import com.galvovio.luobo.bean.AddressBean;
import com.galvovio.luobo.bean.CheWeiBean;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.bean.MyRateBean;
import com.galvovio.luobo.bean.OrderBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.MyGridView;
import com.galvovio.luobo.view.NoMoneyDialog;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 确认订单
public class OrderSureActivity extends BaseTitleActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_carSelect)
    TextView tvCarSelect;
    @BindView(R.id.tv_allMoney)
    TextView tvAllMoney;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Grid of term options for the current rent type; its adapter is replaced each time a type
     * button is tapped.
     */
    @BindView(R.id.gv_time)
    MyGridView gvTime;
    /**
     * Shows the rent derived from price and selectRate: a monthly amount for type 1, or a total
     * over the term's months for type 2.
     */
    @BindView(R.id.tv_zujin)
    TextView tvZujin;
    @BindView(R.id.tv_zujin_type1)
    TextView tvZujinType1;
    @BindView(R.id.tv_zujin_type2)
    TextView tvZujinType2;
    @BindView(R.id.img_read)
    ImageView imgRead;
    @BindView(R.id.tv_zulin)
    TextView tvZulin;
    @BindView(R.id.tv_jujian)
    TextView tvJujian;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private String name, shop_id;//商品名称，商品id
    /**
     * Sum of the chosen spaces' prices, accumulated once in setRootView, so every rent figure uses
     * the same base.
     */
    private double price = 0;// 商品总价格
    private List<CheWeiBean.CarListBean> carSelectList;// 车位列表
    private boolean isRead = false; // 是否阅读
    /**
     * Built in setRootView: carSelect is joined with a full-width comma for display, and
     * carSelectId with an ASCII comma for the buyCar request.
     */
    private String carSelect = "";// 车位
    private String carSelectId = "";// 车位id
    /**
     * Set only when getRate returns at least one group; the type buttons do nothing while it is
     * null.
     */
    private MyRateBean rateBean;// 年限列表
    private OrderRateAdapter orderRateAdapter;// 年限列表适配器
    /**
     * Null until getRate succeeds, then replaced by the type buttons and RateSelect events; its id
     * is what buyCar sends.
     */
    private MyRateBean.RateBean.RateListBean selectRate; //选择的年限
    @BindView(R.id.tv_yongtu)
    TextView tv_yongtu;

    /**
     * Also decides which formula onEvent uses when a new term arrives.
     */
    private int type = 1;// 租金方式,1按月，2一次性

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean hasEventBus() {
        return true;
    }

    /**
     * Reads the Intent extras and derives every display string before the two requests start, so
     * the rate callback always computes with the final price.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_order_sure);

        setTitle("确认订单");
        // Registered here so onEvent receives RateSelect events while this screen is alive;
        // hasEventBus lets BaseActivity.onDestroy unregister it.
        EventBus.getDefault().register(this);
        name = getIntent().getStringExtra("name");
        shop_id = getIntent().getStringExtra("shop_id");
        // Each element's price is a numeric string that is parsed with Double.parseDouble while
        // summing.
        carSelectList = (List<CheWeiBean.CarListBean>) getIntent().getSerializableExtra("carSelectList");
        tvName.setText(name);
        // For two spaces numbered A1 and A2, with ids 5 and 7 and prices 100 and 200, this yields
        // price 300.0, carSelect "A1，A2" and carSelectId "5,7". The last element gets no trailing
        // separator.
        for (int i = 0; i < carSelectList.size(); i++) {
            price += Double.parseDouble(carSelectList.get(i).getPrice());
            if (i != carSelectList.size() - 1) {
                carSelect += carSelectList.get(i).getCar_num() + "，";
                carSelectId += carSelectList.get(i).getId() + ",";
            } else {
                carSelect += carSelectList.get(i).getCar_num();
                carSelectId += carSelectList.get(i).getId();
            }
        }
        tvCarSelect.setText("购买车位：" + carSelect);
        // price is concatenated as a double, so a total of 300 shows as ￥300.0.
        tvAllMoney.setText("￥" + price);
        tvSure.setText("￥" + price + " 确认购买");
        getRate();
        getAddress();
    }

    /**
     * Null until an address is loaded or picked; the purchase button refuses to submit while it is
     * null.
     */
    private String addId;//地址id

    //获取收货地址
    private void getAddress() {
        ApiHelper.getLoginService().getAddress("1").enqueue(new ApiCallback<AddressBean>(this) {
            @Override
            public void onSuccess(AddressBean data) {
                if (data.getAddress().size() > 0) {
                    AddressBean.AddressListBean addressBean = data.getAddress().get(0);
                    tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + "\n" + addressBean.getAdd());
                    addId = addressBean.getId();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    /**
     * Loads the rent groups: group 0 backs the monthly type 1 button and group 1 backs the one-off
     * type 2 button, and each group's title labels its button. The first term of group 0 becomes
     * the default, both as selectRate and as the grid's select flag.
     */
    private void getRate() {
        ApiHelper.getLoginService().getRate().enqueue(new ApiCallback<MyRateBean>(this) {
            @Override
            public void onSuccess(MyRateBean data) {

                if (data.getRate().size() > 0) {
                    rateBean = data;
                    selectRate = data.getRate().get(0).getRate_list().get(0);
                    // Monthly rent is price times the annual percentage rate, divided by 100 and
                    // by 12, rounded half-up to two places. For example, price 300000 with rate
                    // "6" gives 1500.00, shown as "1500.0元/月".
                    tvZujin.setText(new BigDecimal(price * Double.parseDouble(selectRate.getRate()) / 100 / 12)
                            .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/月");

                    tvZujinType1.setText(data.getRate().get(0).getTitle());
                    tvZujinType2.setText(data.getRate().get(1).getTitle());
                    orderRateAdapter = new OrderRateAdapter(OrderSureActivity.this, data.getRate().get(0).getRate_list());
                    if (data.getRate().get(0).getRate_list().size() > 0) {
                        data.getRate().get(0).getRate_list().get(0).setSelect(true);
                    }
                    gvTime.setAdapter(orderRateAdapter);

                }
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    /**
     * Receives the address chosen in AddressActivity under request code 1002. Any returned Intent
     * carrying a non-null "address" extra replaces both the shown address and addId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && data != null) {
            AddressBean.AddressListBean addressBean = (AddressBean.AddressListBean) data.getSerializableExtra("address");
            if (addressBean != null) {
                tvAddress.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + "\n" + addressBean.getAdd());
                addId = addressBean.getId();
            }
        }
    }

    @OnClick({R.id.tv_address, R.id.tv_zujin_type1, R.id.tv_zujin_type2, R.id.img_read, R.id.tv_zulin, R.id.tv_jujian, R.id.tv_sure, R.id.tv_zhuanrang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // 收货地址
                startActivityForResult(new Intent(OrderSureActivity.this, AddressActivity.class), 1002);
                break;
            case R.id.tv_zujin_type1:
                // 租金方式1，按月
                if (rateBean == null) break;
                // type is switched here so that later RateSelect events use the monthly formula.
                type = 1;
                tv_yongtu.setText("购买后，将反租给示例运营商，同时委托其公司进行代销。 反租过程中用户每月获得租金。");
                tvZujinType1.setBackground(getDrawable(R.drawable.back_order_button));
                tvZujinType1.setTextColor(getResources().getColor(R.color.text_orange));
                tvZujinType2.setBackground(getDrawable(R.drawable.back_gray_2));
                tvZujinType2.setTextColor(getResources().getColor(R.color.text_black));
                // Before getRate has loaded rateBean the tap does nothing. The adapter is rebuilt
                // on group 0, and selection resets to its first entry so selectRate and the grid agree.
                orderRateAdapter = new OrderRateAdapter(OrderSureActivity.this, rateBean.getRate().get(0).getRate_list());
                selectRate = rateBean.getRate().get(0).getRate_list().get(0);
                tvZujin.setText(new BigDecimal(price * Double.parseDouble(selectRate.getRate()) / 100 / 12)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/月");
                for (int i = 0; i < rateBean.getRate().get(0).getRate_list().size(); i++) {
                    rateBean.getRate().get(0).getRate_list().get(i).setSelect(false);
                }
                if (rateBean.getRate().get(0).getRate_list().size() > 0) {
                    rateBean.getRate().get(0).getRate_list().get(0).setSelect(true);
                }
                gvTime.setAdapter(orderRateAdapter);

                break;
            case R.id.tv_zujin_type2:
                // 租金方式2，一次性
                if (rateBean == null) break;
                // From here on, RateSelect events compute the one-off total instead of a monthly
                // amount.
                type = 2;
                tv_yongtu.setText("购买后，将委托示例运营商代销。");
                tvZujinType1.setBackground(getDrawable(R.drawable.back_gray_2));
                tvZujinType1.setTextColor(getResources().getColor(R.color.text_black));
                tvZujinType2.setBackground(getDrawable(R.drawable.back_order_button));
                tvZujinType2.setTextColor(getResources().getColor(R.color.text_orange));

                // The total multiplies the monthly amount by the term's month count: price 300000,
                // rate "6" and month "12" give 1500 × 12 = 18000.00, shown as "18000.0元".
                selectRate = rateBean.getRate().get(1).getRate_list().get(0);
                tvZujin.setText(new BigDecimal(price * Double.parseDouble(selectRate.getRate()) / 100 / 12 * Double.parseDouble(selectRate.getMonth()))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元");
                orderRateAdapter = new OrderRateAdapter(OrderSureActivity.this, rateBean.getRate().get(1).getRate_list());
                // Clears every select flag in group 1 and sets only the first, so the grid matches
                // selectRate when the new adapter is attached.
                for (int i = 0; i < rateBean.getRate().get(1).getRate_list().size(); i++) {
                    rateBean.getRate().get(1).getRate_list().get(i).setSelect(false);
                }
                if (rateBean.getRate().get(1).getRate_list().size() > 0) {
                    rateBean.getRate().get(1).getRate_list().get(0).setSelect(true);
                }
                gvTime.setAdapter(orderRateAdapter);
                break;
            case R.id.img_read:
                // 阅读并同意相关条款
                if (isRead) {
                    isRead = false;
                    imgRead.setImageResource(R.mipmap.icon_circular);
                } else {
                    isRead = true;
                    imgRead.setImageResource(R.mipmap.icon_circular_orange_pre);

                }
                break;
            case R.id.tv_zulin:
                // 租赁协议
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", "租赁协议").putExtra("url", Constants.ZuLinXieYi));
                break;
            case R.id.tv_jujian:
                // 居间协议
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", "居间协议").putExtra("url", Constants.JuJianXieYi));
                break;
            case R.id.tv_sure:
                // 确认购买
                if (isRead) {
                    if (addId != null && selectRate != null) {
                        // Disabled before the request so repeated taps cannot send a second
                        // purchase while one is pending. Only onFailure enables it again, since
                        // success leaves the screen.
                        tvSure.setEnabled(false);
                        ApiHelper.getLoginService().buyCar(carSelectId, shop_id, addId, selectRate.getId()).enqueue(new ApiCallback<OrderBean>(this) {
                            @Override
                            public void onSuccess(OrderBean data) {
                                // The returned signlink is passed on as the "url" extra, and
                                // finish removes this screen so Back does not return to a
                                // completed order.
                                startActivity(new Intent(OrderSureActivity.this, PaySuccessActivity.class).putExtra("url", data.getSignlink()));
                                finish();
                            }

                            @Override
                            public void onFailure(String msg, int code) {
                                tvSure.setEnabled(true);
                                // code 1 means real-name verification is needed and 3 means
                                // insufficient balance. Any other value shows the returned
                                // message.
                                if (code == 1) {
                                    showToast("请先完成实名");
                                    startActivity(new Intent(OrderSureActivity.this, BindBankCardActivity.class));
                                } else if (code == 3) {
                                    //余额不足
                                    NoMoneyDialog noMoneyDialog = new NoMoneyDialog(OrderSureActivity.this);
                                    // Confirm dismisses the dialog and opens recharge; this screen
                                    // stays open so the user can retry after topping up.
                                    noMoneyDialog.getTv_confirm().setOnClickListener(v -> {
                                        noMoneyDialog.dismiss();
                                        //立即充值
                                        startActivity(new Intent(OrderSureActivity.this, RechargeActivity.class));
                                    });
                                    //取消
                                    noMoneyDialog.getTv_cancel().setOnClickListener(v -> {
                                        noMoneyDialog.dismiss();
                                    });
                                    noMoneyDialog.show();
                                } else {
                                    showToast(msg);
                                }
                            }
                        });

                    } else {
                        showToast(addId == null ? "请填写通讯地址" : "请选择年限");
                    }
                } else {
                    showToast("请先阅读并同意相关条款");
                }
                break;
            // 转让协议
            case R.id.tv_zhuanrang:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", "转让协议").putExtra("url", Constants.ZhuanRangXieYi));

                break;
        }
    }

    /**
     * Receives every EventBusModel but handles only action "RateSelect", casting the payload to a
     * term entry. The rent is recomputed with the same formulas the type buttons use, chosen by
     * the current type.
     */
    @Subscribe
    public void onEvent(EventBusModel eventBusModel) {
        if (eventBusModel.getAction().equals("RateSelect")) {
            // 选择年限
            selectRate = (MyRateBean.RateBean.RateListBean) eventBusModel.getInf();
            if (type == 1) {
                tvZujin.setText(new BigDecimal(price * Double.parseDouble(selectRate.getRate()) / 100 / 12)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/月");
            } else {
                tvZujin.setText(new BigDecimal(price * Double.parseDouble(selectRate.getRate()) / 100 / 12 * Double.parseDouble(selectRate.getMonth()))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元");
            }


        }
    }

}
