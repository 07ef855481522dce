// Stand-in for OkGo's model.Response: the body and HTTP code of a finished request.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;

    public Response(T body, int code) {
        this.body = body;
        this.code = code;
    }

    public T body() {
        return body;
    }

    /** HTTP status code, -1 when no answer came. */
    public int code() {
        return code;
    }
}
