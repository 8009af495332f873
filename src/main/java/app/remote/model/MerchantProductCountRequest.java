/*
 * Gson request body carrying a profile id, three category levels and a price range, each written
 * under its capitalised JSON key. It has no setters, so values come from a constructor or from
 * direct access to the public fields.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class MerchantProductCountRequest {
    @SerializedName("ProfileId")
    public int profileId;
    @SerializedName("CategoryId")
    public int categoryID;
    @SerializedName("SubCategoryId")
    public int subCategoryId;
    @SerializedName("SubSubcategoryId")
    public int subSubcategoryId;
    @SerializedName("MinPrice")
    public int minPrice;
    @SerializedName("MaxPrice")
    public int maxPrice;

    /**
     * Leaves categoryID at the int default of 0; for example, (7, 3, 0, 100, 500) gives profileId
     * 7, subCategoryId 3, subSubcategoryId 0, minPrice 100, maxPrice 500 and a CategoryId of 0 in
     * the JSON.
     */
    public MerchantProductCountRequest(int profileId, int subCategoryId, int subSubcategoryId, int minPrice, int maxPrice) {
        this.profileId = profileId;
        this.subCategoryId = subCategoryId;
        this.subSubcategoryId = subSubcategoryId;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getProfileId() {
        return profileId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public int getSubSubcategoryId() {
        return subSubcategoryId;
    }

    @Override
    public String toString() {
        return "MerchantProductCountRequestBody{" +
                "profileId=" + profileId +
                ", categoryID=" + categoryID +
                ", subCategoryId=" + subCategoryId +
                ", subSubcategoryId=" + subSubcategoryId +
                ", minPrice=" + minPrice +
                ", maxPrice=" + maxPrice +
                '}';
    }

    /**
     * Leaves every field at 0; Gson still writes each one out as a zero, because it never omits
     * int fields.
     */
    public MerchantProductCountRequest() {
    }

    /**
     * Same as the five-argument form but also sets categoryID. The order is profile, category,
     * sub-category, sub-sub-category, min price, max price, and all six are ints, so two swapped
     * arguments still compile.
     */
    public MerchantProductCountRequest(int profileId, int categoryID, int subCategoryId, int subSubcategoryId, int minPrice, int maxPrice) {
        this.profileId = profileId;
        this.categoryID = categoryID;
        this.subCategoryId = subCategoryId;
        this.subSubcategoryId = subSubcategoryId;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }
}
