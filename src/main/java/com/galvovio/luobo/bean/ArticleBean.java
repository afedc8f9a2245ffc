/*
 * Holds a list of articles, each with an id, title, url and addtime string; the fields have only
 * getters, so they are filled reflectively.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class ArticleBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String id;
        private String title;
        private String url;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
