/*
 * Holds only the data part of a reply, with no code or msg fields of its own: one user's id,
 * nickname, avatar and status.
 */
package com.peltanix.jianyue.models.response;

/**
 * A user pushed to this one (reply code 402).
 */
public class TuiSongResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int user_id;
        private String nickname;
        private String avatar;
        /**
         * The status is a raw int, and nothing here gives its values any meaning.
         */
        private int status;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getStatus() {
            return status;
        }
    }
}
