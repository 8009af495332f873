/*
 * Cart item model that Gson fills and that can be passed between components as a Parcelable.
 * writeToParcel writes id, cover photo, price and folder name in that order. The Parcel
 * constructor reads them back in the same order.
 */
package app.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartProduct(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("CoverPhoto")
    var coverPhoto: String? = null,
    @SerializedName("ProductPrice")
    var productPrice: Int = 0,
    @SerializedName("FolderName")
    var folderName: String? = null
) : Parcelable {

    /**
     * Reads must match writeToParcel's order of int, string, int, string; swapping the two strings
     * would silently exchange cover photo and folder name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(coverPhoto)
        parcel.writeInt(productPrice)
        parcel.writeString(folderName)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so the platform finds it as the static Parcelable creator;
     * newArray returns slots that start out null.
     */
    companion object CREATOR : Parcelable.Creator<CartProduct> {
        override fun createFromParcel(parcel: Parcel): CartProduct = CartProduct(parcel)

        override fun newArray(size: Int): Array<CartProduct?> = arrayOfNulls(size)
    }
}
