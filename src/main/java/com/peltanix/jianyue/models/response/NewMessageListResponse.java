/*
 * Holds code and a nested DataBean, InfoBean and SystemBean with one message's content and
 * createtime. It is reached as getData().getInfo().getSystem().
 */
package com.peltanix.jianyue.models.response;

/**
 * The latest platform message.
 */
public class NewMessageListResponse {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            /**
             * Three levels down from the reply. Any of getData(), getInfo() or getSystem() may
             * return null, so each step needs a check.
             */
            private SystemBean system;

            public SystemBean getSystem() {
                return system;
            }

            public static class SystemBean {

                private String content;
                /**
                 * A String shown as it was sent. Ordering by time would need it parsed first.
                 */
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
}
