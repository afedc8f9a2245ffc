/*
 * Shows a user's team. setRootView sets the layout, reads an optional "id" extra into pid and
 * sends one getMyGroup request. On success, the callback fills the name, phone and time fields
 * from the response's user info, gives its group list to a MyGroupAdapter on the list view, and
 * only then makes the customer field clickable. On failure, the server message is shown as a
 * toast.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.Constants;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.MyGroupAdapter;
import com.galvovio.luobo.bean.MyGroupBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

public class MyGroupActivity extends BaseTitleActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_kehu)
    TextView tvKehu;
    @BindView(R.id.tv_bumen)
    TextView tvBumen;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Replaced by the "id" extra in setRootView; if the intent lacks it, pid becomes null and
     * getData sends "" instead.
     */
    private String pid = "";
    private MyGroupAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_group);
        setTitle("我的团队");
        pid = getIntent().getStringExtra("id");
        getData();
    }
    private void getData() {
        ApiHelper.getLoginService().getMyGroup(pid==null?"":pid).enqueue(new ApiCallback<MyGroupBean>(this) {
            @Override
            public void onSuccess(MyGroupBean myGroupBean) {
                tvName.setText(myGroupBean.getUserinfo().getNickname());
                tvPhone.setText(myGroupBean.getUserinfo().getUsername());
                tvShijian.setText(myGroupBean.getUserinfo().getRettime());
                adapter = new MyGroupAdapter(myGroupBean.getGroup_list(),MyGroupActivity.this);
                lv.setAdapter(adapter);
                // The customer screen receives the logged-in user's id from Constants.USER_INFO,
                // read at click time, not pid; until this request succeeds the field has no click
                // listener.
                tvKehu.setOnClickListener(view -> startActivity(new Intent(MyGroupActivity.this, MyCustomerActivity.class).putExtra("id", Constants.USER_INFO.getUserinfo().getId())));

            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }
}
