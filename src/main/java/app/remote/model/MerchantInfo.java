/*
 * Merchant profile as parsed by Gson. It holds identity and image links, award and rating figures,
 * order and point totals, and ten integer delivery speed values: three named DeliverySpeedDhaka
 * and seven named DeliverySpeedOutDhaka. It implements Serializable, so an instance can be passed
 * whole through Java serialization, and every field is a primitive or a String. The class declares
 * no constructor, so Gson fills the fields directly, and absent keys leave them 0 or null.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MerchantInfo implements Serializable {
    @SerializedName("ProfileId")
    private int profileId;

    @SerializedName("CompanyName")
    private String companyName;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("LogoImageLink")
    private String logoImageLink;

    @SerializedName("BannerImageLink")
    private String bannerImageLink;

    @SerializedName("MerchantAwardName")
    private String merchantAwardName;

    /**
     * MerchantRating is an int. Gson reads a JSON value of 4.0 as 4, but a fractional value such
     * as 4.5 makes parsing fail rather than being rounded.
     */
    @SerializedName("MerchantRating")
    private int merchantRating;

    @SerializedName("TotalOrder")
    private int totalOrder;

    @SerializedName("TotalPoint")
    private int totalPoint;

    /**
     * PositivePoint and NegativePoint are stored separately from TotalPoint, and nothing here
     * checks that they add up to it.
     */
    @SerializedName("PositivePoint")
    private int positivePoint;

    @SerializedName("NegativePoint")
    private int negativePoint;

    /**
     * The ten DeliverySpeed fields, AwardName and AwardValue have getters but no setters, so they
     * get their values only from JSON or Java deserialization.
     */
    @SerializedName("DeliverySpeedDhakaOne")
    private int deliverySpeedDhakaOne;

    @SerializedName("DeliverySpeedDhakaTwo")
    private int deliverySpeedDhakaTwo;

    @SerializedName("DeliverySpeedDhakaThree")
    private int deliverySpeedDhakaThree;

    @SerializedName("DeliverySpeedOutDhakaOne")
    private int deliverySpeedOutDhakaOne;

    @SerializedName("DeliverySpeedOutDhakaTwo")
    private int deliverySpeedOutDhakaTwo;

    @SerializedName("DeliverySpeedOutDhakaThree")
    private int deliverySpeedOutDhakaThree;

    @SerializedName("DeliverySpeedOutDhakaFour")
    private int deliverySpeedOutDhakaFour;

    @SerializedName("DeliverySpeedOutDhakaFive")
    private int deliverySpeedOutDhakaFive;

    @SerializedName("DeliverySpeedOutDhakaSix")
    private int deliverySpeedOutDhakaSix;

    @SerializedName("DeliverySpeedOutDhakaSeven")
    private int deliverySpeedOutDhakaSeven;

    /**
     * AwardName is a separate key from MerchantAwardName; the two are stored and read
     * independently.
     */
    @SerializedName("AwardName")
    private String awardName;

    @SerializedName("AwardValue")
    private int awardValue;

    public int getDeliverySpeedDhakaOne() {
        return deliverySpeedDhakaOne;
    }

    public int getDeliverySpeedDhakaTwo() {
        return deliverySpeedDhakaTwo;
    }

    public int getDeliverySpeedDhakaThree() {
        return deliverySpeedDhakaThree;
    }

    public int getDeliverySpeedOutDhakaOne() {
        return deliverySpeedOutDhakaOne;
    }

    public int getDeliverySpeedOutDhakaTwo() {
        return deliverySpeedOutDhakaTwo;
    }

    public int getDeliverySpeedOutDhakaThree() {
        return deliverySpeedOutDhakaThree;
    }

    public int getDeliverySpeedOutDhakaFour() {
        return deliverySpeedOutDhakaFour;
    }

    public int getDeliverySpeedOutDhakaFive() {
        return deliverySpeedOutDhakaFive;
    }

    public int getDeliverySpeedOutDhakaSix() {
        return deliverySpeedOutDhakaSix;
    }

    public int getDeliverySpeedOutDhakaSeven() {
        return deliverySpeedOutDhakaSeven;
    }

    public String getAwardName() {
        return awardName;
    }

    public int getAwardValue() {
        return awardValue;
    }

    public int getProfileId() {
        return profileId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogoImageLink() {
        return logoImageLink;
    }

    public String getBannerImageLink() {
        return bannerImageLink;
    }

    public String getMerchantAwardName() {
        return merchantAwardName;
    }

    public int getMerchantRating() {
        return merchantRating;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public int getPositivePoint() {
        return positivePoint;
    }

    public int getNegativePoint() {
        return negativePoint;
    }

    /**
     * Setters exist for the eleven fields from ProfileId through NegativePoint, so a caller can
     * build or adjust those parts of a merchant in code.
     */
    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLogoImageLink(String logoImageLink) {
        this.logoImageLink = logoImageLink;
    }

    public void setBannerImageLink(String bannerImageLink) {
        this.bannerImageLink = bannerImageLink;
    }

    public void setMerchantAwardName(String merchantAwardName) {
        this.merchantAwardName = merchantAwardName;
    }

    public void setMerchantRating(int merchantRating) {
        this.merchantRating = merchantRating;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setPositivePoint(int positivePoint) {
        this.positivePoint = positivePoint;
    }

    public void setNegativePoint(int negativePoint) {
        this.negativePoint = negativePoint;
    }
}
