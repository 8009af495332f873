/*
 * Wraps VideoShoppingApi calls for catalog, live-show and video-category data in suspend
 * functions. loadCategories returns the raw NetworkResponse. getLiveShow and getVideoCategory
 * convert the response to a Resource through toResource. getVideoCategory also rebuilds a
 * successful body into the home page's category model and passes other results through unchanged.
 */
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
import app.remote.model.videocategory.VideoCategory as HomeVideoCategory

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

    // The home page's video-category row keeps its categories in the home models
    @Suppress("UNCHECKED_CAST")
    suspend fun getVideoCategory(): Resource<ResponseHeader<List<HomeVideoCategory>>> =
        when (val result = mainApi.loadCategories().toResource()) {
            is Resource.Success -> Resource.Success(ResponseHeader<List<HomeVideoCategory>>().also { header ->
                header.data = result.data.data?.map { HomeVideoCategory(it.id, it.categoryBng, it.icon) }
            })
            else -> result as Resource<Nothing>
        }

    /**
     * Maps each response kind to a Resource: a success keeps its body, a network error becomes
     * Resource.NetworkError, and an unknown error becomes a Failure that carries the thrown error.
     */
    private fun <T : Any> NetworkResponse<T, Any>.toResource(): Resource<T> = when (this) {
        is NetworkResponse.Success -> Resource.Success(body)
        is NetworkResponse.NetworkError -> Resource.NetworkError
        is NetworkResponse.ServerError -> Resource.Loading
        is NetworkResponse.UnknownError -> Resource.Failure(error)
    }
}
