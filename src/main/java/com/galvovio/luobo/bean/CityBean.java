/*
 * Holds the city_list of a response as id and title pairs, read through getters only; the list is
 * null if it was not set.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class CityBean {
    private List<CityListBean> city_list;

    public List<CityListBean> getCity_list() {
        return city_list;
    }

    public static class CityListBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
