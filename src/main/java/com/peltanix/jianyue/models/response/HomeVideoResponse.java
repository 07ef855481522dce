/*
 * Holds code, msg and one page as a list of DataBean2 entries. Each entry pairs a poster's
 * user_id, nickname and avatar with an ImageBean holding the media. The page is reached as
 * getData().getData(), and a part missing from the reply reads null.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * One page of the home video list.
 */
public class HomeVideoResponse {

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

            /**
             * An int here, while MainResponse keeps its ids as Strings. Matching a video's poster
             * to a listed user needs a conversion one way or the other.
             */
            private int user_id;
            private String nickname;
            private String avatar;
            /**
             * An object holding both image and video_image, so one entry gives the media value and
             * its cover separately. It is null if absent.
             */
            private ImageBean image;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public ImageBean getImage() {
                return image;
            }

            public static class ImageBean {

                private String image;
                private String video_image;

                public String getImage() {
                    return image;
                }

                public String getVideo_image() {
                    return video_image;
                }
            }
        }
    }
}
