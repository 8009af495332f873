/*
 * Binds a list of VideoComment objects into inflated CommentItemBinding rows. Each row shows the
 * date part of insertedOn, the commenter's name, the comment text and a reply label that carries a
 * formatted count when there are replies. Callers fill the public comments list and set
 * onItemAction, and a tap on a row's reply label passes that row's comment and position to the
 * callback.
 */
package app.comment.sheet

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.ui.binding.CommentItemBinding
import app.video.comments.VideoComment

class CommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both binding and the click handler read this list by position. Callers change it directly,
     * so they must notify the adapter themselves.
     */
    val comments: MutableList<VideoComment> = mutableListOf()
    var onItemAction: ((VideoComment, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return comments.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates no other holder type, so every row passes this check.
        if (holder is CommentViewHolder) {
            val comment = comments[position]
            val binding = holder.binding
            var date = comment.insertedOn
            if (date != null && !TextUtils.isEmpty(date)) {

                // Only the text before the first space is kept and formatted, e.g. "d t" becomes
                // "d". A null or empty insertedOn is shown unchanged.
                date = date.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                date = PriceFormatter.formatDate(date)

            }
            binding.time.text = date
            binding.sellerName.text = comment.customerName
            binding.comment.text = comment.comment

            // This is set on every bind because holders are reused across rows.
            binding.replyCount.visibility = View.VISIBLE
            // With replies, the formatted count is added in parentheses after the label. Otherwise
            // only the bare label is shown.
            if (comment.replyComments.isNotEmpty()) {

                binding.replyCount.text =
                    "রিপ্লাই" + " (" + PriceFormatter.format(
                        comment.replyComments.size
                    ) + "টি" + ")"
            } else {
                binding.replyCount.text = "রিপ্লাই"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val commentIemViewBinding = CommentItemBinding.inflate(inflater, parent, false)
        return CommentViewHolder(commentIemViewBinding)
    }

    inner class CommentViewHolder(val binding: CommentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at click time, so the callback gets the row's current position
            // rather than the one it was bound at.
            binding.replyCount.setOnClickListener {
                onItemAction?.invoke(comments[adapterPosition], adapterPosition)
            }
        }
    }
}
