/*
 * Holds the min and max bounds as strings; nothing here parses them.
 */
package com.galvovio.luobo.bean;

public class MyRechargeBean {
    private String min;
    private String max;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }
}
