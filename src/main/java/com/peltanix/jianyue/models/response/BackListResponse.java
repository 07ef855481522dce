/*
 * Read-only reply wrapper: code and msg at the top level, and the page's entries under data.data,
 * each with an id, nickname and avatar.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * One page of the blacklist.
 */
public class BackListResponse {

    private int code;
    private String msg;
    /**
     * The outer data object wraps the list, so callers reach the entries through
     * getData().getData(); that list is null unless the reply fills it.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTO2> data;

        public List<DataDTO2> getData() {
            return data;
        }

        public static class DataDTO2 {

            private int id;
            private String nickname;
            private String avatar;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
