/*
 * Token answer of getWXAccessToken and refreshWXToken, parsed by Gson from the WeChat JSON.
 */
package com.libhttp.entity;

public class WXAccessAndRefreshToken {
    private String access_token;
    /**
     * A primitive int, so it reads 0 when the answer has no expires_in key.
     */
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
