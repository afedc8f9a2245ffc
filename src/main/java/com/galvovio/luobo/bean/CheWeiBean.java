/*
 * Holds a list of parking spaces with id, car_num, price and state strings; each entry is
 * Serializable, so it can be passed on whole.
 */
package com.galvovio.luobo.bean;

import java.io.Serializable;
import java.util.List;

public class CheWeiBean {
    private List<CarListBean> car_list;

    public List<CarListBean> getCar_list() {
        return car_list;
    }

    public static class CarListBean implements Serializable {
        private String id;
        private String car_num;
        private String price;
        private String state;
        /**
         * Unlike the other fields, select has a setter so code can mark an entry as chosen; it
         * starts false unless set.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getPrice() {
            return price;
        }

        public String getState() {
            return state;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
