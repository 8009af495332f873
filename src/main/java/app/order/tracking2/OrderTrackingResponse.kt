/*
 * The top-level tracking reply pairs one ProductInfo with a list of TrackingInfo entries, and both
 * default to non-null values.
 */
package app.order.tracking2

import com.google.gson.annotations.SerializedName

data class OrderTrackingResponse(
    @SerializedName("productInfo")
    var productInfo: ProductInfo = ProductInfo(),
    @SerializedName("trakingInfo")
    var trakingInfo: List<TrackingInfo> = listOf()
)
