/*
 * Read-only reply wrapper: code and msg at the top level, and the category list nested one level
 * down, each entry an id with a display name.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * The themes a post can have (Userdynamic/zhuti).
 */
public class ArticleCategoryResponse {

    private int code;
    private String msg;
    /**
     * The outer data is an object that holds the list, not the list itself, so callers reach the
     * entries through getData().getData().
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

        private List<CategoryBean> data;

        public List<CategoryBean> getData() {
            return data;
        }

        public static class CategoryBean {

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
