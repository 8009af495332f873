package app.network.api

import app.video.view.VideoViewRequest
import f.k.a.d
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoViewApi {
    @POST("api/catalogueVideoViews")
    suspend fun recordVideoView(
        @Body request: VideoViewRequest
    ): d<Any, Any>
}
