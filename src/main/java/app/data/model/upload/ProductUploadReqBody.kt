/*
 * Holds a product upload request that Gson serialises under the PascalCase keys and that Android
 * can pass between components as a Parcelable. The secondary constructor rebuilds an instance from
 * a Parcel, writeToParcel flattens one, and the CREATOR companion links the two for the framework.
 * Parcel values carry no names, so the read and write sequences must keep the same field order.
 */
package app.data.model.upload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductUploadReqBody(
    @SerializedName("ProductTitle") var productTitle: String?,
    @SerializedName("ProductTitleEng") var productTitleEng: String?,
    @SerializedName("ProductDescription") var productDescription: String?,
    @SerializedName("ShopId") var shopId: Int,
    @SerializedName("Price") var price: Int,
    @SerializedName("ProductType") var productType: Int,
    @SerializedName("CustomerMobile") var customerMobile: String?,
    @SerializedName("DistrictId") var districtId: Int,
    @SerializedName("ThanaId") var thanaId: Int,
    @SerializedName("AreaId") var areaId: Int,
    @SerializedName("CategoryId") var categoryId: Int,
    @SerializedName("IsNegotiable") var isNegotiable: Int,
    @SerializedName("BrandId") var brandId: Int,
    @SerializedName("ImageCount") var imageCount: Int
) : Parcelable {

    /**
     * Reads the fourteen values by position, strings and ints in exactly the order writeToParcel
     * wrote them; adding, removing or reordering a property in one place but not the other shifts
     * every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productTitle)
        parcel.writeString(productTitleEng)
        parcel.writeString(productDescription)
        parcel.writeInt(shopId)
        parcel.writeInt(price)
        parcel.writeInt(productType)
        parcel.writeString(customerMobile)
        parcel.writeInt(districtId)
        parcel.writeInt(thanaId)
        parcel.writeInt(areaId)
        parcel.writeInt(categoryId)
        parcel.writeInt(isNegotiable)
        parcel.writeInt(brandId)
        parcel.writeInt(imageCount)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductUploadReqBody> {
        override fun createFromParcel(parcel: Parcel): ProductUploadReqBody = ProductUploadReqBody(parcel)

        override fun newArray(size: Int): Array<ProductUploadReqBody?> = arrayOfNulls(size)
    }
}
