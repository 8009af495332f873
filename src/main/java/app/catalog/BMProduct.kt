/*
 * Maps one product entry from JSON, holding every value, price included, as a string.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

/**
 * isCart has no SerializedName, so Gson reads and writes it under its own property name.
 */
data class BMProduct(
    @SerializedName("product_id") var productId: String,
    @SerializedName("product_name") var productName: String,
    @SerializedName("sku") var sku: String,
    @SerializedName("generic_name") var genericName: String,
    @SerializedName("company_name") var companyName: String,
    @SerializedName("packsize") var packsize: String,
    @SerializedName("price") var price: String = "0.0",
    @SerializedName("type") var type: String = "",
    var isCart: Boolean = false,
)
