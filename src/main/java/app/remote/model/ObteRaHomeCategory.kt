package app.remote.model

import android.os.Parcel
import android.os.Parcelable

data class ObteRaHomeCategory(
    var BlockNameBangla: String? = null,
    var MobileMenuId: Int = 0,
    var ImageUrl: String? = null,
    var ThirdPartyName: String? = null
) : Parcelable {

    //parcelable logic starts
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BlockNameBangla)
        parcel.writeInt(MobileMenuId)
        parcel.writeString(ImageUrl)
        parcel.writeString(ThirdPartyName)
    }

    class HomeCategoryCreator : Parcelable.Creator<ObteRaHomeCategory> {
        override fun createFromParcel(parcel: Parcel): ObteRaHomeCategory {
            return ObteRaHomeCategory(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ObteRaHomeCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObteRaHomeCategory> = HomeCategoryCreator()
    }
}
