/*
 * Holds one category entry as Gson reads it from JSON, with capitalized keys such as CategoryId
 * mapped onto camel-case properties.
 */
package classified

import com.google.gson.annotations.SerializedName

data class ClassifiedCategory(
    @SerializedName("CategoryId") var categoryId: Int,
    @SerializedName("SubCategoryId") var subCategoryId: Int,
    @SerializedName("SubSubCategoryId") var subSubCategoryId: Int,
    @SerializedName("ImageURL") var imageURL: String?,
    @SerializedName("BngTitle") var bngTitle: String?,
    @SerializedName("CategoryRoutingName") var categoryRoutingName: String?,
    @SerializedName("HasChild") var hasChild: Int,
    @SerializedName("Child") var classifiedSubCategory: List<ClassifiedCategory2>?,
)
