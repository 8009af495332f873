/*
 * Three category-level ids, read from JSON by Gson and made Parcelable as three ints.
 */
package classified

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductCategoryDetails(
    @SerializedName(value = "CategoryId")
    var categoryId: Int,
    @SerializedName(value = "SubCategoryId")
    var subCategoryId: Int,
    @SerializedName(value = "SubSubCategoryId")
    var subSubCategoryId: Int
) : Parcelable {
    class CategoryDetailsCreator : Parcelable.Creator<ProductCategoryDetails> {
        override fun createFromParcel(parcel: android.os.Parcel) =
            ProductCategoryDetails(parcel.readInt(), parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<ProductCategoryDetails>(size)
    }

    /**
     * The write order of category, sub and sub-sub id must match the three readInt calls in
     * createFromParcel, which run in argument order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categoryId)
        dest.writeInt(subCategoryId)
        dest.writeInt(subSubCategoryId)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Static CREATOR field that Android finds by name when it rebuilds the object from a
         * parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategoryDetails> =
            CategoryDetailsCreator()
    }
}
