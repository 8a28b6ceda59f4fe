/*
 * One cloud alarm message, read as VasBaseResult data by loadCloudMsgList and getCloudMsgDetail.
 */
package com.libhttp.entity;

public class VasCloudAlarmResult extends HttpResult {
    private String msgid;
    private String device_id;
    private String message;
    /**
     * A String field, so Gson keeps a numeric JSON value as its text, e.g. 42 as "42".
     */
    private String n_timestamp;
    private String read;

    public String getMsgid() {
        return msgid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getMessage() {
        return message;
    }

    public String getN_timestamp() {
        return n_timestamp;
    }

    public String getRead() {
        return read;
    }
}
