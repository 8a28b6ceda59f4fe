/*
 * Profile answer of getWeChatUserInfo; it is not an HttpResult, so a failure shows only through
 * the errcode check in send.
 */
package com.libhttp.entity;

public class WeChatInfo {
    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
