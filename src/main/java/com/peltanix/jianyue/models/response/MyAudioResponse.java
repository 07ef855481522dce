/*
 * Holds code, msg and a DataBean wrapping an InfoBean with the recording's id, audit state,
 * seconds and image. It is reached as getData().getInfo(), which is null when there is no
 * recording.
 */
package com.peltanix.jianyue.models.response;

/**
 * The user's own voice recording.
 */
public class MyAudioResponse {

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

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            private int id;
            /**
             * An int here, while MyPhotosResponse and MyVideosResponse hold audit as a String.
             * Compare it with ==, not equals.
             */
            private int audit;
            /**
             * Text, so a length in seconds must be parsed first. Parsing null fails.
             */
            private String seconds;
            private String image;

            public int getId() {
                return id;
            }

            public int getAudit() {
                return audit;
            }

            public String getSeconds() {
                return seconds;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
