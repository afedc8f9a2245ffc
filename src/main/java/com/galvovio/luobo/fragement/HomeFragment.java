/*
 * Builds the home screen from one getMain response: a rounded image banner, a rotating news line,
 * a middle image and two lists. Only one list shows at a time, chosen by the tv_chewei and
 * tv_gongyu tabs. Pull to refresh repeats the same request and rebuilds all of these. Tapping a
 * list row opens ParkDetailsActivity with from 1 for shop rows and 2 for room rows, or
 * LoginActivity when not logged in. The banner, news line and fixed buttons open WebViewActivity,
 * and tv_more1 posts a toPark event. The news timer and its counter are fields shared by the ticks
 * and the click handler.
 */
package com.galvovio.luobo.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvovio.luobo.BaseFragment;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.R;
import com.galvovio.luobo.activity.LoginActivity;
import com.galvovio.luobo.activity.ParkDetailsActivity;
import com.galvovio.luobo.activity.WebViewActivity;
import com.galvovio.luobo.adapter.HomeListAdapter;
import com.galvovio.luobo.adapter.HomeRoomListAdapter;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.bean.HomeBean;
import com.galvovio.luobo.bean.UserInfoBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.utils.RoundedCornersTransform;
import com.galvovio.luobo.view.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.textswitcher)
    TextSwitcher textSwitcher;
    @BindView(R.id.lv)
    MyListView lv;
    @BindView(R.id.lv_gongyu)
    MyListView lv_gongyu;
    @BindView(R.id.tv_chewei)
    TextView tvChewei;
    @BindView(R.id.tv_gongyu)
    TextView tvGongyu;
    @BindView(R.id.img_0)
    ImageView img0;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.tv_more1)
    TextView tvMore1;
    @BindView(R.id.tv_more2)
    TextView tvMore2;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private HomeListAdapter adapter;
    /**
     * Number of news ticks so far. Both the shown title and the tapped link use count modulo the
     * list size.
     */
    private int count = 0;
    /**
     * The news rotation timer, kept so a reload or onDestroyView can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The factory must be set before any setText. That happens only in initTextSwitcher, after
        // the network response, so the order holds.
        textSwitcher.setFactory(() -> {
            TextView textView = new TextView(getActivity());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(params); //控制文本显示的位置
            textView.setGravity(Gravity.START);
            textView.setTextSize(14); //字号
            return textView;
        });
        // User info is fetched only when logged in, while the main data loads either way.
        if (isLogin()) getUserInfo();
        getData();
        refreshLayout.setOnRefreshListener(() -> getData());
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            HomeBean.ShopListBean shopListBean = (HomeBean.ShopListBean) parent.getAdapter().getItem(position);
            // Shop rows pass from 1, and room rows below pass 2.
            toPark(shopListBean.getId(), 1);
        });
        lv_gongyu.setOnItemClickListener((parent, view1, position, id) -> {
            HomeBean.RoomListBean roomListBean = (HomeBean.RoomListBean) parent.getAdapter().getItem(position);
            toPark(roomListBean.getId(), 2);
        });

        requestTimer.start();
        return view;
    }

    /**
     * Details need a logged-in user. Otherwise LoginActivity opens, and the chosen id is not
     * passed on.
     */
    private void toPark(String id, int from) {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), ParkDetailsActivity.class).putExtra("id", id).putExtra("from", from));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with the shop tab selected, the same state a tap on tv_chewei sets.
        tvChewei.setSelected(true);
    }

    CountDownTimer requestTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            request();
        }
    };

    private void request() {
    }

    private void getUserInfo() {
        ApiHelper.getLoginService().getUserInfo().enqueue(new ApiCallback<UserInfoBean>(getActivity()) {
            @Override
            public void onSuccess(UserInfoBean model) {
                // The user info is stored in the static Constants.USER_INFO. This fragment only
                // stores it and never reads it.
                Constants.USER_INFO = model;
            }

            @Override
            public void onFailure(String message, int code) {
                showToast(message);
            }
        });
    }


    //初始化banner
    private void initBanner(List<HomeBean.BannerBean> banner_list) {
        // All four corners are rounded, and a white placeholder shows while each image loads.
        RoundedCornersTransform transform = new RoundedCornersTransform(getActivity(), 18f);
        transform.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.white).transform(transform);

        // Each page loads its picture URL with Glide into the banner's ImageView, using the
        // options above.
        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) ->
                Glide.with(getActivity()).load(model).apply(requestOptions).into(itemView));

        // The three lists are filled in the same order, so one position picks the picture, link
        // and title of the same banner item.
        List<String> imgUrls = new ArrayList<>();
        List<String> jumpUrls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < banner_list.size(); i++) {
            imgUrls.add(banner_list.get(i).getPic());
            jumpUrls.add(banner_list.get(i).getUrl());
            titles.add(banner_list.get(i).getTitle());
        }
        banner.setData(imgUrls, Arrays.asList("", "", ""));
        banner.setDelegate((banner, itemView, model, position) -> {
            // Items with a null or empty link do nothing when tapped.
            if (jumpUrls.get(position) != null && jumpUrls.get(position).length() > 0)
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("url", jumpUrls.get(position))
                        .putExtra("title", titles.get(position)));
        });
    }

    //初始化textswitcher
    private void initTextSwitcher(List<HomeBean.NewsBean> news) {
        // With no news the line keeps what it showed.
        if (news.isEmpty()) return;
        List<String> textlist = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < news.size(); i++) {
            textlist.add(news.get(i).getTitle());
            urls.add(news.get(i).getUrl());
        }
        // The link and title are read from count at tap time. For example, with three titles and
        // count 4, 4 % 3 = 1 picks the second title and its link.
        textSwitcher.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("url", urls.get(count % urls.size()))
                        .putExtra("title", textlist.get(count % textlist.size()))));
        textSwitcher.setText(textlist.get(0));
        textSwitcher.setInAnimation(getActivity(), R.anim.text_show);
        textSwitcher.setOutAnimation(getActivity(), R.anim.text_hide);
        // Each load replaces the timer, so the titles shown and the links opened come from the
        // same list. 300000000 ms at 3000 ms per tick gives 100000 ticks, about 83 hours.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(300000000, 3000) {
            @Override
            public void onTick(long l) {
                // Each tick moves to the next title, wrapping round. With 3 titles, counts 1, 2, 3
                // and 4 show the second, third, first and second titles.
                count += 1;
                textSwitcher.setText(textlist.get(count % textlist.size()));
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the rotation so ticks no longer update a switcher whose view is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void getData() {
        ApiHelper.getLoginService().getMain().enqueue(new ApiCallback<HomeBean>(getActivity()) {
            @Override
            public void onSuccess(HomeBean homeBean) {
                // The refresh spinner is stopped on both success and failure.
                HomeFragment.this.refreshLayout.setRefreshing(false);
                initBanner(homeBean.getBanner());
                initTextSwitcher(homeBean.getNews());
                Glide.with(getActivity()).load(homeBean.getBanner_mid().getPic()).into(img0);
                // The middle image is clickable only when it has a non-empty link. Disabling it
                // keeps a listener from an earlier load from opening an old link.
                if (homeBean.getBanner_mid().getUrl() != null && homeBean.getBanner_mid().getUrl().length() > 0) {
                    img0.setEnabled(true);
                    img0.setOnClickListener(v -> startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("title", homeBean.getBanner_mid().getTitle())
                            .putExtra("url", homeBean.getBanner_mid().getUrl())));
                } else img0.setEnabled(false);
                // Each load builds new adapters for both lists, replacing the rows instead of
                // adding to them.
                adapter = new HomeListAdapter(getActivity(), homeBean.getShop_list());
                lv.setAdapter(adapter);
                lv_gongyu.setAdapter(new HomeRoomListAdapter(getActivity(), homeBean.getRoom_list()));
            }

            @Override
            public void onFailure(String message, int code) {
                HomeFragment.this.refreshLayout.setRefreshing(false);
                showToast(message);
            }
        });
    }

    @OnClick({R.id.img_2, R.id.img_4, R.id.tv_chewei, R.id.tv_gongyu, R.id.tv_more1, R.id.tv_more2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab shows one list, hides the other and marks only itself as selected.
            case R.id.tv_chewei:
                lv.setVisibility(View.VISIBLE);
                lv_gongyu.setVisibility(View.GONE);
                tvChewei.setSelected(true);
                tvGongyu.setSelected(false);
                break;
            case R.id.tv_gongyu:
                lv.setVisibility(View.GONE);
                lv_gongyu.setVisibility(View.VISIBLE);
                tvChewei.setSelected(false);
                tvGongyu.setSelected(true);
                break;
            case R.id.tv_more1:
                // tv_more1 posts toPark with 1 when the shop list is showing and 2 for the room
                // list, the same numbers toPark uses for from.
                if (lv.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().post(new EventBusModel("toPark", 1));
                } else {
                    EventBus.getDefault().post(new EventBusModel("toPark", 2));
                }
                break;
            case R.id.img_2:
                // img_2, img_4 and tv_more2 open fixed pages from Constants in the web view, each
                // with a fixed title.
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("title", "实名认证")
                        .putExtra("url", Constants.ShiMing));
                break;
            case R.id.img_4:
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("title", "车位/住宅租赁")
                        .putExtra("url", Constants.ZuLin));
                break;
            case R.id.tv_more2:
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("title", "了解平台")
                        .putExtra("url", Constants.LiaoJie));
                break;
        }
    }

}
