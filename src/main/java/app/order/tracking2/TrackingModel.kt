/*
 * One tracking step holds a confirmation date and customer status text as strings, plus a numeric
 * order status that defaults to 0.
 */
package app.order.tracking2

import com.google.gson.annotations.SerializedName

data class TrackingModel(
    @SerializedName("ConfirmationDate")
    var confirmationDate: String = "",
    @SerializedName("CustomerStatusBng")
    var customerStatusBng: String = "",
    @SerializedName("OrderStatus")
    var orderStatus: Int = 0
)
