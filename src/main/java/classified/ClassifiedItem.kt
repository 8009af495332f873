/*
 * Carries one classified listing decoded by Gson and lets it pass between Android components as a
 * Parcelable. writeToParcel writes eight scalar fields, then hands the same parcel to the four
 * nested objects in turn. ClassifiedProductCreator reads that same sequence back, so both methods
 * must keep one field order. CREATOR is where Android finds the creator.
 */
package classified

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassifiedItem(
    @SerializedName(value = "ClassifiedId")
    var classifiedId: Int,
    @SerializedName(value = "Priority")
    var priority: Int,
    @SerializedName(value = "FolderName")
    var folderName: String,
    @SerializedName(value = "ImageCount")
    var imageCount: Int,
    @SerializedName(value = "CustomerId")
    var customerId: Int,
    @SerializedName(value = "CustomerName")
    var customerName: String?,
    @SerializedName(value = "DistrictEng")
    var districtEng: String?,
    @SerializedName(value = "DistrictBng")
    var districtBng: String?,
    @SerializedName(value = "ProductCategoryDetails")
    var productCategoryDetails: ProductCategoryDetails,
    @SerializedName(value = "ProductInfo")
    var productInfo: ProductInfo,
    @SerializedName(value = "PriceInfo")
    var priceInfo: ProductPriceInfo,
    @SerializedName(value = "ImageInfo")
    var imageInfo: ImageInfo,
) : Parcelable {

    /**
     * A parcel has no keys, so each read must match the type and position of its write in
     * writeToParcel; otherwise every later value shifts.
     */
    class ClassifiedProductCreator : Parcelable.Creator<ClassifiedItem> {
        /**
         * folderName is non-null, so its string is asserted with !!, which throws if the parcel
         * held null there; the other three strings stay nullable.
         */
        override fun createFromParcel(parcel: android.os.Parcel) = ClassifiedItem(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            ProductCategoryDetails.CREATOR.createFromParcel(parcel),
            ProductInfo.CREATOR.createFromParcel(parcel),
            ProductPriceInfo.CREATOR.createFromParcel(parcel),
            ImageInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ClassifiedItem>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(classifiedId)
        dest.writeInt(priority)
        dest.writeString(folderName)
        dest.writeInt(imageCount)
        dest.writeInt(customerId)
        dest.writeString(customerName)
        dest.writeString(districtEng)
        dest.writeString(districtBng)
        // The nested objects follow the scalars in the same parcel and get flags 0 whatever the
        // caller passed.
        productCategoryDetails.writeToParcel(dest, 0)
        productInfo.writeToParcel(dest, 0)
        priceInfo.writeToParcel(dest, 0)
        imageInfo.writeToParcel(dest, 0)
    }

    override fun describeContents() = 0

    // Printed under the API response model's name
    override fun toString() =
        "ClassifiedProductResponseModel(classifiedId=$classifiedId, priority=$priority, folderName=$folderName, " +
            "imageCount=$imageCount, customerId=$customerId, customerName=$customerName, " +
            "districtEng=$districtEng, districtBng=$districtBng, productCategoryDetails=$productCategoryDetails, " +
            "productInfo=$productInfo, priceInfo=$priceInfo, imageInfo=$imageInfo)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassifiedItem> =
            ClassifiedProductCreator()
    }
}
