/*
 * Holds one merchant search suggestion that Gson fills from the JSON keys named in the
 * annotations.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

data class MerchantSuggestion(
    @SerializedName("RoutingName") var routingName: String? = "",
    @SerializedName("id") var id: String? = "",
    @SerializedName("ProfileId") var profileId: String? = "",
    @SerializedName("text") var text: String? = ""
)
