/*
 * Response with two optional lists: the nested event sequence entries and BrivaTroInfo items.
 * Either list stays null when its key is missing from the JSON.
 */
package app.remote.model.brivatro

import app.talrador.BrivaTroInfo
import com.google.gson.annotations.SerializedName

data class DealListResponse(
    @SerializedName("ListOfEventSequence")
    var listOfEventSequence: List<EventSequence>? = null,
    @SerializedName("ResponseData")
    var responseData: List<BrivaTroInfo>? = null
) {
    data class EventSequence(
        @SerializedName("EventId")
        var eventId: Int = 0,
        @SerializedName("EventText")
        var eventText: String = "",
        @SerializedName("EventImage")
        var eventImage: String? = null
    )
}
