/*
 * Gson model reading the integer IsFollow key into followed, defaulting to 0.
 */
package app.follow.response

import com.google.gson.annotations.SerializedName

data class FollowResponse(
    @SerializedName("IsFollow")
    var followed: Int = 0
)
