/*
 * Holds one device's ID, name, password and modify time, all as strings; HttpMethods sends it as
 * Gson JSON and reads it back inside device lists.
 */
package com.libhttp.entity;

/**
 * One device of the account's device list, as the server keeps it.
 */
public class DeviceSync {
    private String DeviceID;
    private String DeviceName;
    private String DevicePassword;
    private String ModifyTime;

    /**
     * Gson builds the DeviceSync entries of LoadDeviceResult and GetSharedDeviceInfoResult without
     * calling this constructor, filling the fields by their exact names.
     */
    public DeviceSync(String DeviceID, String DeviceName, String DevicePassword, String ModifyTime) {
        this.DeviceID = DeviceID;
        this.DeviceName = DeviceName;
        this.DevicePassword = DevicePassword;
        this.ModifyTime = ModifyTime;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getDevicePassword() {
        return DevicePassword;
    }

    public String getModifyTime() {
        return ModifyTime;
    }
}
