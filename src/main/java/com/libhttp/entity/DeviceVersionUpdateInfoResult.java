/*
 * Answer of getDeviceVersionUpdateInfo, carrying UpdateInfo as a single string.
 */
package com.libhttp.entity;

public class DeviceVersionUpdateInfoResult extends HttpResult {
    private String UpdateInfo;

    public String getUpdateInfo() {
        return UpdateInfo;
    }
}
