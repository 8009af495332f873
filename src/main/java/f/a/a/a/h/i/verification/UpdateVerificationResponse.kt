/*
 * Gson maps the single boolean to the lowercase JSON key result, which defaults to false.
 */
package f.a.a.a.h.i.verification

import com.google.gson.annotations.SerializedName

data class UpdateVerificationResponse(
    @SerializedName("result")
    var result: Boolean = false
)
