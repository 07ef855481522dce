/*
 * Holds code, msg and a DataBean wrapping a ConfigBean of six int switches, reached as
 * getData().getConfig().
 */
package com.peltanix.jianyue.models.response;

/**
 * Notification settings (1 on, 0 off).
 */
public class MsgConfigResponse {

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

        private ConfigBean config;

        public ConfigBean getConfig() {
            return config;
        }

        /**
         * Each switch is an int, so one missing from the reply reads 0, the same as off.
         */
        public static class ConfigBean {

            /**
             * Names are kept as sent. A setting sent back for saving must use the same name to
             * line up with its switch.
             */
            private int siliao;
            private int tongcheng;
            private int xitong;
            private int shouyi;
            private int lookmy;
            private int baoming;

            public int getSiliao() {
                return siliao;
            }

            public int getTongcheng() {
                return tongcheng;
            }

            public int getXitong() {
                return xitong;
            }

            public int getShouyi() {
                return shouyi;
            }

            public int getLookmy() {
                return lookmy;
            }

            public int getBaoming() {
                return baoming;
            }
        }
    }
}
