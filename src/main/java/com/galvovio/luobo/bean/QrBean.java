/*
 * Holds two strings from a response: user_id and share_pic.
 */
package com.galvovio.luobo.bean;

public class QrBean {
    private String user_id;
    private String share_pic;

    public String getUser_id() {
        return user_id;
    }

    public String getShare_pic() {
        return share_pic;
    }
}
