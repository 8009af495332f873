/*
 * Shows a list of reply comments in a RecyclerView, one inflated comment item per row. Callers
 * fill the public items list, and binding reads each row's entry by position to show the customer
 * name, the reply text and a shortened date, with the reply count hidden.
 */
package app.video.shopping.comments

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.ui.binding.CommentItemBinding
import app.video.comments.VideoReplyComment

class CommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by position on bind; the adapter sends no change notifications when it is
     * edited, so whoever edits it must.
     */
    val items = mutableListOf<VideoReplyComment>()

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns CommentViewHolder, so every row passes this check.
        if (holder is CommentViewHolder) {
            val reply = items[position]
            holder.binding.apply {
                replyCount.visibility = View.GONE
                // Only the part before the first space is formatted and shown
                time.text = reply.insertedOn?.takeIf {
                    // Text with a space sends only its first token to formatDate; null or empty
                    // text skips the chain and shows insertedOn unchanged.
                    !TextUtils.isEmpty(
                        it
                    )
                }?.split(" ".toRegex())
                    ?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                    ?.get(0)
                    ?.let { PriceFormatter.formatDate(it) }
                    ?: reply.insertedOn
                sellerName.text = reply.customerName
                comment.text = reply.replyComment
                val replyLog = "ReplyDataComments: ${items}, ${items.size}"
                Log.e("ReplyComments", items.size.toString())
            }
        }
    }

    /**
     * viewType is ignored because all rows share one layout; passing false leaves attaching the
     * view to RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemCommentBinding =
            CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(itemCommentBinding)
    }

    inner class CommentViewHolder(val binding: CommentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
