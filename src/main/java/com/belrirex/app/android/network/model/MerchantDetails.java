/*
 * Holds one merchant profile read from JSON by Gson. Each field is bound to a capitalised key
 * through @SerializedName and read only through getters. A missing key leaves the ints at 0, the
 * boolean false and the strings null.
 */
package com.belrirex.app.android.network.model;

import com.google.gson.annotations.SerializedName;

public class MerchantDetails {

    @SerializedName("ProfileId")
    private int profileId;

    @SerializedName("CompanyName")
    private String companyName;

    @SerializedName("LogoImageLink")
    private String logoImageLink;

    @SerializedName("BannerImageLink")
    private String bannerImageLink;

    @SerializedName("TotalFollowers")
    private int totalFollowers;

    @SerializedName("IsFollowed")
    private boolean isFollowed;

    public int getProfileId() {
        return profileId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogoImageLink() {
        return logoImageLink;
    }

    public String getBannerImageLink() {
        return bannerImageLink;
    }

    public int getTotalFollowers() {
        return totalFollowers;
    }

    public boolean getIsFollowed() {
        return isFollowed;
    }
}
