/*
 * Answer of getSharedDeviceInfo: a nested DeviceSync object plus a Permission string.
 */
package com.libhttp.entity;

public class GetSharedDeviceInfoResult extends HttpResult {
    private DeviceSync Device;
    private String Permission;

    public DeviceSync getDevice() {
        return Device;
    }

    public String getPermission() {
        return Permission;
    }
}
