/*
 * Renders chat messages in a RecyclerView, one row per ChatData entry, each shown as a single line
 * of colored name and message text. Callers fill the public messages list, and the adapter reads
 * the count and the items straight from it when binding rows.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.chat.model.ChatData
import app.ui.binding.ItemViewChatLiveBinding
import com.belrirex.app.android.R
import androidx.core.text.HtmlCompat
import android.text.TextUtils

class ChatAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read directly by getItemCount and onBindViewHolder, so any change must be followed by a
     * RecyclerView notify call before it is drawn.
     */
    val messages = mutableListOf<ChatData>()
    val prefs = AppPrefs(context)

    init {
        prefs.userId.toString()
    }

    override fun getItemCount(): Int = messages.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (vh is ChatViewHolder) {
            val data = messages[position]
            // Host names are red and other names yellow, with the message in white. htmlEncode
            // escapes both parts, so a message "a<b" shows literally instead of as a tag, and a
            // null name becomes the text "null".
            vh.binding.message.text = HtmlCompat.fromHtml(with(data) {
                if (isHost) "<font color='#e74c3c'>${TextUtils.htmlEncode("$name")}:</font> <font color='#FFFFFF'>${TextUtils.htmlEncode("$message")}</font>"
                else "<font color='#FFFF33'>${TextUtils.htmlEncode("$name")}:</font> <font color='#FFFFFF'>${TextUtils.htmlEncode("$message")}</font>"
            }, 0)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatViewHolder(
            ItemViewChatLiveBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_view_chat_live, parent, false)
            )
        )
    }

    inner class ChatViewHolder(val binding: ItemViewChatLiveBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val position: Int = this@ChatViewHolder.adapterPosition
                    // adapterPosition is -1 while the row is unbound, so both bounds are checked
                    // before indexing messages.
                    if (position >= 0 && messages.lastIndex >= position) {

                    }
                }
            })
        }

    }

}
