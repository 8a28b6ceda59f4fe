/*
 * Answer of getDeviceBindedStatus, with BindStatus taken from the same-named JSON key.
 */
package com.libhttp.entity;

public class DeviceBindedStatusResult extends HttpResult {
    private String BindStatus;

    public String getBindStatus() {
        return BindStatus;
    }
}
