package app.chat.shopping

import app.video.view.VideoViewRequest

/**
 * Update view count when user browses a video content.
 */
class ViewUpdateCoroutine(
    private val viewModel: VideoPagerViewModel,
    private val videoId: Int
) {

    /**
     * The result of the call is not used.
     */
    suspend fun run() {
        viewModel.repository.analyticsApi.recordVideoView(
            VideoViewRequest(videoId)
        )
    }
}
