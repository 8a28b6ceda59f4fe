package com.libhttp.entity;

/**
 * The answer of a cloud (vas) service, whose payload is in data.
 */
public class VasBaseResult<T> extends HttpResult {
    /**
     * Callers read this through a TypeToken so that Gson knows T; read through a raw class, data
     * would not be the payload class.
     */
    private T data;

    public T getData() {
        return data;
    }
}
