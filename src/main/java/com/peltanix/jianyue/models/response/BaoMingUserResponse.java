/*
 * Holds one reply as an int code plus a DataBean whose list has one DataBean2 per signed-up user,
 * reached as getData().getData(). There are only getters, so every value is put in from outside
 * the class. If a part is absent, the object getter returns null and an int field reads 0.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

/**
 * One page of the users signed up for an article.
 */
public class BaoMingUserResponse {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no list, so check it before iterating or taking its size.
         */
        private List<DataBean2> data;

        public List<DataBean2> getData() {
            return data;
        }

        public static class DataBean2 {

            private int id;
            private String nickname;
            private String avatar;
            private int sex;
            private int age;
            /**
             * Flags, sex and age are ints here, so an absent value reads 0 rather than null,
             * unlike the String fields beside them.
             */
            private int is_vip;
            private int is_shiming;
            private String name;
            private String address;
            private String createtime;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSex() {
                return sex;
            }

            public int getAge() {
                return age;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getIs_shiming() {
                return is_shiming;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
