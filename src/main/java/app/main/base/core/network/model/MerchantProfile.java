/*
 * Gson model for a merchant profile response, filled by reflection from PascalCase JSON keys and
 * exposed only through getters, with no setters. Keys absent from the JSON leave the int fields at
 * 0 and the String fields null.
 */
package app.main.base.core.network.model;

import com.google.gson.annotations.SerializedName;

public class MerchantProfile {

    @SerializedName("ProfileId")
    private int profileId;

    @SerializedName("CompanyName")
    private String companyName;

    @SerializedName("LogoImageLink")
    private String logoImageLink;

    @SerializedName("BannerImageLink")
    private String bannerImageLink;

    @SerializedName("TotalProduct")
    private int totalProduct;

    @SerializedName("MerchantTotalOrder")
    private int merchantTotalOrder;

    @SerializedName("TotalScore")
    private int totalScore;

    /**
     * Kept as the raw string the server sends; no date parsing happens here.
     */
    @SerializedName("InsertedOn")
    private String insertedOn;

    @SerializedName("AwardName")
    private String awardName;

    @SerializedName("AwardValue")
    private int awardValue;

    /**
     * An int rather than a boolean, so callers compare it to a number themselves.
     */
    @SerializedName("IsVerified")
    private int isVerified;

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

    public int getTotalProduct() {
        return totalProduct;
    }

    public int getMerchantTotalOrder() {
        return merchantTotalOrder;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public String getAwardName() {
        return awardName;
    }

    public int getAwardValue() {
        return awardValue;
    }

    public int getIsVerified() {
        return isVerified;
    }
}
