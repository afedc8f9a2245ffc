/*
 * Wraps the user's profile under userinfo: id, names, the balance, bank fields, sfzcard, group_id,
 * server_tel and a paypass_statey value. Every field is a string except paypass_statey, and the
 * values can only be read through getters.
 */
package com.galvovio.luobo.bean;

public class UserInfoBean {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private String id;
        private String nickname;
        private String username;
        private String money;
        private String bank_name;
        private String bank_card;
        private String bank_sub;
        private String sfzcard;
        private String group_id;
        private String server_tel;
        /**
         * The only int field; it defaults to 0 when absent, so a 0 cannot be told apart from a
         * missing value.
         */
        private int paypass_statey;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getMoney() {
            return money;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_card() {
            return bank_card;
        }

        public String getBank_sub() {
            return bank_sub;
        }

        public String getSfzcard() {
            return sfzcard;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getServer_tel() {
            return server_tel;
        }

        public int getPaypass_statey() {
            return paypass_statey;
        }
    }
}
