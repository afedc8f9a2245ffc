/*
 * Shows a list of cities fetched from the server and returns the tapped one to the caller.
 * setRootView sets the layout, requests the list and installs the item listener. Tapping an item
 * sets result code 1001 with the city's id and title as extras "id" and "name", then closes the
 * screen.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.CityAdapter;
import com.galvovio.luobo.bean.CityBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

public class CityActivity extends BaseTitleActivity {
    @BindView(R.id.lv_city)
    ListView lvCity;
    private CityAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_city);
        setTitle("选择城市");
        getData();
        // The listener is set before the data arrives, and taps can only happen once onSuccess has
        // set the adapter.
        lvCity.setOnItemClickListener((parent, view, position, id) -> {
            // The item is read from the adapter, so it always matches the list currently shown.
            CityBean.CityListBean cityListBean=(CityBean.CityListBean)parent
                    .getAdapter().getItem(position);
            setResult(1001,new Intent().putExtra("id",cityListBean.getId())
                    .putExtra("name",cityListBean.getTitle()));
            finish();
        });
    }

    private void getData() {
        ApiHelper.getLoginService().getCity().enqueue(new ApiCallback<CityBean>(this) {
            @Override
            public void onSuccess(CityBean result) {
                adapter=new CityAdapter(CityActivity.this,result.getCity_list());
                lvCity.setAdapter(adapter);
            }
            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }
}
