/*
 * One device's permission string, read as getPermission data and as list entries.
 */
package com.libhttp.entity;

public class VasPermissionResult extends HttpResult {
    private String device_id;
    private String permission;

    public String getDevice_id() {
        return device_id;
    }

    public String getPermission() {
        return permission;
    }
}
