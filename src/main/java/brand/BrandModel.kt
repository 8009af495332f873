package brand

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrandModel(
    @SerializedName("BrandId")
    var brandId: Int = 0,
    @SerializedName("BrandName")
    var brandName: String? = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brandId)
        parcel.writeString(brandName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BrandModel> {
        override fun createFromParcel(parcel: Parcel): BrandModel = BrandModel(parcel)

        override fun newArray(size: Int): Array<BrandModel?> = arrayOfNulls(size)
    }
}
