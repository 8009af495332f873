/*
 * Gson response wrapper holding a message code, message text and a nullable UserSummary payload
 * under "Data".
 */
package app.events

import app.remote.model.UserSummary
import com.google.gson.annotations.SerializedName

class UserSummaryResponse(

    @SerializedName("MessageCode") var messageCode : Int = 0,
    @SerializedName("MessageText") var messageText : String? = null,
    @SerializedName("Data"       ) var data        : UserSummary? = null

)
