/*
 * Answer of updateDevicePwd, with only HttpResult's error_code and error.
 */
package com.libhttp.entity;

public class UpdateDevicePwdResult extends HttpResult {
}
