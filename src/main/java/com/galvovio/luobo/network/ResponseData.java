/*
 * Gson-filled envelope for app API replies: backdata payload, msg, and a code where 0 means
 * success.
 */
package com.galvovio.luobo.network;

public class ResponseData <T>{
    public static final int CODE_SUCCESS = 0;
    private T backdata;
    private String msg;
    private int code;

    /**
     * A reply with no code field leaves the int at 0, so it counts as success.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public T getData(){
        return backdata;
    }

    public String getMsg(){
        return msg;
    }

    public int getCode(){
        return code;
    }
}
