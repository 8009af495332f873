/*
 * A view model that only exposes the video shopping API it is given.
 */
package app.comment.sheet

import androidx.lifecycle.ViewModel
import app.network.api.VideoShoppingApi

class CommentSheetViewModel(val repository: VideoShoppingApi) : ViewModel()
