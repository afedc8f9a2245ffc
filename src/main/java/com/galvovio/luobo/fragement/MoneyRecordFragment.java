/*
 * Shows the account record list page by page, with pull-to-refresh and load-more. onCreateView
 * binds the views, asks for page 1, and wires refresh to reload page 1 and load-more to ask for
 * the next page. getList's callback either replaces the list and builds a new adapter (page 1) or
 * appends to the current list and notifies the adapter. The page field holds the last requested
 * page and is stepped back when a later page fails.
 */
package com.galvovio.luobo.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvovio.luobo.BaseFragment;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.GetMoneyAdapter;
import com.galvovio.luobo.bean.GetMoneyBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细列表
 */
public class MoneyRecordFragment extends BaseFragment {


    @BindView(R.id.lv_record)
    LoadMoreListView lvRecord;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private GetMoneyAdapter adapter;
    /**
     * 1-based number of the last page requested; reset to 1 by a refresh and raised by each
     * load-more.
     */
    private int page = 1;
    /**
     * The list the adapter shows; page 1 swaps in the response's list, and later pages are
     * appended to it in place.
     */
    private List<GetMoneyBean.ListsBean> listsBeans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_money_record,container,false);
        unbinder = ButterKnife.bind(this, view);
        lvRecord.setSwipeRefreshLayout(refreshLayout);
        page = 1;
        getList(page);
        refreshLayout.setOnRefreshListener(()->{
            page = 1;
            getList(1);
        });
        // Pre-increment stores the page being asked for, e.g. after page 1 the first load-more
        // sets the field to 2 and requests page 2.
        lvRecord.setOnLoadMoreListener(() -> getList(++page));
        return view;
    }


    /**
     * The page parameter shadows the field; the callback reads the parameter to choose between
     * replacing and appending.
     */
    private void getList(int page) {
        ApiHelper.getLoginService().getMoneyRecord(page).enqueue(new ApiCallback<GetMoneyBean>(getActivity()) {
            @Override
            public void onSuccess(GetMoneyBean model) {
                refreshLayout.setRefreshing(false);
                if (page == 1) {
                    listsBeans.clear();
                    // The reference is replaced by the response's list, so a new adapter is built
                    // around it; an empty first page shows the empty text.
                    listsBeans = model.getLists();
                    tvEmpty.setVisibility(View.GONE);
                    adapter = new GetMoneyAdapter(MoneyRecordFragment.this.getActivity(), listsBeans);
                    lvRecord.setAdapter(adapter);
                    if (model.getLists().size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    // Appends to the same list the current adapter holds, so notifyDataSetChanged
                    // is enough to redraw; the empty text stays hidden even if this page is empty.
                    listsBeans.addAll(model.getLists());
                    adapter.notifyDataSetChanged();
                    lvRecord.setLoadCompleted();

                }

            }

            @Override
            public void onFailure(String msg, int code) {
                // The spinner is also stopped on failure, so a failed pull-to-refresh does not
                // keep spinning. A failed later page ends the load-more state, and the next
                // load-more asks for it again.
                refreshLayout.setRefreshing(false);
                if (page != 1) {
                    // Steps the field back by one, e.g. a failed page 3 leaves it at 2, so the
                    // next load-more raises it to 3 and retries.
                    MoneyRecordFragment.this.page = page - 1;
                    lvRecord.setLoadCompleted();
                }
                MoneyRecordFragment.this.showToast(msg);
            }
        });

    }
}
