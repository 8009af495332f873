/*
 * Describes one product search query: a keyword, from and size values, category, sub-category,
 * sub-sub-category, merchant and brand ids, a voice flag, and a price range with a flag. Gson's
 * SerializedName maps the lowercase fields to capitalized JSON keys; the three price fields carry
 * no annotation, so their keys are their own field names. There are no getters or setters, so
 * values come only from the full constructor or reflection.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class ProductSearchRequest {

    @SerializedName("Keyword")
    private String keyword;

    @SerializedName("From")
    private int from;

    @SerializedName("Size")
    private int size;

    @SerializedName("CategoryId")
    private int categoryId;

    @SerializedName("SubCategoryId")
    private int subCategoryId;

    @SerializedName("SubSubCategoryId")
    private int subSubCategoryId;

    @SerializedName("MerchantId")
    private int merchantId;

    @SerializedName("BrandId")
    private int brandId;

    @SerializedName("VoiceFlag")
    private int voiceFlag;

    private int MinimumPrice;
    private int MaximumPrice;
    private String PriceFlag;


    /**
     * Leaves every int at 0 and both keyword and PriceFlag null.
     */
    public ProductSearchRequest() {
    }


    @Override
    public String toString() {
        // Prints all twelve fields under a label that differs from the class name.
        return "AWSSearchProductRequestBody{" +
                "keyword='" + keyword + '\'' +
                ", from=" + from +
                ", size=" + size +
                ", categoryId=" + categoryId +
                ", subCategoryId=" + subCategoryId +
                ", subSubCategoryId=" + subSubCategoryId +
                ", merchantId=" + merchantId +
                ", brandId=" + brandId +
                ", voiceFlag=" + voiceFlag +
                ", MinimumPrice=" + MinimumPrice +
                ", MaximumPrice=" + MaximumPrice +
                ", PriceFlag='" + PriceFlag + '\'' +
                '}';
    }

    /**
     * Arguments follow the field order; minimumPrice and maximumPrice are adjacent ints, so
     * swapping them compiles without complaint and inverts the range.
     */
    public ProductSearchRequest(String keyword, int from, int size, int categoryId, int subCategoryId,
                                int subSubCategoryId, int merchantId, int brandId, int voiceFlag, int minimumPrice, int maximumPrice, String priceFlag) {
        this.keyword = keyword;
        this.from = from;
        this.size = size;
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.subSubCategoryId = subSubCategoryId;
        this.merchantId = merchantId;
        this.brandId = brandId;
        this.voiceFlag = voiceFlag;
        MinimumPrice = minimumPrice;
        MaximumPrice = maximumPrice;
        PriceFlag = priceFlag;
    }




}
