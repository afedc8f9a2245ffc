/*
 * Shows the user's recharge records as a paged list, with pull-to-refresh reloading page 1 and
 * scroll-to-end loading the next page. onCreateView binds the views, wires both listeners and
 * requests page 1; getList sends the request and its callback either replaces the list or appends
 * to it. The page field is shared by the two listeners and the failure path, which steps it back
 * when a later page fails.
 */
package com.galvovio.luobo.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvovio.luobo.BaseFragment;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.RechargeListAdapter;
import com.galvovio.luobo.bean.RechargeListBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class RechargeListFragment extends BaseFragment{
    @BindView(R.id.lv_record)
    LoadMoreListView lvRecord;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private Unbinder unbinder;
    private RechargeListAdapter adapter;

    /**
     * Page last requested: refresh resets it to 1, and load-more raises it before calling getList.
     */
    private int page = 1;
    private List<RechargeListBean.ListsBean> listsBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recharge_list,container,false);
        unbinder = ButterKnife.bind(this, v);
        lvRecord.setSwipeRefreshLayout(refreshLayout);
        page = 1;
        getList(page);
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getList(page);
        });
        lvRecord.setOnLoadMoreListener(() -> {
            page += 1;
            getList(page);
        });
        return v;
    }

    /**
     * The parameter shadows the field, so the callback acts on the page this request asked for,
     * even if the field has changed since.
     */
    private void getList(int page) {
        ApiHelper.getLoginService().getRechargeLog(page).enqueue(new ApiCallback<RechargeListBean>(getActivity()) {
            @Override
            public void onSuccess(RechargeListBean data) {
                refreshLayout.setRefreshing(false);
                // Page 1 installs the server list and a fresh adapter over it, so rows from
                // earlier loads are dropped.
                if (page == 1){
                    listsBeans.clear();
                    listsBeans = data.getLists();
                    tvEmpty.setVisibility(View.GONE);
                    adapter = new RechargeListAdapter(getActivity(),listsBeans);
                    lvRecord.setAdapter(adapter);
                    // The empty text is shown only when page 1 has no rows; any later page hides
                    // it.
                    if (data.getLists().size() == 0){
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }else {
                    tvEmpty.setVisibility(View.GONE);
                    listsBeans.addAll(data.getLists());
                    adapter.notifyDataSetChanged();
                    lvRecord.setLoadCompleted();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                refreshLayout.setRefreshing(false);
                // A failed later page ends the load-more state, and the next load-more asks again.
                if (page != 1) {
                    // Example: load-more raises page to 3 and that request fails, so the field
                    // goes back to 2 and the next load-more requests 3.
                    RechargeListFragment.this.page = page - 1;
                    lvRecord.setLoadCompleted();
                }
                showToast(msg);
            }
        });
    }
}
