/*
 * Live entry read from JSON that Android can pass in a Parcel. writeToParcel writes eleven fields
 * in one fixed order, and the Parcel constructor reads them back in that order. The CREATOR
 * companion is the entry point the platform uses to rebuild instances.
 */
package app.remote.model.live

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveItem(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("VideoTitle")
    var videoTitle: String? = null,
    @SerializedName("CoverPhoto")
    var coverPhoto: String? = null,
    @SerializedName("ChannelId")
    var channelId: Int = 0,
    @SerializedName("ChannelName")
    var channelName: String? = null,
    @SerializedName("ChannelLogo")
    var channelLogo: String? = null,
    @SerializedName("VideoChannelLink")
    var videoChannelLink: String? = null,
    @SerializedName("StatusName")
    var statusName: String? = null,
    @SerializedName("LiveDate")
    var liveDate: String? = null,
    @SerializedName("FromTime")
    var fromTime: String? = null,
    @SerializedName("PaymentMode")
    var paymentMode: Int = 0
) : Parcelable {

    /**
     * The read order is int, two strings, int, six strings, int. It must match writeToParcel one
     * for one, or every following property takes the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * liveDate and fromTime travel as raw strings, so the parcel keeps whatever format the JSON
     * held.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(videoTitle)
        parcel.writeString(coverPhoto)
        parcel.writeInt(channelId)
        parcel.writeString(channelName)
        parcel.writeString(channelLogo)
        parcel.writeString(videoChannelLink)
        parcel.writeString(statusName)
        parcel.writeString(liveDate)
        parcel.writeString(fromTime)
        parcel.writeInt(paymentMode)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR, so it compiles to the static CREATOR field that unparcelling
     * needs. newArray returns null slots.
     */
    companion object CREATOR : Parcelable.Creator<LiveItem> {
        override fun createFromParcel(parcel: Parcel): LiveItem = LiveItem(parcel)

        override fun newArray(size: Int): Array<LiveItem?> = arrayOfNulls(size)
    }
}
