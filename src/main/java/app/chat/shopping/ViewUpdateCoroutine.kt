package app.chat.shopping

import app.remote.model.ViewUpdateRequest

/**
 * Update view count when user browses a video content.
 */
class ViewUpdateCoroutine(
    private val viewModel: VideoPagerViewModel,
    private val videoId: Int
) {

    suspend fun run() {
        viewModel.repository.viewApi.updateViewCount(
            ViewUpdateRequest(videoId)
        )
    }
}
