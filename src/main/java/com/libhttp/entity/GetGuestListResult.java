/*
 * Answer of getGuestList; each GuestList entry is parsed as a GetVisitorInformationResult.
 */
package com.libhttp.entity;

import java.util.List;

public class GetGuestListResult extends HttpResult {
    private List<GetVisitorInformationResult> GuestList;

    public List<GetVisitorInformationResult> getGuestList() {
        return GuestList;
    }
}
