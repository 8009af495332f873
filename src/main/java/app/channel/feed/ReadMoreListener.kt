package app.channel.feed

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.ui.binding.ItemViewFeedMicroBlogBinding

/**
 * Tap-to-expand controller for long blog descriptions — alternates
 * between the [expandedText] and the truncated [shortText] (with appended
 * "...বিস্তারিত" marker) when the reader taps the description.
 */
class ReadMoreListener(
    private val binding: ItemViewFeedMicroBlogBinding,
    private val expandedText: String,
    private val shortText: String
) : View.OnClickListener {
    /**
     * 0 means collapsed and 1 means expanded. It starts collapsed because the adapter first sets
     * the short text.
     */
    private var state = 0

    override fun onClick(v: View?) {
        if (state == 0) {
            binding.detailsTV.text = HtmlCompat.fromHtml(expandedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            state = 1
        } else {
            // The SPANNABLE buffer type matches the one used when the adapter first set the short
            // text.
            binding.detailsTV.setText(HtmlCompat.fromHtml(shortText, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
            state = 0
        }
    }
}
