/*
 * Answer of getVisitorInformation and also the type of each GuestList entry; as a list entry, its
 * inherited error fields stay null unless that entry has them.
 */
package com.libhttp.entity;

public class GetVisitorInformationResult extends HttpResult {
    private String GuestID;
    private String GuestAccount;
    private String RemarkName;
    private String Permission;

    public String getGuestID() {
        return GuestID;
    }

    public String getGuestAccount() {
        return GuestAccount;
    }

    public String getRemarkName() {
        return RemarkName;
    }

    public String getPermission() {
        return Permission;
    }
}
