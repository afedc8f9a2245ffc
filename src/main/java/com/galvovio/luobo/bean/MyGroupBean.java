/*
 * Holds the user's own record and a group list, each with nickname, username and rettime strings
 * read through getters only.
 */
package com.galvovio.luobo.bean;

import java.util.List;

public class MyGroupBean {
    private UserinfoBean userinfo;
    private List<GroupListBean> group_list;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public List<GroupListBean> getGroup_list() {
        return group_list;
    }

    public static class UserinfoBean {
        private String nickname;
        private String username;
        private String rettime;

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getRettime() {
            return rettime;
        }
    }

    /**
     * Has the same fields as UserinfoBean but is a separate type; MyCustomerBean reuses it for the
     * items of its list.
     */
    public static class GroupListBean {
        private String nickname;
        private String username;
        private String rettime;

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getRettime() {
            return rettime;
        }
    }
}
