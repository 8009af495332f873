package app.video.category

import com.google.gson.annotations.SerializedName

data class VideoCategory(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("CategoryId")
    var categoryId: Int = 0,
    @SerializedName("SubCategoryId")
    var subCategoryId: Int = 0,
    @SerializedName("SubSubCategoryId")
    var subSubCategoryId: Int = 0,
    @SerializedName("CategoryBng")
    var categoryBng: String? = null,
    @SerializedName("Icon")
    var icon: String? = null
)
