/*
 * Gson maps three fields to JSON keys with mixed casing; isVerified is an Int rather than a
 * Boolean and defaults to 0.
 */
package f.a.a.a.h.i.verification

import com.google.gson.annotations.SerializedName

data class UpdateVerificationStatus(
    @SerializedName("UserId")
    var userId: Int = 0,
    @SerializedName("AccountKitId")
    var accountKitId: String? = "",
    @SerializedName("isVerified")
    var isVerified: Int = 0
)
