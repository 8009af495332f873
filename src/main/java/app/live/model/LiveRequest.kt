/*
 * Gson request body whose defaults are offset 0, limit 20 and id 0.
 */
package app.live.model

import com.google.gson.annotations.SerializedName

data class LiveRequest(
    @SerializedName("Offset")
    var offset: Int = 0,
    @SerializedName("Limit")
    var limit: Int = 20,
    @SerializedName("Id")
    var id: Int = 0
)
