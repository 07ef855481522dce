/*
 * Holds code, msg and a DataBean whose list has one CateBean per category. The list is reached as
 * getData().getData() and is null when absent.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * The report categories (Jubao/jubaocate).
 */
public class ReportCateResponse {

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

        private List<CateBean> data;

        public List<CateBean> getData() {
            return data;
        }

        public static class CateBean {

            /**
             * An int, so an absent id reads 0. The id, not the name, identifies the chosen
             * category.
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
