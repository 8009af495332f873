/*
 * Category entry from JSON that can travel in a Parcel. writeToParcel writes the id and then the
 * two strings, and the Parcel constructor reads them back in that order.
 */
package app.remote.model.videocategory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoCategory(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("CategoryBng")
    var categoryBng: String? = null,
    @SerializedName("Icon")
    var icon: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(categoryBng)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    /**
     * The named companion becomes the static CREATOR field Android looks up. newArray gives an
     * array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<VideoCategory> {
        override fun createFromParcel(parcel: Parcel): VideoCategory = VideoCategory(parcel)

        override fun newArray(size: Int): Array<VideoCategory?> = arrayOfNulls(size)
    }
}
