/*
 * Answer shared by getInviteCode, getInviteCodeByMode and shareByPhoneOrEmail, carrying
 * InviteCode.
 */
package com.libhttp.entity;

public class GetInviteCodeResult extends HttpResult {
    private String InviteCode;

    public String getInviteCode() {
        return InviteCode;
    }
}
