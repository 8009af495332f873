/*
 * A view model that only carries the given video shopping API.
 */
package app.comment.sheet.list

import androidx.lifecycle.ViewModel
import app.network.api.VideoShoppingApi

class CommentListViewModel(val repository: VideoShoppingApi) : ViewModel()
