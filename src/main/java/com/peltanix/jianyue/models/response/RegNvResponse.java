/*
 * Holds code, msg and a DataBean with one kfwx String. getData() is null when the reply has no
 * data part.
 */
package com.peltanix.jianyue.models.response;

/**
 * Reply to a woman's profile: the service WeChat id.
 */
public class RegNvResponse {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as sent, and null when absent. Any use of it needs that null check.
         */
        private String kfwx;

        public String getKfwx() {
            return kfwx;
        }
    }
}
