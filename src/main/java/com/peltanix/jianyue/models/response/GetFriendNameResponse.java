/*
 * Holds a reply's code and a DataBean with just a nickname and an avatar. Both getters return null
 * when the reply or its data part is absent.
 */
package com.peltanix.jianyue.models.response;

/**
 * Name and avatar of a chat partner.
 */
public class GetFriendNameResponse {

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
         * There is no id here, so the caller must already know which partner was asked for.
         */
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
