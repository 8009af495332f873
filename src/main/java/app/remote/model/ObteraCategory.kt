/*
 * A category entry with a name string, an integer menu id, an image URL and a third-party name,
 * passed between Android components as a Parcelable. With no SerializedName annotations, any Gson
 * mapping uses the property names exactly as written.
 */
package app.remote.model

import android.os.Parcel
import android.os.Parcelable

data class ObteraCategory(
    var BlockNameBangla: String? = null,
    var MobileMenuId: Int = 0,
    var ImageUrl: String? = null,
    var ThirdPartyName: String? = null
) : Parcelable {

    //parcelable logic starts
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes string, int, string, string. createFromParcel must read in exactly this order, or the
     * values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BlockNameBangla)
        parcel.writeInt(MobileMenuId)
        parcel.writeString(ImageUrl)
        parcel.writeString(ThirdPartyName)
    }

    class HomeCategoryCreator : Parcelable.Creator<ObteraCategory> {
        override fun createFromParcel(parcel: Parcel): ObteraCategory {
            return ObteraCategory(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ObteraCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObteraCategory> = HomeCategoryCreator()
    }
}
