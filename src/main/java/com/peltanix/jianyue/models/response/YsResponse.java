/*
 * Reply with the privacy switches: data.config holds three int flags. A missing key leaves its
 * flag at 0, the same value as off, so an absent switch reads as off.
 */
package com.peltanix.jianyue.models.response;

/**
 * Privacy settings (1 on, 0 off).
 */
public class YsResponse {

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

        public static class ConfigBean {

            /**
             * The flags are ints, not booleans, so test them against 1 instead of treating any
             * non-zero value as on.
             */
            private int album_money;
            private int don_index_show;
            private int distance_show;

            public int getAlbum_money() {
                return album_money;
            }

            public int getDon_index_show() {
                return don_index_show;
            }

            public int getDistance_show() {
                return distance_show;
            }
        }
    }
}
