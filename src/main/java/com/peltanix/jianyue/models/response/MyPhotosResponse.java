/*
 * Holds code, msg and a list of DataBean2 photos, reached as getData().getData(). An entry can
 * also be built in code through the constructors, so parsed and locally made photos can share one
 * list.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * The user's own photos.
 */
public class MyPhotosResponse {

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

        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public static class DataBean2 {

            private String id;
            private String image;
            private String status;
            /**
             * A String, so compare it with equals. It is null on entries made with the empty
             * constructor.
             */
            private String audit;

            /**
             * Leaves every field null.
             */
            public DataBean2() {
            }

            /**
             * Copies only id, image, status and audit into the new entry.
             */
            public DataBean2(String id, String user_id, String image, String status, String audit, String createtime) {
                this.id = id;
                this.image = image;
                this.status = status;
                this.audit = audit;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getStatus() {
                return status;
            }

            public String getAudit() {
                return audit;
            }
        }
    }
}
