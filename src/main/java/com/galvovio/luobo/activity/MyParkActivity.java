/*
 * Lists the user's orders page by page, filtered by an optional type and sort. setRootView asks
 * for storage permissions without waiting for the answer, then loads page 1. Pull-to-refresh and a
 * newly chosen filter also restart at page 1, while load-more requests the next page. The getList
 * callback either rebuilds the list and adapter (page 1) or appends to the shared listsBeans and
 * notifies the adapter. The page field holds the last requested page and is rolled back when a
 * later page fails.
 */
package com.galvovio.luobo.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.MyparkListAdapter;
import com.galvovio.luobo.bean.MyParkListBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.FilterDialog;
import com.galvovio.luobo.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class MyParkActivity extends BaseTitleActivity {

    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lv_order)
    LoadMoreListView lvOrder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private MyparkListAdapter adapter;
    /**
     * Sent with every request; both start empty and change only when the filter dialog is
     * confirmed.
     */
    private String sort = "";
    private String type = "";
    private int page = 1;
    /**
     * Backs the adapter: page 1 replaces it with the response's list object, and later pages
     * append to that object.
     */
    private List<MyParkListBean.ListsBean> listsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void request() {
        if (Build.VERSION.SDK_INT >= 23) {
            // If either permission is missing, one request asks for both under code 1001.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            }
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_park);
        setTitle("我的订单");
        request();
        lvOrder.setSwipeRefreshLayout(refreshLayout);
        page = 1;
        getList(page, type, sort);
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getList(page, type, sort);
        });
        // The page field is incremented before the call, so it already holds the requested page. A
        // failed load-more rolls it back.
        lvOrder.setOnLoadMoreListener(() -> getList(++page, type, sort));
    }

    /**
     * The final page parameter shadows the field, so each callback sees the page it asked for even
     * if the field has moved on; the field itself is reached as MyParkActivity.this.page.
     */
    private void getList(final int page, String type, String sort) {
        ApiHelper.getLoginService().getMyCar(page, type, sort).enqueue(new ApiCallback<MyParkListBean>(this) {
            @Override
            public void onSuccess(MyParkListBean myParkListBean) {
                refreshLayout.setRefreshing(false);
                lvOrder.setVisibility(View.VISIBLE);
                if (page == 1) {
                    listsBeans.clear();
                    // From here listsBeans is the list from the response, and the new adapter is
                    // built on it, so later pages can append in place.
                    listsBeans = myParkListBean.getLists();
                    tvEmpty.setVisibility(View.GONE);
                    adapter = new MyparkListAdapter(MyParkActivity.this, listsBeans);
                    lvOrder.setAdapter(adapter);
                    // An empty first page shows the empty label while the list stays visible but
                    // empty.
                    if (myParkListBean.getLists().size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    // The rows go into the list the current adapter was built on, so
                    // notifyDataSetChanged is enough to show them.
                    listsBeans.addAll(myParkListBean.getLists());
                    adapter.notifyDataSetChanged();
                    lvOrder.setLoadCompleted();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Any failed page hides the whole list. The next success makes it visible again.
                // A failed later page ends the load-more state, and the next load-more asks again.
                if (page != 1) {
                    MyParkActivity.this.page = page - 1;
                    lvOrder.setLoadCompleted();
                }
                tvEmpty.setVisibility(View.VISIBLE);
                lvOrder.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                showToast(msg);
            }
        });
    }

    /**
     * 展示弹框
     */
    private void showChooseDialog() {
        // The dialog opens with the current filter; its window is centred, full width and only as
        // tall as its content.
        final FilterDialog dialog = new FilterDialog(getActivity(), type, sort);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String chooseId = dialog.getFilter();
                // Splits the chosen filter on "-": "2-1" gives type "2" and sort "1", "3" gives
                // type "3" and clears sort, and any other count such as "a-b-c" clears both.
                if (chooseId.split("-").length == 2) {
                    type = chooseId.split("-")[0];
                    sort = chooseId.split("-")[1];
                } else if (chooseId.split("-").length == 1) {
                    type = chooseId.split("-")[0];
                    sort = "";
                } else {
                    type = "";
                    sort = "";
                }

                // a new filter reloads the list from the first page
                page = 1;
                getList(page, type, sort);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * The sort label opens the filter dialog; the binding class attaches this handler through a
     * debouncing listener.
     */
    @OnClick(R.id.tv_sort)
    public void onViewClicked() {
        showChooseDialog();
    }
}
