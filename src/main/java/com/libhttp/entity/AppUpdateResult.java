/*
 * Carries the appUpdate answer; Gson fills Version and DownloadUrl from JSON keys with exactly
 * those names.
 */
package com.libhttp.entity;

public class AppUpdateResult extends HttpResult {
    private String Version;
    private String DownloadUrl;

    public String getVersion() {
        return Version;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }
}
