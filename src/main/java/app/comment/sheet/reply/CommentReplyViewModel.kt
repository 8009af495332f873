/*
 * A view model that only holds the video shopping API passed in.
 */
package app.comment.sheet.reply

import androidx.lifecycle.ViewModel
import app.network.api.VideoShoppingApi

class CommentReplyViewModel(val repository: VideoShoppingApi) : ViewModel()
