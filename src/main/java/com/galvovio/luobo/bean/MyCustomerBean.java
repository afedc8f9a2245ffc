package com.galvovio.luobo.bean;

import java.util.List;

/**
 * One page of the user's customers; the items have the shape of a team member.
 */
public class MyCustomerBean {
    private List<MyGroupBean.GroupListBean> lists;

    public List<MyGroupBean.GroupListBean> getLists() {
        return lists;
    }
}
