/*
 * Data of queryAllDeviceVasPermission; each list entry is a VasPermissionResult.
 */
package com.libhttp.entity;

import java.util.List;

public class VasDevicePermissionListResult extends HttpResult {
    private List<VasPermissionResult> list;

    public List<VasPermissionResult> getList() {
        return list;
    }
}
