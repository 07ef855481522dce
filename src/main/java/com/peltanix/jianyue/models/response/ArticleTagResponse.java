/*
 * Read-only reply wrapper: code and msg at the top level, and the tag list nested one level down,
 * each tag an id with a display name.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * The conditions a post can set (Userdynamic/tiaojian).
 */
public class ArticleTagResponse {

    private int code;
    private String msg;
    /**
     * The outer data object holds the list, so the tags are reached through getData().getData().
     */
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

        private List<TagBean> data;

        public List<TagBean> getData() {
            return data;
        }

        public static class TagBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
