package app.comment.sheet

import app.analytics.ViewState
import app.network.api.VideoShoppingApi
import u.r.s
import u.r.z_2

class VideoCommentsViewModel(val repository : VideoShoppingApi):z_2() {
    val commentsLiveData = s<ViewState>(ViewState.Idle)
}
