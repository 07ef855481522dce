/*
 * Holds code, msg and a DataBean with three balance values and one page of LogBean entries. Every
 * amount is a String, so arithmetic or comparison needs parsing by the caller. Absent parts read
 * as null.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * Wallet balance with one page of its log.
 */
public class MoneyLogResponse {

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
         * user_money, user_score and keyong_money are separate Strings. Showing one does not
         * require the others, but each must be checked for null before parsing.
         */
        private String user_money;
        private String user_score;
        private String keyong_money;
        /**
         * One page only. Loading more pages means adding each new page's entries to what is
         * already held.
         */
        private List<LogBean> log;

        public String getUser_money() {
            return user_money;
        }

        public String getUser_score() {
            return user_score;
        }

        public String getKeyong_money() {
            return keyong_money;
        }

        public List<LogBean> getLog() {
            return log;
        }

        public static class LogBean {

            private String memo;
            private String createtime;
            /**
             * Kept as text. Whether an entry adds or takes away is decided by comparing this
             * String, not by the sign of money.
             */
            private String flag;
            /**
             * money and score are separate Strings in each entry, and either can be null when
             * absent.
             */
            private String money;
            private String score;

            public String getMemo() {
                return memo;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getFlag() {
                return flag;
            }

            public String getMoney() {
                return money;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
