/*
 * Holds a list of parking entries, each with id, title, car_num, price, model, state and addtime.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class MyParkListBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Every value is a string kept exactly as received; nothing here parses price or addtime, so
     * the caller must convert them before doing any arithmetic or sorting.
     */
    public static class ListsBean {
        private String id;
        private String title;
        private String car_num;
        private String price;
        private String model;
        private String state;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getPrice() {
            return price;
        }

        public String getModel() {
            return model;
        }

        public String getState() {
            return state;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
