/*
 * Answer of modifyPermission, with only HttpResult's error_code and error.
 */
package com.libhttp.entity;

public class ModifyPermissionResult extends HttpResult {
}
