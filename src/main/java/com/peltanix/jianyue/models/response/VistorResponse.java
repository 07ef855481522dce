/*
 * Reply holding one page of visitor rows: code and msg, then data.data as a list of VistorBean.
 * Each row holds only strings, age and time included, so counting or sorting needs the caller to
 * parse them.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * The users who looked at my profile (User/lookmy), one page.
 */
public class VistorResponse {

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
         * Null when the reply carries no list, and an empty list only when the JSON sends an empty
         * array, so callers check for both.
         */
        private List<VistorBean> data;

        public List<VistorBean> getData() {
            return data;
        }

        public static class VistorBean {

            private String user_id;
            private String nickname;
            private String avatar;
            private String age;
            private String address;
            /**
             * The raw time text as sent, with no format or time zone applied here.
             */
            private String createtime;

            public String getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAge() {
                return age;
            }

            public String getAddress() {
                return address;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
