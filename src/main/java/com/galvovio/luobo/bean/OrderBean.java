package com.galvovio.luobo.bean;

/**
 * Holds a signlink string, the only value this type carries.
 */
public class OrderBean {
    private String signlink;

    public String getSignlink() {
        return signlink;
    }
}
