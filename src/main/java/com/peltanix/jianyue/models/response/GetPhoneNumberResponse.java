/*
 * Holds code, msg and a DataBean with the resolved mobile number as a String. getData() is null
 * when the reply has no data part.
 */
package com.peltanix.jianyue.models.response;

/**
 * The phone number behind a one-tap login token.
 */
public class GetPhoneNumberResponse {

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
         * A String, so leading digits and any prefix stay as sent. It is null if absent.
         */
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
