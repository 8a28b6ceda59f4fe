package com.libhttp.request;

import com.libhttp.entity.DeviceSync;

/**
 * The device that the master account binds, or whose password it updates.
 */
public class MasterDeviceSync {
    private final DeviceSync deviceSync;

    /**
     * Set once here; a null DeviceSync is not rejected.
     */
    public MasterDeviceSync(DeviceSync deviceSync) {
        this.deviceSync = deviceSync;
    }

    public DeviceSync getDeviceSync() {
        return deviceSync;
    }
}
