/*
 * Answer of loadDeviceInfo; DeviceList entries are parsed as DeviceSync objects.
 */
package com.libhttp.entity;

import java.util.List;

public class LoadDeviceResult extends HttpResult {
    private List<DeviceSync> DeviceList;

    public List<DeviceSync> getDeviceList() {
        return DeviceList;
    }
}
