package com.libhttp.subscribers;

/**
 * Receives the answer of one request. Both methods are called on the request's worker thread.
 */
public interface SubscriberListener<T> {
    /** The server answered with no error_code, or "0"; result is its answer parsed into T. */
    void onNext(T result);

    /**
     * The server answered with another error_code (throwable is null), or the request failed
     * (error_code is null).
     */
    void onError(String error_code, Throwable throwable);
}
