/*
 * Holds ver, whose int code and url string describe a version; code is 0 when absent.
 */
package com.galvovio.luobo.bean;

public class VersionBean {
    private VerBean ver;

    public VerBean getVer() {
        return ver;
    }

    public static class VerBean {
        private int code;
        private String url;

        public int getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }
    }
}
