/*
 * Shows the details of one listing, identified by the "id" intent extra. setRootView chooses which
 * of two info panels each tab controls, based on the "from" extra. It then sets up the WebView and
 * a horizontal picture list, and starts the first load. getData fetches the details through
 * ApiHelper and fills the banner, text views, WebView and picture adapter; pull-to-refresh repeats
 * the same fetch. The tabs switch panels through change and relabel the buy button through
 * buttonText. The buy button passes the displayed name and price to BuyActivity, or opens
 * LoginActivity when not logged in.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.DetailsPicAdapter;
import com.galvovio.luobo.bean.ParkDetailsBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.utils.RoundedCornersTransform;

import java.util.Arrays;
import java.util.List;

public class ParkDetailsActivity extends BaseTitleActivity {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shengyuchewei)
    TextView tvShengyuchewei;
    @BindView(R.id.tv_shengyugongyu)
    TextView tv_shengyugongyu;
    @BindView(R.id.tv_goumaijiakuan)
    TextView tvGoumaijiakuan;
    @BindView(R.id.tv_fangwujunjia)
    TextView tvFangwujunjia;
    @BindView(R.id.tv_nianxian)
    TextView tvNianxian;
    @BindView(R.id.tv_wuyeleixing)
    TextView tvWuyeleixing;
    @BindView(R.id.tv_jiaofang)
    TextView tvJiaofang;
    @BindView(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    @BindView(R.id.tv_cheweipeibi)
    TextView tvCheweipeibi;
    @BindView(R.id.tv_ruzhulv)
    TextView tvRuzhulv;
    @BindView(R.id.tv_xiaoshou)
    TextView tvXiaoshou;
    @BindView(R.id.tv_cheweileixing)
    TextView tvCheweileixing;
    @BindView(R.id.tv_kaifashang)
    TextView tvKaifashang;
    @BindView(R.id.tv_loupandizhi)
    TextView tvLoupandizhi;
    @BindView(R.id.tv_cheweizongliang)
    TextView tv_cheweizongliang;
    @BindView(R.id.tv_zaishouchewei)
    TextView tv_zaishouchewei;
    @BindView(R.id.tv_cheweijiagequjian)
    TextView tv_cheweijiagequjian;
    @BindView(R.id.tv_gongyuzongliang)
    TextView tv_gongyuzongliang;
    @BindView(R.id.tv_zaishougongyu)
    TextView tv_zaishougongyu;
    @BindView(R.id.tv_gongyujiagequjian)
    TextView tv_gongyujiagequjian;
    @BindView(R.id.ll_chewei)
    LinearLayout ll_chewei;
    @BindView(R.id.tv_chewei)
    TextView tv_chewei;
    @BindView(R.id.ll_gongyu)
    LinearLayout ll_gongyu;
    @BindView(R.id.tv_gongyu)
    TextView tv_gongyu;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    /**
     * Panel controlled by tv_chewei. setRootView sets it to ll_chewei when from is 1 and to
     * ll_gongyu otherwise; layoutSecond always gets the other panel.
     */
    private LinearLayout layoutFirst;
    private LinearLayout layoutSecond;
    /**
     * Listing id from the launching intent. It is sent with every details request and passed to
     * BuyActivity as shop_id.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Switches tab selection and panel visibility. With 1, tv_chewei is selected and only
     * layoutFirst shows; with 2, tv_gongyu is selected and only layoutSecond shows. Any other
     * value shows a toast and hides both panels. layoutFirst and layoutSecond must be assigned
     * before this runs.
     */
    private void change(int from) {
        switch (from) {
            case 1:
                tv_chewei.setSelected(true);
                tv_gongyu.setSelected(false);
                layoutFirst.setVisibility(View.VISIBLE);
                layoutSecond.setVisibility(View.GONE);
                break;
            case 2:
                tv_chewei.setSelected(false);
                tv_gongyu.setSelected(true);
                layoutFirst.setVisibility(View.GONE);
                layoutSecond.setVisibility(View.VISIBLE);
                break;
            default:
                showToast("缺少来源~");
                layoutFirst.setVisibility(View.GONE);
                layoutSecond.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_park_details);
        setTitle("小区详情");
        id = getIntent().getStringExtra("id");
        // A missing extra reads as 0 and takes the else branch. In both branches, each tab's label
        // names the panel it will show, so only the pairing swaps.
        if (getIntent().getIntExtra("from", 0) == 1) {
            tv_chewei.setText("车位信息");
            tv_gongyu.setText("住宅信息");
            layoutFirst = ll_chewei;
            layoutSecond = ll_gongyu;
        } else {
            tv_chewei.setText("住宅信息");
            tv_gongyu.setText("车位信息");
            layoutFirst = ll_gongyu;
            layoutSecond = ll_chewei;
        }
        // Always opens on the tv_chewei tab, so the first panel shown is the one chosen by from.
        // The buy button takes its label from that tab.
        change(1);
        buttonText(tv_chewei);
        // LOAD_NO_CACHE makes every load, including one after a refresh, fetch the page again
        // instead of reusing a cached copy.
        WebSettings webSetting = webView.getSettings();
        //设置支持JS
        webSetting.setJavaScriptEnabled(true);
        //设置缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置支持缩放
        webSetting.setSupportZoom(true);
        //设置是否使用内置的缩放机制
        webSetting.setBuiltInZoomControls(true);
        LinearLayoutManager rvLayout = new LinearLayoutManager(this);
        rvLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPic.setLayoutManager(rvLayout);
        // Pull-to-refresh reruns the same request; both callbacks stop the spinner.
        refreshLayout.setOnRefreshListener(this::getData);
        getData();
    }

    /**
     * Each successful call installs a new banner adapter and a new picture adapter rather than
     * updating the old ones.
     */
    private void getData() {
        ApiHelper.getLoginService().getDetails(id).enqueue(new ApiCallback<ParkDetailsBean>(this) {
            @Override
            public void onSuccess(ParkDetailsBean result) {
                refreshLayout.setRefreshing(false);
                // The banner uses pic_list, while the horizontal RecyclerView uses the separate
                // pic_lists field.
                initBanner(result.getShop_info().getPic_list());
                tvName.setText(result.getShop_info().getTitle());
                tvShengyuchewei.setText(result.getShop_info().getCar_num());
                tv_shengyugongyu.setText(result.getShop_info().getRoom_usable_num());
                tvGoumaijiakuan.setText(result.getShop_info().getPrice());
                tvFangwujunjia.setText(result.getShop_info().getSale_price());
                // Shows the value with 年 appended, e.g. 70 becomes 70年.
                tvNianxian.setText(result.getShop_info().getChanquan() + "年");
                tvWuyeleixing.setText(result.getShop_info().getWuye());
                tvJiaofang.setText(result.getShop_info().getJiaofang());
                tvZhuangxiu.setText(result.getShop_info().getZhuangxiu());
                tvCheweipeibi.setText(result.getShop_info().getCheweibili());
                tvRuzhulv.setText(result.getShop_info().getRuzhu());
                tvXiaoshou.setText(result.getShop_info().getXiaoshou());
                tvCheweileixing.setText(result.getShop_info().getLeixing());
                tvKaifashang.setText(result.getShop_info().getKaifangshang());
                tvLoupandizhi.setText(result.getShop_info().getAdd());

                tv_cheweizongliang.setText(result.getShop_info().getChewei());
                tv_zaishouchewei.setText(result.getShop_info().getZaishou());
                tv_cheweijiagequjian.setText(result.getShop_info().getJiage());

                tv_gongyuzongliang.setText(result.getShop_info().getRoom_num());
                tv_zaishougongyu.setText(result.getShop_info().getRoom_seller());
                tv_gongyujiagequjian.setText(result.getShop_info().getRoom_price());
                webView.loadUrl(result.getShop_info().getContent_url());
                adapter = new DetailsPicAdapter(ParkDetailsActivity.this, result.getShop_info().getPic_lists());
                rvPic.setAdapter(adapter);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Code 1 opens BindBankCardActivity and finishes this screen. The branch has no
                // return, so the message toast and spinner reset below still run.
                if(code==1){
                    showToast("请先进行实名认证");
                    startActivity(new Intent(ParkDetailsActivity.this,BindBankCardActivity.class));
                    finish();
                }
                showToast(msg);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Every banner image is loaded by Glide with rounded corners on all four sides (value 18f) and
     * a white placeholder until it arrives.
     */
    private void initBanner(List<String> imgs) {
        RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), 18f);
        transformation.setNeedCorner( true,  true,  true,  true);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.white)
                .transform(transformation);
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                Glide.with(getActivity()).load(model).apply(options).into(itemView);
            }
        });
        // Image URLs are the banner models; a fixed list of three empty strings is passed as the
        // tips.
        banner.setData(imgs, Arrays.asList("", "", ""));
    }

    /**
     * Current picture adapter, replaced on every successful load.
     */
    private DetailsPicAdapter adapter;

    @OnClick({R.id.tv_gongyu, R.id.tv_chewei, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gongyu:
                change(2);
                buttonText((TextView) view);
                break;
            case R.id.tv_chewei:
                change(1);
                buttonText((TextView) view);
                break;
            case R.id.tv_sure:
                // All extras are read from what is on screen, so before the first load completes
                // they hold the layout's defaults. titleName is the buy button's own label, e.g.
                // 购买车位.
                if (isLogin()) {
                    startActivity(new Intent(this, BuyActivity.class)
                            .putExtra("titleName", ((TextView) view).getText().toString())
                            .putExtra("shop_id", id)
                            .putExtra("name", tvName.getText().toString())
                            .putExtra("price", tvGoumaijiakuan.getText().toString()
                            ));

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Prefixes 购买 to the first two characters of the tab label, e.g. 车位信息 gives 购买车位. Both labels
     * set in setRootView have four characters. A label shorter than two would make substring throw
     * StringIndexOutOfBoundsException.
     */
    private void buttonText(TextView view) {
        String text = view.getText().toString().substring(0, 2);
        tvSure.setText("购买" + text);
    }
}
