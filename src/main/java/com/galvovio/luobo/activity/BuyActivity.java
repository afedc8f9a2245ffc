/*
 * Lets the user pick one or more spaces from a shop and passes the selection to OrderSureActivity.
 * The spaces are residences or parking spaces, chosen by the title suffix. setRootView reads the
 * intent extras and loads the floors. getFloor selects the first floor and calls getCheWei, which
 * loads that floor's spaces and marks those already in carSelectList. onEvent handles three
 * EventBus actions: FloorSelect reloads spaces for a floor, CheWeiSelect appends a space and shows
 * the selection panel, and ParkSub removes one by car number. carSelectList survives floor
 * changes, so selections from several floors add up.
 */
package com.galvovio.luobo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovio.luobo.BaseTitleActivity;
import com.galvovio.luobo.R;
import com.galvovio.luobo.adapter.CheWeiAdapter;
import com.galvovio.luobo.adapter.FloorAdapter;
import com.galvovio.luobo.adapter.ParkSelectAdapter;
import com.galvovio.luobo.bean.CheWeiBean;
import com.galvovio.luobo.bean.EventBusModel;
import com.galvovio.luobo.bean.FloorBean;
import com.galvovio.luobo.network.ApiCallback;
import com.galvovio.luobo.network.ApiHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyActivity extends BaseTitleActivity {
    @BindView(R.id.rv_num)
    RecyclerView rvNum;
    @BindView(R.id.gv_park)
    GridView gvPark;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_chewei)
    LinearLayout llChewei;
    @BindView(R.id.gv_parkSelect)
    GridView gvParkSelect;
    /**
     * model is "1" for residences and "0" for parking and is sent with both requests. txt is the
     * noun used in the button and toast text. type_id is the id of the floor currently shown.
     */
    private String name,shop_id,price,model,txt,type_id;
    private FloorAdapter floorAdapter;
    private CheWeiAdapter cheWeiAdapter;
    private CheWeiBean cheWeiBean;
    private int position;
    private ParkSelectAdapter parkSelectAdapter;
    /**
     * Holds the spaces selected across all floors. It outlives cheWeiBean, which holds only the
     * floor currently shown.
     */
    private List<CheWeiBean.CarListBean> carSelectList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean hasEventBus() {
        return true;
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_buy);
        String titleName=getIntent().getStringExtra("titleName");
        setTitle(titleName);
        // Example: a title ending in 住宅 gives three columns and model "1", and any other title
        // gives five columns and model "0".
        if (titleName.endsWith("住宅"))
        {
            txt="住宅";
            gvPark.setNumColumns(3);
            model="1";
        }else
        {
            txt="车位";
            gvPark.setNumColumns(5);
            model="0";
        }
        tvSure.setText("确认"+txt);
        // Registered so onEvent receives FloorSelect, CheWeiSelect and ParkSub; hasEventBus lets
        // BaseActivity.onDestroy unregister it.
        EventBus.getDefault().register(this);
        // name is shown in the selection panel. All three extras are forwarded unchanged to
        // OrderSureActivity.
        name=getIntent().getStringExtra("name");
        shop_id=getIntent().getStringExtra("shop_id");
        price=getIntent().getStringExtra("price");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNum.setLayoutManager(linearLayoutManager);
        getFloor();
    }

    private void getFloor() {

        ApiHelper.getLoginService().getFloor(shop_id,model).enqueue(new ApiCallback<FloorBean>(this) {
            @Override
            public void onSuccess(FloorBean result) {
                // With an empty floor list no adapter is set and no spaces are requested.
                // Otherwise the first floor is marked selected and its id becomes type_id before
                // spaces load.
                if (result.getShop_type().size()>0)
                {
                    result.getShop_type().get(0).setSelect(true);
                    floorAdapter=new FloorAdapter(BuyActivity.this,result.getShop_type());
                    rvNum.setAdapter(floorAdapter);
                    type_id=result.getShop_type().get(0).getId();
                    getCheWei(shop_id,type_id);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    private void getCheWei(String shop_id,String type) {

        ApiHelper.getLoginService().getCarList(shop_id,type,model).enqueue(new ApiCallback<CheWeiBean>(this) {
            @Override
            public void onSuccess(CheWeiBean result) {
                cheWeiBean=result;
                // Rebuilds the select flags on the freshly loaded list by matching ids against
                // carSelectList. This keeps spaces picked earlier highlighted when the user
                // returns to their floor. The cost is list size times selection size.
                for (int i=0;i<cheWeiBean.getCar_list().size();i++)
                {
                    for (int j=0;j<carSelectList.size();j++)
                    {
                        if (cheWeiBean.getCar_list().get(i).getId().equals(carSelectList.get(j).getId()))
                        {
                            cheWeiBean.getCar_list().get(i).setSelect(true);
                        }
                    }
                }
                // A new adapter is built for each load because the whole list object is replaced.
                cheWeiAdapter=new CheWeiAdapter(BuyActivity.this,cheWeiBean.getCar_list());
                gvPark.setAdapter(cheWeiAdapter);
            }

            @Override
            public void onFailure(String msg, int code) {
                showToast(msg);
            }
        });
    }

    @OnClick({R.id.tv_chewei, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chewei:
                llChewei.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                // An empty selection blocks the order page. For example, the toast reads 请选择车位
                // when parking spaces are shown.
                if (carSelectList.size()==0)
                {
                    showToast("请选择"+txt);
                    return;
                }
                startActivity(new Intent(this,OrderSureActivity.class)
                        .putExtra("name",name)
                        .putExtra("shop_id",shop_id)
                        .putExtra("price",price)
                        .putExtra("carSelectList",(Serializable)carSelectList))
                ;
                // Finishing here means that going back from the order page skips this picker.
                finish();
                break;
        }
    }
    @Subscribe
    public void onEvent(EventBusModel event) {

        if (event.getAction().equals("FloorSelect"))
        {
            // The payload is a floor id. Spaces reload for that floor while carSelectList is kept.
            type_id=(String) event.getInf();
            getCheWei(shop_id,type_id);
        }
        if (event.getAction().equals("CheWeiSelect"))
        {
            // The payload is an index into the car_list last loaded into cheWeiBean, so it must
            // refer to the floor currently shown.
            position=(int)event.getInf();
            llChewei.setVisibility(View.VISIBLE);
            tvName.setText(name);
            carSelectList.add(cheWeiBean.getCar_list().get(position));
            parkSelectAdapter=new ParkSelectAdapter(this,carSelectList,txt);
            gvParkSelect.setAdapter(parkSelectAdapter);
        }
        if (event.getAction().equals("ParkSub"))
        {
            // Clears the select flag on each shown space whose car number equals the payload.
            // Matching here is by car number, while getCheWei matches by id.
            for (int i=0;i<cheWeiBean.getCar_list().size();i++)
            {
                for (int s=0;s<carSelectList.size();s++)
                {
                    if (cheWeiBean.getCar_list().get(i).getCar_num().equals(event.getInf()))
                    {
                        cheWeiBean.getCar_list().get(i).setSelect(false);
                    }
                }
            }
            cheWeiAdapter.notifyDataSetChanged();
            // Removes only the first entry with that car number and then rebuilds the panel.
            // Removing the last entry hides the panel.
            for (int i=0;i<carSelectList.size();i++)
            {
                if (carSelectList.get(i).getCar_num().equals(event.getInf()))
                {
                    carSelectList.remove(i);
                    break;
                }
            }
            parkSelectAdapter=new ParkSelectAdapter(this,carSelectList,txt);
            gvParkSelect.setAdapter(parkSelectAdapter);
            if (carSelectList.size()==0)
            {
                llChewei.setVisibility(View.GONE);
            }

        }
    }
}
