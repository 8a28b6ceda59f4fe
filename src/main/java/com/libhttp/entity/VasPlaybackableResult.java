/*
 * One startTime entry from the list returned by queryPlaybackableList.
 */
package com.libhttp.entity;

public class VasPlaybackableResult extends HttpResult {
    private String startTime;

    public String getStartTime() {
        return startTime;
    }
}
