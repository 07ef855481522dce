/*
 * Reply wrapper with code, msg and a data object holding one field, fullurl. getData() is null
 * when the reply has no data, so check it before reading the URL.
 */
package com.peltanix.jianyue.models.response;

/**
 * Reply to a file upload: the full URL of the stored file.
 */
public class UploadPicBean {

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

        private String fullurl;

        public String getFullurl() {
            return fullurl;
        }
    }
}
