/*
 * Answer shared by addDevice, modifyDevice and deleteDevice, with only error fields.
 */
package com.libhttp.entity;

public class OptionDeviceResult extends HttpResult {
}
