package app.data.repository

import com.haroldadmin.cnradapter.NetworkResponse
import app.data.Resource
import app.data.ResponseHeader
import app.live.model.LiveRequest
import app.network.api.SearchApi
import app.network.api.VideoShoppingApi
import app.network.api.VideoViewApi
import app.remote.model.live.LiveItem
import app.remote.model.VideoItem
import app.video.category.VideoCategory

class DealRepository(
    val mainApi: VideoShoppingApi,
    val analyticsApi: VideoViewApi,
    val apiService: SearchApi
) {

    suspend fun loadCategories(catId: Int): NetworkResponse<ResponseHeader<List<VideoItem>>, Any> {
        return mainApi.loadCatalogInfo(catId)
    }

    suspend fun getLiveShow(request: LiveRequest): Resource<ResponseHeader<List<LiveItem>>> =
        mainApi.loadAllLives(request).toResource()

    suspend fun getVideoCategory(): Resource<ResponseHeader<List<VideoCategory>>> =
        mainApi.loadCategories().toResource()

    private fun <T : Any> NetworkResponse<T, Any>.toResource(): Resource<T> = when (this) {
        is NetworkResponse.Success -> Resource.Success(body)
        is NetworkResponse.NetworkError -> Resource.NetworkError
        is NetworkResponse.ServerError -> Resource.Loading
        is NetworkResponse.UnknownError -> Resource.Failure(error)
    }
}
