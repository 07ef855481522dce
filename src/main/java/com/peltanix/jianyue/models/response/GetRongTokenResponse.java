/*
 * Holds code, msg and a DataBean that wraps a second DataBean2, which carries the token and the
 * user id. Reading the token takes getData().getData().getToken().
 */
package com.peltanix.jianyue.models.response;

/**
 * The chat token and chat user id of the logged-in user.
 */
public class GetRongTokenResponse {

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
         * A second nesting level. Both getData() calls can return null, so each one needs a check
         * before getToken() or getUserId().
         */
        private DataBean2 data;

        public DataBean2 getData() {
            return data;
        }

        public static class DataBean2 {

            private String token;
            /**
             * A String, unlike the int ids in some other replies, so compare it with equals and
             * not ==.
             */
            private String userId;

            public String getToken() {
                return token;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
