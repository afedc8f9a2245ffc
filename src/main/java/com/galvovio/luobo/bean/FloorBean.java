/*
 * Holds shop types as id and title pairs, each with a select flag that is false by default and can
 * be changed through setSelect to mark one type as chosen.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class FloorBean {
    private List<ShopTypeBean> shop_type;

    public List<ShopTypeBean> getShop_type() {
        return shop_type;
    }

    public static class ShopTypeBean {
        private String id;
        private String title;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
