/*
 * One country entry: name, dial code and flag drawable are fixed at construction, while the
 * selection flag stays mutable so the chosen entry can be marked in place.
 */
package com.freshchat.consumer.sdk.beans;

import androidx.annotation.DrawableRes;

public class CountryCode {

    private final String countryName;
    private final String countryDialCode;
    @DrawableRes
    private final int flagResId;
    /**
     * False until setCountryCodeSelected is called; nothing here clears the flag on other entries.
     */
    private boolean countryCodeSelected;

    public CountryCode(String countryName, String countryDialCode, @DrawableRes int flagResId) {
        this.countryName = countryName;
        this.countryDialCode = countryDialCode;
        this.flagResId = flagResId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryDialCode() {
        return countryDialCode;
    }

    @DrawableRes
    public int getFlagResId() {
        return flagResId;
    }

    public boolean isCountryCodeSelected() {
        return countryCodeSelected;
    }

    public void setCountryCodeSelected(boolean countryCodeSelected) {
        this.countryCodeSelected = countryCodeSelected;
    }
}
