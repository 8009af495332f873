/*
 * Shows blog comments in a RecyclerView, one row per comment with its time, customer name and
 * answer text. The item count is the size of the public comments list, which callers fill.
 * onCreateViewHolder finds the row's three TextViews by hand and wraps them in an
 * ItemViewFeedCommentsBinding held by CommentViewHolder, and onBindViewHolder writes into those
 * views.
 */
package app.feed.action

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.remote.model.BlogCommentMainList
import app.ui.binding.ItemViewFeedCommentsBinding
import com.belrirex.app.android.R

class CommentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val comments: MutableList<BlogCommentMainList> = mutableListOf()

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only CommentViewHolder rows are filled; any other holder is left as it is.
        if (holder is CommentViewHolder) {
            val item = comments[position]
            val binding = holder.binding
            val model = item.blogCommentModel

            val rawDate = model.insertedOn
            // A null or empty insertedOn skips formatting and goes to setText unchanged; otherwise
            // only the part before the first space goes through PriceFormatter.format, so "<date>
            // <time>" shows just the formatted "<date>".
            val formattedDate = if (rawDate.isNullOrEmpty()) {
                rawDate
            } else {
                // only the first space-separated part of the timestamp is formatted
                val dateParts = rawDate.split(" ").dropLastWhile { it.isEmpty() }
                val datePart = dateParts[0]
                PriceFormatter.format(datePart)
            }

            binding.commentsTime.setText(formattedDate)
            binding.sellerName.setText(model.customerName)
            binding.customerComments.setText(model.blogAnswer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_feed_comments, parent, false)

        // id of the view being looked up, reported if it is missing
        var checkedId = R.id.commentsTime
        // Views are looked up in the order commentsTime, customerComments, sellerName, and
        // checkedId is advanced before each lookup. When one is null, the exception names the
        // first missing id, e.g. customerComments if only commentsTime was found.
        val time = view.findViewById<TextView?>(R.id.commentsTime)
        if (time != null) {
            checkedId = R.id.customerComments
            val customerComments = view.findViewById<TextView?>(R.id.customerComments)
            if (customerComments != null) {
                checkedId = R.id.sellerName
                val sellerName = view.findViewById<TextView?>(R.id.sellerName)
                if (sellerName != null) {
                    val binding = ItemViewFeedCommentsBinding(
                        view as ConstraintLayout,
                        time,
                        customerComments,
                        sellerName
                    )
                    return CommentViewHolder(binding)
                }
            }
        }
        val missingId = view.resources.getResourceName(checkedId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    inner class CommentViewHolder(val binding: ItemViewFeedCommentsBinding) : RecyclerView.ViewHolder(binding.root)
}
