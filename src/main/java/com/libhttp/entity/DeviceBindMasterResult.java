/*
 * Answer of deviceBindMaster, with only HttpResult's error_code and error.
 */
package com.libhttp.entity;

public class DeviceBindMasterResult extends HttpResult {
}
