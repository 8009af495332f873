package app.data.repository

import com.haroldadmin.cnradapter.NetworkResponse
import app.data.ResponseHeader
import app.network.api.SearchApi
import app.network.api.VideoShoppingApi
import app.network.api.VideoViewApi
import app.remote.model.VideoItem

class DealRepository(
    private val mainApi: VideoShoppingApi,
    private val analyticsApi: VideoViewApi,
    private val searchApi: SearchApi
) {

    suspend fun loadCategories(catId: Int): NetworkResponse<ResponseHeader<List<VideoItem>>, Any> {
        return mainApi.loadCatalogInfo(catId)
    }
}
