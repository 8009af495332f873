/*
 * Wraps a selling price so that Gson can read it from JSON and it can pass between Android
 * components as a Parcelable holding a single double.
 */
package classified

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPriceInfo(
    @SerializedName(value = "SellingPrice")
    var sellingPrice: Double
) : Parcelable {
    /**
     * The one readDouble pairs with writeToParcel's writeDouble; any new field needs a read and a
     * write at matching positions.
     */
    class PriceInfoCreator : Parcelable.Creator<ProductPriceInfo> {
        override fun createFromParcel(parcel: android.os.Parcel) = ProductPriceInfo(parcel.readDouble())
        override fun newArray(size: Int) = arrayOfNulls<ProductPriceInfo>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(sellingPrice)
    }

    override fun describeContents() = 0

    // Printed under the API response model's name
    override fun toString() = "PriceInfo(sellingPrice=$sellingPrice)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPriceInfo> =
            PriceInfoCreator()
    }
}
