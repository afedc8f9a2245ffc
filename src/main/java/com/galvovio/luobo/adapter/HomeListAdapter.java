package com.galvovio.luobo.adapter;

import android.content.Context;

import com.galvovio.luobo.bean.HomeBean;

import java.util.List;

/**
 * Home page parking list: the shop rows of ParkListAdapter with the 车位 label.
 */
public class HomeListAdapter extends ParkListAdapter {

    public HomeListAdapter(Context context, List<HomeBean.ShopListBean> list) {
        super(context, list, "车位");
    }
}
