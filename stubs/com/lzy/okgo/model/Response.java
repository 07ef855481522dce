// Stand-in for OkGo's model.Response: the body, HTTP code and failure of a finished request.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** HTTP status code, -1 when no answer came. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
