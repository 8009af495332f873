/*
 * Holds one category entry as Gson decodes it from JSON, each field matched by the key in its
 * SerializedName. All fields are mutable, and the three text fields may be null.
 */
package classified

import com.google.gson.annotations.SerializedName

/**
 * equals, hashCode and copy come from the data class and cover all six constructor properties.
 */
data class ClassifiedCategory2(
    @SerializedName(value = "CategoryId")
    var categoryId: Int,
    @SerializedName(value = "SubCategoryId")
    var subCategoryId: Int,
    @SerializedName(value = "SubSubCategoryId")
    var subSubCategoryId: Int,
    @SerializedName(value = "ImageURL")
    var imageURL: String?,
    @SerializedName(value = "BngTitle")
    var bngTitle: String?,
    @SerializedName(value = "CategoryRoutingName")
    var categoryRoutingName: String?
) {
    // Printed under the API response model's name
    override fun toString() =
        "ClassifiedSubCategory(categoryId=$categoryId, subCategoryId=$subCategoryId, " +
            "subSubCategoryId=$subSubCategoryId, imageURL=$imageURL, bngTitle=$bngTitle, " +
            "categoryRoutingName=$categoryRoutingName)"
}
