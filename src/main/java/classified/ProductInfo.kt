/*
 * Product details with nullable text fields, read from JSON by Gson and made Parcelable.
 */
package classified

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductInfo(
    @SerializedName(value = "ProductTitle")
    var productTitle: String?,
    @SerializedName(value = "ProductDescription")
    var productDescription: String?,
    @SerializedName(value = "ProductType")
    var productType: Int,
    @SerializedName(value = "CustomerMobile")
    var customerMobile: String?,
    @SerializedName(value = "PolicyUrl")
    var policyUrl: String?
) : Parcelable {
    class ProductInfoCreator : Parcelable.Creator<ProductInfo> {
        /**
         * Reads string, string, int, string, string, in the order writeToParcel writes them.
         * Kotlin evaluates the arguments left to right, so the order of these arguments is the
         * read order.
         */
        override fun createFromParcel(parcel: android.os.Parcel) = ProductInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<ProductInfo>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so the nullable fields come
        // back unchanged.
        dest.writeString(productTitle)
        dest.writeString(productDescription)
        dest.writeInt(productType)
        dest.writeString(customerMobile)
        dest.writeString(policyUrl)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android requires for Parcelable
         * classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInfo> =
            ProductInfoCreator()
    }
}
