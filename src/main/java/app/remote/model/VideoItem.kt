/*
 * Video entry read from JSON and carried between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the same thirty fields in declared order. Ints use
 * readInt/writeInt and nullable strings use readString/writeString. The CREATOR companion rebuilds
 * an instance through the Parcel constructor. The Gson annotations only affect JSON parsing;
 * parcelling ignores them and depends purely on position.
 */
package app.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoItem(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("CatalogId")
    var catalogId: Int = 0,
    @SerializedName("CustomerId")
    var customerId: Int = 0,
    @SerializedName("CustomerName")
    var customerName: String? = null,
    @SerializedName("VideoTitle")
    var videoTitle: String? = null,
    @SerializedName("CoverPhoto")
    var coverPhoto: String? = null,
    @SerializedName("CoverPhotoSize")
    var coverPhotoSize: String? = null,
    @SerializedName("Gif")
    var gif: String? = null,
    @SerializedName("VideoLink")
    var videoLink: String? = null,
    @SerializedName("VideoLink1")
    var videoLink1: String? = null,
    @SerializedName("ChannelLogo")
    var channelLogo: String? = null,
    @SerializedName("ChannelId")
    var channelId: Int = 0,
    @SerializedName("ChannelName")
    var channelName: String? = null,
    @SerializedName("Type")
    var type: Int = 0,
    @SerializedName("TotalView")
    var totalView: Int = 0,
    @SerializedName("FavCount")
    var favCount: Int = 0,
    @SerializedName("DealPrice")
    var dealPrice: Int = 0,
    @SerializedName("RegularPrice")
    var regularPrice: Int = 0,
    @SerializedName("SellingText")
    var sellingText: String? = null,
    @SerializedName("SellingTag")
    var sellingTag: String? = null,
    @SerializedName("StartFrom")
    var startFrom: Int = 0,
    @SerializedName("HomeFlag")
    var homeFlag: Int = 0,
    @SerializedName("CategoryId")
    var categoryId: Int = 0,
    @SerializedName("CategoryName")
    var categoryName: String? = null,
    @SerializedName("CategoryImage")
    var categoryImage: String? = null,
    @SerializedName("SubCategoryId")
    var subCategoryId: Int = 0,
    @SerializedName("SubCategoryName")
    var subCategoryName: String? = null,
    @SerializedName("SubSubCategoryId")
    var subSubCategoryId: Int = 0,
    @SerializedName("SubSubCategoryName")
    var subSubCategoryName: String? = null,
    @SerializedName("TotalAnswerCount")
    var totalAnswerCount: Int = 0
) : Parcelable {

    // Reads positionally into the primary constructor, so the sequence must mirror writeToParcel
    // exactly. For example, three ints are followed by eight strings, then channelId, then
    // channelName, then five ints. Inserting or moving a field on only one side shifts every later
    // read, so each later property gets the wrong value. Adding a property means adding its read
    // here at the same index as its write.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    // Writes in declared order, one call per property. A nullable string may be null, and
    // readString returns it as null. Any new property needs a write here and the matching read at
    // the same position in the Parcel constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(catalogId)
        parcel.writeInt(customerId)
        parcel.writeString(customerName)
        parcel.writeString(videoTitle)
        parcel.writeString(coverPhoto)
        parcel.writeString(coverPhotoSize)
        parcel.writeString(gif)
        parcel.writeString(videoLink)
        parcel.writeString(videoLink1)
        parcel.writeString(channelLogo)
        parcel.writeInt(channelId)
        parcel.writeString(channelName)
        parcel.writeInt(type)
        parcel.writeInt(totalView)
        parcel.writeInt(favCount)
        parcel.writeInt(dealPrice)
        parcel.writeInt(regularPrice)
        parcel.writeString(sellingText)
        parcel.writeString(sellingTag)
        parcel.writeInt(startFrom)
        parcel.writeInt(homeFlag)
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryImage)
        parcel.writeInt(subCategoryId)
        parcel.writeString(subCategoryName)
        parcel.writeInt(subSubCategoryId)
        parcel.writeString(subSubCategoryName)
        parcel.writeInt(totalAnswerCount)
    }

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int = 0

    // The companion is named CREATOR, so it compiles to the static CREATOR field that Android
    // looks up when unparcelling.
    companion object CREATOR : Parcelable.Creator<VideoItem> {
        override fun createFromParcel(parcel: Parcel): VideoItem = VideoItem(parcel)

        /**
         * Lets the platform allocate typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<VideoItem?> = arrayOfNulls(size)
    }
}
