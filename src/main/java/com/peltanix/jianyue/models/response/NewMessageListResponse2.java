/*
 * Holds code and one page as a flat list of DataBean2 messages, reached as getData().getData().
 * The entries have the same two fields as NewMessageListResponse's SystemBean, without its extra
 * nesting.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * One page of platform messages.
 */
public class NewMessageListResponse2 {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        /**
         * content and createtime are both Strings and are null when absent.
         */
        public static class DataBean2 {

            private String content;
            private String createtime;

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
