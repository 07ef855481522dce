/*
 * Keeps code and msg with the pay parameters held in data as one String rather than a nested
 * object, so any parsing of them happens in the caller.
 */
package com.peltanix.jianyue.models.response;

/**
 * A new order: data is the pay parameters as text (WeChat JSON or the Alipay order string).
 */
public class CreateOrderResponse {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
