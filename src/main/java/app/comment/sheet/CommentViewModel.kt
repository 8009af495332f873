/*
 * A view model holding just the video shopping API it receives.
 */
package app.comment.sheet

import androidx.lifecycle.ViewModel
import app.network.api.VideoShoppingApi

class CommentViewModel(val repository: VideoShoppingApi) : ViewModel()
