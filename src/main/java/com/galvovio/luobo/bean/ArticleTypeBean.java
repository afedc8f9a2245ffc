/*
 * Holds a list of article categories as id and title pairs, read through getters only.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class ArticleTypeBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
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
