/*
 * Holds a list of records, each with money, addtime and state strings.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class RechargeListBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * GetMoneyBean.ListsBean extends this type and RechargeListAdapter renders it, so a change
     * here affects both lists.
     */
    public static class ListsBean {
        private String money;
        private String addtime;
        private String state;

        public String getMoney() {
            return money;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getState() {
            return state;
        }
    }
}
