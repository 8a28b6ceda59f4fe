/*
 * Error fields shared by the answer classes; a subclass reaches onNext only when error_code is
 * absent or "0".
 */
package com.libhttp.entity;

public class HttpResult {
    private String error_code;
    private String error;

    public String getError_code() {
        return error_code;
    }

    public String getError() {
        return error;
    }
}
