/*
 * Immutable JSON body for a price-filtered product query, with PascalCase keys set by
 * @SerializedName. Prices are Doubles, while ids, index and count are Ints. sortType, orderBy and
 * topSellDealSet may be null, and with Gson's default settings null fields are left out of the
 * JSON.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class PriceRequest(
    @SerializedName("CategoryId")
    val categoryId: Int,
    @SerializedName("SubCategoryId")
    val subCategoryId: Int,
    @SerializedName("SubSubCategoryId")
    val subSubCategoryId: Int,
    @SerializedName("BrandId")
    val brandId: Int,
    @SerializedName("MinPrice")
    val minPrice: Double,
    @SerializedName("MaxPrice")
    val maxPrice: Double,
    @SerializedName("SortType")
    val sortType: String?,
    @SerializedName("OrderBy")
    val orderBy: String?,
    @SerializedName("CustomerId")
    val customerId: Int,
    @SerializedName("TopSellDealSet")
    val topSellDealSet: String?,
    @SerializedName("MerchantId")
    val merchantId: Int,
    @SerializedName("Index")
    val index: Int,
    @SerializedName("Count")
    val count: Int
)
