/*
 * Carries one deal line item as a flat record of titles, descriptions, prices, category ids, an
 * image address and several other ids, each mapped by Gson to a capitalized JSON key through
 * @SerializedName. An object is built either through the sixteen-argument constructor or by
 * setting fields one at a time. No field is checked or derived, so what is stored is exactly what
 * was passed in or parsed.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class CartItem2 {
    /**
     * Each Java field name differs from its JSON key only in case, and the annotation string
     * decides the key. Renaming a field leaves the wire format unchanged as long as that string
     * stays the same.
     */
    @SerializedName("DealTitle")
    private String dealTitle;
    @SerializedName("AccountsTitle")
    private String accountsTitle;
    @SerializedName("BulletDescription")
    private String bulletDescription;
    @SerializedName("BulletDescriptionEng")
    private String bulletDescriptionEng;
    /**
     * Prices, the discount and the commission are kept as strings exactly as received, so any sum
     * or comparison must parse them first. For example, "95" and "120" compared as text put "95"
     * after "120".
     */
    @SerializedName("RegularPrice")
    private String regularPrice;
    @SerializedName("DealPrice")
    private String dealPrice;
    @SerializedName("DealDiscount")
    private String dealDiscount;
    /**
     * The three category ids are ints, so a key missing from the parsed JSON leaves 0 rather than
     * null.
     */
    @SerializedName("CategoryId")
    private int categoryId;
    @SerializedName("SubCategoryId")
    private int subCategoryId;
    @SerializedName("SubSubCategoryId")
    private int subSubCategoryId;
    @SerializedName("CommissionPerCoupon")
    private String commissionPerCoupon;
    /**
     * The profile, third-party deal and variant ids are plain ints, and nothing here checks any
     * link between them.
     */
    @SerializedName("ProfileID")
    private int profileID;
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * Kept as an int, not a boolean, so callers test its number directly; this class gives that
     * number no meaning.
     */
    @SerializedName("IsDealPerishable")
    private int isDealPerishable;
    @SerializedName("ThirdPartyDealId")
    private int thirdPartyDealId;
    @SerializedName("ProductVariantId")
    private int productVariantId;

    /**
     * Arguments are positional and many share a type: seven Strings come before the first int,
     * then ints and Strings are mixed. Swapping two neighbours such as regularPrice and dealPrice
     * still compiles but stores each price in the other's field, so call sites must keep this
     * exact order.
     */
    public CartItem2(String dealTitle, String accountsTitle, String bulletDescription, String bulletDescriptionEng, String regularPrice, String dealPrice, String dealDiscount, int categoryId, int subCategoryId, int subSubCategoryId, String commissionPerCoupon, int profileID, String imageUrl, int isDealPerishable, int thirdPartyDealId, int productVariantId) {
        this.dealTitle = dealTitle;
        this.accountsTitle = accountsTitle;
        this.bulletDescription = bulletDescription;
        this.bulletDescriptionEng = bulletDescriptionEng;
        this.regularPrice = regularPrice;
        this.dealPrice = dealPrice;
        this.dealDiscount = dealDiscount;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subSubCategoryId = subSubCategoryId;
        this.commissionPerCoupon = commissionPerCoupon;
        this.profileID = profileID;
        this.imageUrl = imageUrl;
        this.isDealPerishable = isDealPerishable;
        this.thirdPartyDealId = thirdPartyDealId;
        this.productVariantId = productVariantId;
    }

    public String getAccountsTitle() {
        return accountsTitle;
    }

    public String getBulletDescription() {
        return bulletDescription;
    }

    public String getBulletDescriptionEng() {
        return bulletDescriptionEng;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCommissionPerCoupon() {
        return commissionPerCoupon;
    }

    public String getDealDiscount() {
        return dealDiscount;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsDealPerishable() {
        return isDealPerishable;
    }

    public int getProductVariantId() {
        return productVariantId;
    }

    public int getProfileID() {
        return profileID;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public int getSubSubCategoryId() {
        return subSubCategoryId;
    }

    public int getThirdPartyDealId() {
        return thirdPartyDealId;
    }

    public void setAccountsTitle(String accountsTitle) {
        this.accountsTitle = accountsTitle;
    }

    public void setBulletDescription(String bulletDescription) {
        this.bulletDescription = bulletDescription;
    }

    public void setBulletDescriptionEng(String bulletDescriptionEng) {
        this.bulletDescriptionEng = bulletDescriptionEng;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommissionPerCoupon(String commissionPerCoupon) {
        this.commissionPerCoupon = commissionPerCoupon;
    }

    public void setDealDiscount(String dealDiscount) {
        this.dealDiscount = dealDiscount;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsDealPerishable(int isDealPerishable) {
        this.isDealPerishable = isDealPerishable;
    }

    public void setProductVariantId(int productVariantId) {
        this.productVariantId = productVariantId;
    }

    public void setProfileID(int profileID) {
        this.profileID = profileID;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubSubCategoryId(int subSubCategoryId) {
        this.subSubCategoryId = subSubCategoryId;
    }

    public void setThirdPartyDealId(int thirdPartyDealId) {
        this.thirdPartyDealId = thirdPartyDealId;
    }

    @Override
    public String toString() {
        // Prints every field under a label other than the class name, and null strings appear as
        // "null".
        return "ThirdPartyDealInfo{" +
                "dealTitle='" + dealTitle + '\'' +
                ", accountsTitle='" + accountsTitle + '\'' +
                ", bulletDescription='" + bulletDescription + '\'' +
                ", bulletDescriptionEng='" + bulletDescriptionEng + '\'' +
                ", regularPrice='" + regularPrice + '\'' +
                ", dealPrice='" + dealPrice + '\'' +
                ", dealDiscount='" + dealDiscount + '\'' +
                ", categoryId=" + categoryId +
                ", subCategoryId=" + subCategoryId +
                ", subSubCategoryId=" + subSubCategoryId +
                ", commissionPerCoupon='" + commissionPerCoupon + '\'' +
                ", profileID=" + profileID +
                ", imageUrl='" + imageUrl + '\'' +
                ", isDealPerishable=" + isDealPerishable +
                ", thirdPartyDealId=" + thirdPartyDealId +
                ", productVariantId=" + productVariantId +
                '}';
    }
}
