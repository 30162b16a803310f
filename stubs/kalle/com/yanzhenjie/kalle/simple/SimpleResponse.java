/*
 * Stand-in for Kalle's response (see Kalle.java): a 2xx body is succeed(), any other is failed().
 */
package com.yanzhenjie.kalle.simple;

public class SimpleResponse<S, F> {
    private final int code;
    private final Object body;

    public SimpleResponse(int code, Object body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSucceed() {
        return code >= 200 && code < 300;
    }

    @SuppressWarnings("unchecked")
    public S succeed() {
        return isSucceed() ? (S) body : null;
    }

    @SuppressWarnings("unchecked")
    public F failed() {
        return isSucceed() ? null : (F) body;
    }
}
