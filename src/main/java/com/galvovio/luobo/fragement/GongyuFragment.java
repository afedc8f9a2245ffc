/*
 * Shows a paged list of listings fetched with getParkList, narrowed by a chosen city, typed search
 * text and a sort type. Every trigger except load-more resets page to 1, so the response replaces
 * the list and its adapter. Those triggers are first display, pull to refresh, typing, a city
 * result and a sort tap. Load-more raises page by one and appends the response. cityId, search,
 * type and page are fields shared by all these handlers and read each time a request is built.
 * label and from only shape the adapter and the details screen.
 */
package com.galvovio.luobo.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvovio.luobo.BaseFragment;
import com.galvovio.luobo.R;
import com.galvovio.luobo.activity.CityActivity;
import com.galvovio.luobo.activity.ParkDetailsActivity;
import com.galvovio.luobo.adapter.ParkListAdapter;
import com.galvovio.luobo.bean.ParkListBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;
import com.galvovio.luobo.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

//公寓
public class GongyuFragment extends BaseFragment {
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * Stays null until a city comes back from CityActivity, and is passed to the request as it is.
     */
    private String cityId;

    @BindView(R.id.edt_area)
    EditText edtArea;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lv_order)
    LoadMoreListView lvOrder;
    private Unbinder unbinder;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * The list's label and the "from" extra for ParkDetailsActivity. CarFragment sets "车位" and 1
     * in its constructor.
     */
    protected String label = "住宅";
    protected int from = 2;

    /**
     * Sort key sent with each request: tv_price switches it between "1" and "2", and tv_num
     * switches it between "3" and "4".
     */
    private String type = "1";
    private String search;
    /**
     * Page of the latest request, raised before a load-more request is sent.
     */
    private int page = 1;
    private ParkListAdapter adapter;
    private List<ParkListBean.ListsBean> listsBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gongyu, container, false);
        unbinder = ButterKnife.bind(this, view);
        lvOrder.setSwipeRefreshLayout(refreshLayout);
        page = 1;
        // The first page loads as soon as the view is built, with whatever city, search and type
        // the fields hold.
        getList(page, cityId, search, type);
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getList(page, cityId, search, type);
        });
        lvOrder.setOnLoadMoreListener(() -> {
            // The pre-increment stores the new page in the field before the request, so a second
            // load-more asks for the page after it.
            getList(++page, cityId, search, type);
        });
        lvOrder.setOnItemClickListener((parent, view1, position, id) -> {
            ParkListBean.ListsBean parkListBean = (ParkListBean.ListsBean) parent.getAdapter().getItem(position);
            // from marks this list as the source: 2 here, 1 in CarFragment. HomeFragment uses the
            // same values for its room and parking lists.
            startActivity(new Intent(getActivity(), ParkDetailsActivity.class).putExtra("id", parkListBean.getId()).putExtra("from", from));
        });
        edtArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every keystroke, so each change sends its own request with the
                // first page and the current city and type.
                search = s.toString();
                getList(page = 1, cityId, search, type);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    /**
     * The page parameter hides the field, so the callbacks below test the page this request asked
     * for, not the field, which may have moved on.
     */
    private void getList(int page, String cityId, String search, String type) {
        ApiHelper.getLoginService().getParkList(page, cityId, search, type).enqueue(new ApiCallback<ParkListBean>(getActivity()) {
            @Override
            public void onSuccess(ParkListBean parkListBean) {
                GongyuFragment.this.refreshLayout.setRefreshing(false);
                lvOrder.setVisibility(View.VISIBLE);
                // Page 1 drops the old rows and shows the response's own list with a fresh
                // adapter. The empty hint comes back only when that list has no rows.
                if (page == 1) {
                    listsBeans.clear();
                    listsBeans = parkListBean.getLists();
                    tvEmpty.setVisibility(View.GONE);
                    adapter = new ParkListAdapter(getActivity(), listsBeans, label);
                    lvOrder.setAdapter(adapter);
                    if (parkListBean.getLists().size() == 0) tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    // A later page is added to listsBeans and the list is redrawn. The empty hint
                    // stays hidden even when this page brings no rows.
                    listsBeans.addAll(parkListBean.getLists());
                    adapter.notifyDataSetChanged();
                    lvOrder.setLoadCompleted();
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // Any failure hides the whole list, even when earlier pages were already shown.
                // A failed later page ends the load-more state, and the next load-more asks again.
                if (page != 1) {
                    // Example: load-more for page 3 fails, the field goes back to 2, and the next
                    // load-more asks for page 3 again.
                    GongyuFragment.this.page = page - 1;
                    lvOrder.setLoadCompleted();
                }
                tvEmpty.setVisibility(View.VISIBLE);
                lvOrder.setVisibility(View.GONE);
                GongyuFragment.this.refreshLayout.setRefreshing(false);
                showToast(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when CityActivity is opened. A null result leaves the city
        // filter unchanged.
        if (requestCode == 1001 && data != null) {
            cityId = data.getStringExtra("id");
            tvArea.setText(data.getStringExtra("name"));
            // A new city restarts at page 1 and keeps the current search text and sort type.
            getList(page = 1, cityId, search, type);
        }
    }

    @OnClick({R.id.tv_area, R.id.tv_price, R.id.tv_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                startActivityForResult(new Intent(getActivity(), CityActivity.class), 1001);
                break;
            case R.id.tv_price:
                //价格
                if (type.equals("1")) {
                    type = "2";
                    getList(page = 1, cityId, search, type);
                } else {
                    type = "1";
                    getList(page = 1, cityId, search, type);
                }
                break;
            case R.id.tv_num:
                // Same toggle for tv_num: any type other than "3", including a price sort, becomes
                // "3" first.
                if (type.equals("3")) {
                    type = "4";
                    getList(page = 1, cityId, search, type);
                } else {
                    type = "3";
                    getList(page = 1, cityId, search, type);
                }
                break;
        }
    }
}
