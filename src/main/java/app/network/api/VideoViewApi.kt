/*
 * Posts a video view record; success and error bodies are both untyped Any, so callers can use
 * little more than the outcome.
 */
package app.network.api

import app.video.view.VideoViewRequest
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoViewApi {
    @POST("api/catalogueVideoViews")
    suspend fun recordVideoView(
        @Body request: VideoViewRequest
    ): NetworkResponse<Any, Any>
}
