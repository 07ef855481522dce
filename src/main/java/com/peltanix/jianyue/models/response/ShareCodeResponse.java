/*
 * Holds code, msg and a DataBean with a single link String. getData() is null when the reply has
 * no data part.
 */
package com.peltanix.jianyue.models.response;

/**
 * The user's invite link.
 */
public class ShareCodeResponse {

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
         * Used as it is. It is null if absent, so sharing or copying it needs a check first.
         */
        private String link;

        public String getLink() {
            return link;
        }
    }
}
