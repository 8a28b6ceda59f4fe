/*
 * Answer of getDevicePwd, carrying the DevicePassword string from the JSON.
 */
package com.libhttp.entity;

public class GetDevicePwdResult extends HttpResult {
    private String DevicePassword;

    public String getDevicePassword() {
        return DevicePassword;
    }
}
