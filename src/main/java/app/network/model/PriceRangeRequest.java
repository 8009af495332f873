/*
 * JSON body for the price-range filter request, set once in the constructor and never changed,
 * since there are no setters. Every field is a String, numeric-looking ones included, so Gson
 * writes them all as JSON strings.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

public class PriceRangeRequest {

    @SerializedName("LeafCategoryId")
    private String leafCategoryId;

    @SerializedName("MerchantId")
    private String merchantId;

    @SerializedName("MinPrice")
    private String minPrice;

    @SerializedName("MaxPrice")
    private String maxPrice;

    @SerializedName("TopSellDealSet")
    private String topSellDealSet;

    /**
     * Takes five arguments of the same String type, so swapping two of them still compiles without
     * any error.
     */
    public PriceRangeRequest(String leafCategoryId, String merchantId, String minPrice, String maxPrice, String topSellDealSet) {
        this.leafCategoryId = leafCategoryId;
        this.merchantId = merchantId;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.topSellDealSet = topSellDealSet;
    }

    @Override
    public String toString() {
        // Quotes each value for logging. A null field prints as 'null' inside the quotes.
        return "PriceRangeRequest{" +
                "leafCategoryId='" + leafCategoryId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", minPrice='" + minPrice + '\'' +
                ", maxPrice='" + maxPrice + '\'' +
                ", topSellDealSet='" + topSellDealSet + '\'' +
                '}';
    }
}
