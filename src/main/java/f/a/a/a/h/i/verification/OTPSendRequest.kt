/*
 * Gson maps these three fields to capitalised JSON keys; both strings default to empty and Type
 * defaults to 2.
 */
package f.a.a.a.h.i.verification

import com.google.gson.annotations.SerializedName

data class OTPSendRequest(
    @SerializedName("MobileOrEmail")
    var mobileOrEmail: String? = "",
    @SerializedName("CustomerId")
    var customerId: String? = "",
    @SerializedName("Type")
    var type: Int = 2
)
