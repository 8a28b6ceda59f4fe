/*
 * Answer of getAdvertiseInfo; Gson fills ImageUrl and LinkUrl from same-named JSON keys.
 */
package com.libhttp.entity;

public class GetAdvertiseInfoResult extends HttpResult {
    private String ImageUrl;
    private String LinkUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }
}
