/*
 * Reply wrapper with the page's feed items under data.data and the banner entries under
 * data.banner. Feed items are read-only apart from four fields, give_num, give_flag, sign_num and
 * sign_flag, whose setters let a screen change them in place on the item it already holds.
 */
package com.peltanix.jianyue.models.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of articles (and the feed banner); an article travels to its detail screen as
 * a Serializable.
 */
public class ArticleListResponse {

    private int code;
    private String msg;
    /**
     * The items are reached through getData().getData(), one level below the top-level code and
     * msg.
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

        private List<DataDto> data;
        private List<BannerBean> banner;

        public List<DataDto> getData() {
            return data;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        /**
         * Every field is a primitive, a String or a List of String, so this item's own state can
         * be written out as it stands.
         */
        public static class DataDto implements Serializable {

            private int id;
            private int user_id;
            private String nickname;
            private String avatar;
            private String sex;
            /**
             * is_shiming is kept as a String, not a boolean, so callers compare it as text.
             */
            private String is_shiming;
            /**
             * createtime and addtime stay as the strings received; nothing here parses them.
             */
            private String createtime;
            private String content;
            private String name;
            private String address;
            private String addtime;
            private String tiaojian_name;
            /**
             * Not initialised here, so it is null unless the reply fills it.
             */
            private List<String> images;
            private int give_num;
            private int give_flag;
            private int sign_num;
            private int sign_flag;
            private int guo_flag;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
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

            public String getIs_shiming() {
                return is_shiming;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getTiaojian_name() {
                return tiaojian_name;
            }

            public List<String> getImages() {
                return images;
            }

            public int getGive_num() {
                return give_num;
            }

            /**
             * Only these four setters exist, so any other field keeps the value it had when the
             * item was read.
             */
            public void setGive_num(int give_num) {
                this.give_num = give_num;
            }

            public int getGive_flag() {
                return give_flag;
            }

            public void setGive_flag(int give_flag) {
                this.give_flag = give_flag;
            }

            public int getSign_num() {
                return sign_num;
            }

            public void setSign_num(int sign_num) {
                this.sign_num = sign_num;
            }

            public int getSign_flag() {
                return sign_flag;
            }

            public void setSign_flag(int sign_flag) {
                this.sign_flag = sign_flag;
            }

            public int getGuo_flag() {
                return guo_flag;
            }
        }

        public static class BannerBean {

            /**
             * The banner's image and link are both kept as plain strings; nothing here checks or
             * parses them.
             */
            private String image;
            private String link;

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
