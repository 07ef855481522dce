/*
 * Holds code, msg and one page as a list of DataBean2 entries, reached as getData().getData().
 * Each entry keeps a user's fields as Strings and lists its labels as objects with a name. Any
 * value missing from the reply reads as null.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * One page of users for the home lists and the search.
 */
public class MainResponse {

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
             * Every value from id down is a String, including sex, age and the flags. So compare
             * them with equals, for example "1".equals(getIs_zaixian()), which also returns false
             * on null instead of throwing.
             */
            private String id;
            private String nickname;
            private String avatar;
            private String sex;
            private String age;
            private String is_zaixian;
            private String is_shiming;
            private String address;
            /**
             * Already text, so it can be shown as it is. Sorting by it would need the coordinates
             * below instead.
             */
            private String distance_show;
            /**
             * Both coordinates are Strings and must be parsed before use. A null in either one
             * stops the pair from being used.
             */
            private String x_coordinates;
            private String y_coordinates;
            private String name;
            /**
             * The spelling ablnum is kept, matching FriendsResponse's user_ablnum. It is a single
             * String, not a list.
             */
            private String ablnum;
            /**
             * Label objects, not ids. Each one carries only a name, so joining them for display
             * means reading getName() from each entry.
             */
            private List<UserLabelIdsBean> user_label_ids;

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

            public String getIs_zaixian() {
                return is_zaixian;
            }

            public String getIs_shiming() {
                return is_shiming;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance_show() {
                return distance_show;
            }

            public String getX_coordinates() {
                return x_coordinates;
            }

            public String getY_coordinates() {
                return y_coordinates;
            }

            public String getName() {
                return name;
            }

            public String getAblnum() {
                return ablnum;
            }

            public List<UserLabelIdsBean> getUser_label_ids() {
                return user_label_ids;
            }

            /**
             * Holds just the label name. Other label types in these replies carry an id as well.
             */
            public static class UserLabelIdsBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
