/*
 * Holds one profile reply as code, msg and a DataBean that gathers the user's info object, several
 * text values and four lists: photos, labels, posts and videos. Each part hangs off getData() and
 * is reached through its own getter. Nearly every value is a String, including ids, ages, flags
 * and amounts, so numeric use needs parsing by the caller. Any absent part reads as null, and so
 * does any absent list.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * A user's profile page: info, photos, labels, articles and videos.
 */
public class FriendsResponse {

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

        /**
         * Null if the reply has no info block, so check getUser_info() before reading name, avatar
         * or location from it.
         */
        private UserInfoBean user_info;
        private String key_c;
        /**
         * Kept as text. Comparing or adding these amounts needs a parse, and a parse of null
         * fails, so test for null first.
         */
        private String look_money;
        private String album_money;
        private String fufei;
        /**
         * The spelling user_ablnum is carried through to getUser_ablnum(). Each entry is an
         * ImageBean with its own state strings.
         */
        private List<ImageBean> user_ablnum;
        private List<UserLebelBean> user_lebel;
        /**
         * Entries are UserDongtaiBean, so each post carries every field of the feed type plus a
         * date.
         */
        private List<UserDongtaiBean> user_dongtai;
        private List<UserVideoBean> user_video;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public String getKey_c() {
            return key_c;
        }

        public String getLook_money() {
            return look_money;
        }

        public String getAlbum_money() {
            return album_money;
        }

        public String getFufei() {
            return fufei;
        }

        public List<ImageBean> getUser_ablnum() {
            return user_ablnum;
        }

        public List<UserLebelBean> getUser_lebel() {
            return user_lebel;
        }

        public List<UserDongtaiBean> getUser_dongtai() {
            return user_dongtai;
        }

        public List<UserVideoBean> getUser_video() {
            return user_video;
        }

        /**
         * Every value here is a String, even id, age, the flags and the two coordinates. For
         * example, reading age as a number needs Integer.parseInt(getAge()), which throws
         * NumberFormatException when the value is null or not digits.
         */
        public static class UserInfoBean {

            private String id;
            private String nickname;
            private String avatar;
            private String sex;
            private String age;
            private String is_vip;
            private String is_shiming;
            private String is_zaixian;
            private String address;
            /**
             * x_coordinates and y_coordinates come as a pair of Strings and must both be parsed
             * before any distance maths. Either one may be null when absent.
             */
            private String x_coordinates;
            private String y_coordinates;
            private String zhi_name;
            private String height;
            private String weight;
            private String wx;
            /**
             * audio and seconds travel together as text. seconds must be parsed before use as a
             * length, and both are null when the user has no recording.
             */
            private String audio;
            private String seconds;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public String getIs_vip() {
                return is_vip;
            }

            public String getIs_shiming() {
                return is_shiming;
            }

            public String getIs_zaixian() {
                return is_zaixian;
            }

            public String getAddress() {
                return address;
            }

            public String getX_coordinates() {
                return x_coordinates;
            }

            public String getY_coordinates() {
                return y_coordinates;
            }

            public String getZhi_name() {
                return zhi_name;
            }

            public String getHeight() {
                return height;
            }

            public String getWeight() {
                return weight;
            }

            public String getWx() {
                return wx;
            }

            public String getAudio() {
                return audio;
            }

            public String getSeconds() {
                return seconds;
            }
        }

        /**
         * All five values are Strings, so status, is_status and is_self are compared as text, not
         * as ints or booleans.
         */
        public static class ImageBean {

            private String id;
            private String image;
            private String status;
            private String is_status;
            private String is_self;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getStatus() {
                return status;
            }

            public String getIs_status() {
                return is_status;
            }

            public String getIs_self() {
                return is_self;
            }
        }

        /**
         * Carries only the label's name, with no id, unlike LabelResponse's LabelBean.
         */
        public static class UserLebelBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * A post on the profile: the feed's post plus its date.
         */
        public static class UserDongtaiBean extends ArticleListResponse.DataBean.DataDto {

            /**
             * Added on top of every field inherited from ArticleListResponse.DataBean.DataDto, so
             * a change to that class changes the shape of each profile post too.
             */
            private String date;

            public String getDate() {
                return date;
            }
        }

        /**
         * image is an object, not a String. The cover is reached as getImage().getVideo_image(),
         * which throws if image is null.
         */
        public static class UserVideoBean {

            private String id;
            private VideoImageBean image;

            public String getId() {
                return id;
            }

            public VideoImageBean getImage() {
                return image;
            }

            public static class VideoImageBean {

                /**
                 * The only value kept per video image. HomeVideoResponse's ImageBean also has an
                 * image field, but this one does not.
                 */
                private String video_image;

                public String getVideo_image() {
                    return video_image;
                }
            }
        }
    }
}
