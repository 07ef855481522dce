/*
 * Reply wrapper whose data carries one string, info, beside code and msg. A reply without data
 * leaves getData() null, so callers check it before calling getInfo().
 */
package com.peltanix.jianyue.models.response;

/**
 * Withdrawal rules text.
 */
public class TxConfigResponse {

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

        private String info;

        public String getInfo() {
            return info;
        }
    }
}
