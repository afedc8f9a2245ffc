package com.galvovio.luobo.adapter;

import android.content.Context;

import com.galvovio.luobo.bean.HomeBean;

import java.util.List;

/**
 * Home page room list: the shop rows of ParkListAdapter with the 住宅 label.
 */
public class HomeRoomListAdapter extends ParkListAdapter {

    public HomeRoomListAdapter(Context context, List<HomeBean.RoomListBean> list) {
        super(context, list, "住宅");
    }
}
