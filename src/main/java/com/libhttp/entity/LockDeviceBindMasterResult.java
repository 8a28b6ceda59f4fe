/*
 * Answer of lockDeviceBindMaster, with only HttpResult's error_code and error.
 */
package com.libhttp.entity;

public class LockDeviceBindMasterResult extends HttpResult {
}
