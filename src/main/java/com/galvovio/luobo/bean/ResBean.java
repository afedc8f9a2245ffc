/*
 * Holds the token string of a response and nothing else.
 */
package com.galvovio.luobo.bean;

public class ResBean {
    private String token;

    public String getToken() {
        return token;
    }
}
