/*
 * Reply wrapper whose data holds a single url string beside code and msg. getData() is null when
 * the reply has no data, so check it before reading the url.
 */
package com.peltanix.jianyue.models.response;

/**
 * URL of a web page (service, rules).
 */
public class WebServiceResponse {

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

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
