/*
 * Loads the customer list for the id from the "id" extra, page by page, into a LoadMoreListView
 * inside a SwipeRefreshLayout. setRootView requests page 1. Pull-to-refresh resets the counter and
 * asks for page 1 again, and load-more increments the counter and asks for the next page. getList
 * uses the page it was given to decide between rebuilding and appending; listsBeans and adapter
 * carry the shown rows between calls.
 */
package com.galvovio.luobo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.MyGroupAdapter;
import com.galvovio.luobo.bean.MyCustomerBean;
import com.galvovio.luobo.bean.MyGroupBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户: the whole downline of the user named by the "id" extra, paged.
 */
public class MyCustomerActivity extends BaseTitleActivity {

    @BindView(R.id.lv_customer)
    LoadMoreListView lvCustomer;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Sent with every page request; it is null if the extra was not supplied.
     */
    private String id;
    private MyGroupAdapter adapter;
    /**
     * The number of the last page requested. It is incremented before each load-more request and
     * reset to 1 on refresh.
     */
    private int page = 1;
    private List<MyGroupBean.GroupListBean> listsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_customer);
        setTitle("我的客户");
        id = getIntent().getStringExtra("id");
        // Hands the refresh layout to the list before any listeners are set.
        lvCustomer.setSwipeRefreshLayout(refreshLayout);
        page = 1;
        getList(page);
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getList(1);
        });
        // Pre-increment: the first load-more after page 1 asks for page 2, the next for page 3.
        lvCustomer.setOnLoadMoreListener(() -> getList(++page));
    }

    /**
     * Page 1 replaces the list and rebuilds the adapter; later pages append.
     */
    private void getList(int page) {
        // Inside the callback, page is this method's parameter, not the field, so the branch
        // follows the page this request asked for.
        ApiHelper.getLoginService().getCustomer(page, id).enqueue(new ApiCallback<MyCustomerBean>(this) {
            @Override
            public void onSuccess(MyCustomerBean model) {
                refreshLayout.setRefreshing(false);
                if (page == 1) {
                    listsBeans.clear();
                    // listsBeans becomes the response list itself, and the new adapter is built on
                    // it, so later addAll calls grow the same list the adapter shows.
                    listsBeans = model.getLists();
                    tvEmpty.setVisibility(View.GONE);
                    adapter = new MyGroupAdapter(listsBeans, MyCustomerActivity.this);
                    lvCustomer.setAdapter(adapter);
                    // Only an empty first page shows tvEmpty; an empty later page leaves it hidden
                    // and just adds nothing.
                    if (model.getLists().size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    listsBeans.addAll(model.getLists());
                    adapter.notifyDataSetChanged();
                    // setLoadCompleted is called only on the append branch, after the new rows are
                    // in the adapter.
                    lvCustomer.setLoadCompleted();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // The refresh spinner is stopped on failure as well, so a failed page-1 reload
                // does not leave it spinning.
                refreshLayout.setRefreshing(false);
                showToast(msg);
            }
        });
    }
}
