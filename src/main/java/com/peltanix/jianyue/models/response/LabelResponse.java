/*
 * Holds code, msg and a DataBean whose list has one LabelBean per label. getData().getData() is
 * null when there is no list.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * The labels to choose from (User/label).
 */
public class LabelResponse {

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

        private List<LabelBean> data;

        public List<LabelBean> getData() {
            return data;
        }

        public static class LabelBean {

            /**
             * An int, so an absent id reads 0. Keep the id, not the name, when a chosen label has
             * to be identified.
             */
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
