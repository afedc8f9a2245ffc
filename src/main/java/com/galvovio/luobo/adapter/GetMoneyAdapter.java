package com.galvovio.luobo.adapter;

import android.content.Context;

import com.galvovio.luobo.bean.GetMoneyBean;

import java.util.List;

/**
 * 提现记录列表: the row of RechargeListAdapter, labelled 提现 with a minus sign.
 */
public class GetMoneyAdapter extends RechargeListAdapter {

    public GetMoneyAdapter(Context context, List<GetMoneyBean.ListsBean> list) {
        super(context, list, "提现", "-");
    }
}
