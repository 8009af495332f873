/*
 * Gson model of one event entry, marked Serializable so instances can pass through Java
 * serialization.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Zero and empty-string defaults fill any key absent from the JSON.
 */
class EventItem (

    @SerializedName("Id"           ) var id           : Int    = 0,
    @SerializedName("EventName"    ) var eventName    : String = "",
    @SerializedName("OrderBy"      ) var orderBy      : Int    = 0,
    @SerializedName("IsActive"     ) var isActive     : Int    = 0,
    @SerializedName("Url"          ) var url          : String = ""

): Serializable
