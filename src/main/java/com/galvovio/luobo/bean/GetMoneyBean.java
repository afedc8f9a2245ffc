package com.galvovio.luobo.bean;

import java.util.List;

public class GetMoneyBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * A withdrawal: the fields of a recharge record.
     */
    public static class ListsBean extends RechargeListBean.ListsBean {
    }
}
