/*
 * Request body carrying a single video id, which Gson writes under VideoId.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class LiveProductRequest(
    @SerializedName("VideoId")
    var videoId: Int
)
