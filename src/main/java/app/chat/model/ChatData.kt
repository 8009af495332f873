/*
 * Holds one chat message that Gson maps from the keys named in each SerializedName; isHost picks
 * the name color in ChatAdapter.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

data class ChatData(
    @SerializedName("key") var key: String? = "",
    @SerializedName("id") var id: String? = "",
    @SerializedName("name") var name: String? = "",
    @SerializedName("userImgUrl") var userImgUrl: String? = "",
    @SerializedName("message") var message: String? = "",
    @SerializedName("date") var date: String? = "",
    @SerializedName("timeStamp") var timeStamp: String? = "",
    @SerializedName("isHost") var isHost: Boolean = false
)
