package app.video.view

import com.google.gson.annotations.SerializedName

data class VideoViewRequest(
    @SerializedName("CatalogId")
    var catalogId: Int = 0
)
