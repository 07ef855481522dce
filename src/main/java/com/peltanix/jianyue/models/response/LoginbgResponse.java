/*
 * Holds code, msg and a DataBean with a single image String. getData() is null when the reply has
 * no data part.
 */
package com.peltanix.jianyue.models.response;

/**
 * Background picture of the login screens.
 */
public class LoginbgResponse {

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
         * The image value as sent. It is null when absent, so a caller showing it needs a
         * fallback.
         */
        private String image;

        public String getImage() {
            return image;
        }
    }
}
