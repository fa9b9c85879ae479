package com.talrera.lib.http;

/**
 * The result of a request, read as the type asked for.
 */
public class TalreraResponse<T> {
    private final T result;

    public TalreraResponse(T result) {
        this.result = result;
    }

    public T get() {
        return result;
    }
}
