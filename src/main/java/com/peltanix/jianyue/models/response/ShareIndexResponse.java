/*
 * Holds code, msg and a DataBean with two parts side by side: an InfoBean of totals and a list of
 * DataBean2 invited users. Every value is a String, so sums or comparisons need parsing.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * Invite rewards and the invited users.
 */
public class ShareIndexResponse {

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
         * info and data come from the same reply but have no link to each other. The totals in
         * info are not worked out from the list here.
         */
        private InfoBean info;
        private List<DataBean2> data;

        public InfoBean getInfo() {
            return info;
        }

        public List<DataBean2> getData() {
            return data;
        }

        public static class InfoBean {

            /**
             * one, two, num and allmoney are separate Strings, and any of them is null when
             * absent.
             */
            private String one;
            private String two;
            private String num;
            private String allmoney;

            public String getOne() {
                return one;
            }

            public String getTwo() {
                return two;
            }

            public String getNum() {
                return num;
            }

            public String getAllmoney() {
                return allmoney;
            }
        }

        /**
         * One invited user per entry, with their own effective_num and allmoney.
         */
        public static class DataBean2 {

            private String nickname;
            private String avatar;
            private String effective_num;
            /**
             * Shares its name with InfoBean's allmoney but is held for each user. Adding up these
             * values must not be confused with the total in info.
             */
            private String allmoney;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getEffective_num() {
                return effective_num;
            }

            public String getAllmoney() {
                return allmoney;
            }
        }
    }
}
