/*
 * One startTime-endTime pair from the list returned by getPlaybackList.
 */
package com.libhttp.entity;

public class VasPlayBackListResult extends HttpResult {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
