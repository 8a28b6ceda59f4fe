/*
 * Selects where HttpMethods sends requests: the registrant's host, or a debug host.
 */
package com.libhttp.entity;

public enum HttpMode {
    RELEASE,
    DEBUG,
    ADDED_SERVER_DEBUG
}
