/*
 * Holds code, msg and a list of DataDTO2 videos, reached as getData().getData(). Each entry has an
 * id, an ImageDTO cover and an audit String. Entries can also be built in code through the
 * constructors shown.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * The user's own videos.
 */
public class MyVideosResponse {

    private int code;
    private String msg;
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

            private String id;
            private ImageDTO image;
            private String audit;

            /**
             * Leaves id, image and audit all null.
             */
            public DataDTO2() {
            }

            /**
             * Stores the given ImageDTO reference as it is, so later changes made through that
             * reference show up in this entry.
             */
            public DataDTO2(String id, ImageDTO image, String audit) {
                this.id = id;
                this.image = image;
                this.audit = audit;
            }

            public String getId() {
                return id;
            }

            public ImageDTO getImage() {
                return image;
            }

            public String getAudit() {
                return audit;
            }

            /**
             * Holds only the cover. Read it as getImage().getVideo_image() after checking that
             * getImage() is not null.
             */
            public static class ImageDTO {

                private String video_image;

                public String getVideo_image() {
                    return video_image;
                }
            }
        }
    }
}
