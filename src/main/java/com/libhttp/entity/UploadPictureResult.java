/*
 * Answer of uploadImage, carrying the PictureUrl string from the JSON.
 */
package com.libhttp.entity;

public class UploadPictureResult extends HttpResult {
    private String PictureUrl;

    public String getPictureUrl() {
        return PictureUrl;
    }
}
