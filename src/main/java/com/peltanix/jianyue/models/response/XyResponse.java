/*
 * Holds a server reply as plain getter and setter beans: a status code, message and time string at
 * the top, plus a nested DataBean whose fields are strings and one list of strings. Nothing is
 * validated or converted, so every value stays exactly as set, and any field that is never set
 * stays null. Callers read the reply through getData() and then the DataBean getters.
 */
package com.peltanix.jianyue.models.response;

import java.util.List;

public class XyResponse {

    /**
     * Boxed Integer, so it is null until set; unboxing a null code into an int throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    private String time;
    /**
     * Stays null when no data block was set, so getData() callers must check it before calling
     * DataBean getters.
     */
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created and filled without an outer XyResponse instance.
     */
    public static class DataBean {

        private String user_rmissions;
        private String privacy_rmissions;
        private String addresspe_rmissions;
        private String album_rmissions;
        private String mp3_rmissions;
        private String camera_rmissions;
        private String common_rmissions;
        /**
         * Only list-typed field. The setter stores the caller's list, and the getter hands back
         * that same reference, so edits made through either one change the bean.
         */
        private List<String> can_rmissions;

        public List<String> getCan_rmissions() {
            return can_rmissions;
        }

        public void setCan_rmissions(List<String> can_rmissions) {
            this.can_rmissions = can_rmissions;
        }

        public String getUser_rmissions() {
            return user_rmissions;
        }

        public void setUser_rmissions(String user_rmissions) {
            this.user_rmissions = user_rmissions;
        }

        public String getPrivacy_rmissions() {
            return privacy_rmissions;
        }

        public void setPrivacy_rmissions(String privacy_rmissions) {
            this.privacy_rmissions = privacy_rmissions;
        }

        public String getAddresspe_rmissions() {
            return addresspe_rmissions;
        }

        public void setAddresspe_rmissions(String addresspe_rmissions) {
            this.addresspe_rmissions = addresspe_rmissions;
        }

        public String getAlbum_rmissions() {
            return album_rmissions;
        }

        public void setAlbum_rmissions(String album_rmissions) {
            this.album_rmissions = album_rmissions;
        }

        public String getMp3_rmissions() {
            return mp3_rmissions;
        }

        public void setMp3_rmissions(String mp3_rmissions) {
            this.mp3_rmissions = mp3_rmissions;
        }

        public String getCamera_rmissions() {
            return camera_rmissions;
        }

        public void setCamera_rmissions(String camera_rmissions) {
            this.camera_rmissions = camera_rmissions;
        }

        public String getCommon_rmissions() {
            return common_rmissions;
        }

        public void setCommon_rmissions(String common_rmissions) {
            this.common_rmissions = common_rmissions;
        }
    }
}
