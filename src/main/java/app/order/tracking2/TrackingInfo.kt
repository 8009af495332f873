/*
 * Gson model of one tracking step. Because every parameter has a default, a no-argument
 * constructor exists, so absent keys keep these defaults. OrderTrackingAdapter picks
 * activeColorCode only when active is 1 and isCancel is 0.
 */
package app.order.tracking2

import com.google.gson.annotations.SerializedName

data class TrackingInfo(
    @SerializedName("Active")
    var active: Int = 0,
    @SerializedName("IsCancel")
    var isCancel: Int = 0,
    @SerializedName("Status")
    var status: String = "",
    @SerializedName("ActiveColorCode")
    var activeColorCode: String = "#24BB47",
    @SerializedName("InActiveColorCode")
    var inActiveColorCode: String = "#D43333",
    @SerializedName("StatusText")
    var statusText: String = "",
    @SerializedName("Date")
    var date: String = "",
    @SerializedName("deliveryInfo")
    var deliveryInfo: DeliveryInfo? = null,
    @SerializedName("CourierInfo")
    var courierInfo: CourierInfo? = null,
)
