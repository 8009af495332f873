/*
 * A request body that Gson serialises using the capitalised keys in the annotations. Every field
 * has a default of 0 or "", so unset fields are still sent with those values.
 */
package app.blog

import com.google.gson.annotations.SerializedName

data class IncomeRequest(
    @SerializedName("ResellerId") var resellerId: Int = 0,
    @SerializedName("Index") var index: Int = 0,
    @SerializedName("Count") var count: Int = 0,
    @SerializedName("FromDate") var fromDate: String = "",
    @SerializedName("ToDate") var toDate: String = "",
    @SerializedName("PaymentType") var paymentType: String = "",
    @SerializedName("PaymentSource") var paymentSource: String = "",
    @SerializedName("OrderBy") var orderBy: String = ""
)
