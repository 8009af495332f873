/*
 * Gson maps this response into a total count, a price range, a flag, three category-level names
 * and ClassifiedItem entries.
 */
package classified

import com.google.gson.annotations.SerializedName

data class ClassifiedProductResponse(
    @SerializedName("TotalCount") var totalCount: Int,
    @SerializedName("MaxPrice") var maxPrice: Double,
    @SerializedName("MinPrice") var minPrice: Double,
    @SerializedName("Flag") var flag: Int,
    @SerializedName("CategoryName") var categoryName: String,
    @SerializedName("SubCategoryName") var subCategoryName: String,
    @SerializedName("SubSubCategoryName") var subSubCategoryName: String,
    @SerializedName("ClassifiedProductResponseModel") var classifiedProductResponseModel: List<ClassifiedItem>
)
