/*
 * Image count and two link lists, read from JSON by Gson and passed between Android components as
 * a Parcelable.
 */
package classified

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageInfo(
    @SerializedName(value = "ImageCount")
    var imageCount: Int,
    @SerializedName(value = "SmallImagesLink")
    var smallImagesLink: List<String>,
    @SerializedName(value = "LargeImagesLink")
    var largeImagesLink: List<String>
) : Parcelable {
    class ImageInfoCreator : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: android.os.Parcel) = ImageInfo(
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<ImageInfo>(size)
    }

    /**
     * Writes an int, then the small list, then the large list; createFromParcel reads them back in
     * exactly this order, so any change must be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageCount)
        dest.writeStringList(smallImagesLink)
        dest.writeStringList(largeImagesLink)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android looks up by name when it
         * rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageInfo> =
            ImageInfoCreator()
    }
}
