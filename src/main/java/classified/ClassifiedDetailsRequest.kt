/*
 * Four integers (customer id, order type, index and count) that Gson maps to capitalized JSON
 * keys.
 */
package classified

import com.google.gson.annotations.SerializedName

data class ClassifiedDetailsRequest(
    @SerializedName("CustomerId") var customerId: Int,
    @SerializedName("OrderType") var orderType: Int,
    @SerializedName("Index") var index: Int,
    @SerializedName("Count") var count: Int
)
