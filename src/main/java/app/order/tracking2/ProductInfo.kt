/*
 * Holds product details for a tracked order.
 */
package app.order.tracking2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and Gson keeps these
 * defaults for missing keys.
 */
data class ProductInfo(
    @SerializedName("ProductImage")
    var productImage: String = "",
    @SerializedName("ProductTitle")
    var productTitle: String = "",
    @SerializedName("ProductPrice")
    var productPrice: Int = 0,
    @SerializedName("BookingCode")
    var bookingCode: Int = 0,
    @SerializedName("OrderDate")
    var orderDate: String = ""
)
