/*
 * Both fields have only getters; code stays 0 and msg null until a reply fills them.
 */
package com.peltanix.jianyue.models.response;

/**
 * Reply that carries only code and msg.
 */
public class ActionResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
