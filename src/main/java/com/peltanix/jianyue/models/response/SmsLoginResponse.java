/*
 * Holds a parsed login reply: code and msg give the outcome, and data carries the session token
 * with an int flag, which reads 0 whenever nothing sets it.
 */
package com.peltanix.jianyue.models.response;

/**
 * Login reply: the token, and flag for a new user.
 */
public class SmsLoginResponse {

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

        private int flag;
        private String token;

        public int getFlag() {
            return flag;
        }

        public String getToken() {
            return token;
        }
    }
}
