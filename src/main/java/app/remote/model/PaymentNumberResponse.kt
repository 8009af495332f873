/*
 * Reply holding a message text and a list of AddPaymentNumberData entries. The list stays empty by
 * default when the JSON omits the Data key.
 */
package app.remote.model

import app.remote.model.reselling.AddPaymentNumberData
import com.google.gson.annotations.SerializedName

data class PaymentNumberResponse(
    @SerializedName("MessageText")
    var messageText: String? = null,
    @SerializedName("Data")
    var data: List<AddPaymentNumberData> = ArrayList()
)
