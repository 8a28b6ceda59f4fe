/*
 * Answer of getCountryCodeList; CountryCodeList stays null when the JSON lacks that key.
 */
package com.libhttp.entity;

import java.util.List;

public class GetCountryCodeListResult extends HttpResult {
    private List<String> CountryCodeList;

    public List<String> getCountryCodeList() {
        return CountryCodeList;
    }
}
