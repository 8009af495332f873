/*
 * Gson-serialized cart request carrying deal, event and event type ids; source defaults to 1.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class CartProductRequest(

    @SerializedName("DealId")
    var dealId: Int = 0,

    @SerializedName("EventId")
    var eventId: Int = 0,

    @SerializedName("EventType")
    var eventType: Int = 0,

    @SerializedName("Source")
    var source: Int = 1
)
