/*
 * Gson model of a channel's header: name, text, logo, and counts of videos, blogs and followers.
 * FollowStatus is mapped to isFollowed as an Int, not a Boolean.
 */
package app.channel.info

import com.google.gson.annotations.SerializedName

data class ChannelInfo(
    @SerializedName("ChannelName")
    var channelName: String? = null,
    @SerializedName("ChannelText")
    var channelText: String? = null,
    @SerializedName("ChannelLogo")
    var profileImage: String? = null,
    @SerializedName("CountVideo")
    var videoCount: Int = 0,
    @SerializedName("CountBlog")
    var blogCount: Int = 0,
    @SerializedName("CountFollower")
    var followCount: Int = 0,
    @SerializedName("FollowStatus")
    var isFollowed: Int = 0
)
