/*
 * Shows a chat conversation in a RecyclerView, choosing one of two row layouts for each message by
 * comparing the message's id with the userId given to the constructor. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching layout and wraps its binding in a holder, and
 * onBindViewHolder fills that holder from the public messages list. The list is the one piece of
 * state every method reads; callers change it directly and must call the adapter's notify methods
 * themselves, since nothing here does. The fileAttached tag of each message decides which of text,
 * image, reaction or audio views a row shows.
 */
package app.chat.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.model2.ChatMessage
import app.data.RetrofitSingleton
import app.ui.binding.ItemViewChatMineMsgBinding
import app.ui.binding.ItemViewChatOtherMsgBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * userId is matched against each ChatMessage.id, so it alone decides which side of the
 * conversation a message is drawn on.
 */
class ChatMessageAdapter(
    private val userId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions passed in by RecyclerView index straight into this list, so it must not change
     * size between a notify call and the next layout pass.
     */
    val messages = ArrayList<ChatMessage>()

    /**
     * One options object shared by every image load: the logo is shown while an image is loading
     * and again if the load fails.
     */
    private val glideOptions: RequestOptions = RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is MineMessageViewHolder -> {
                val item = messages[position]

                holder.binding.apply {

                    // Any tag not listed here, null included, falls through to the else branch.
                    when (item.fileAttached) {
                        "img-found" -> {
                            message.visibility = View.GONE
                            audioLayout.visibility = View.GONE
                            imageReaction.visibility = View.GONE
                            imageMessage.visibility = View.VISIBLE

                            Glide.with(imageMessage).load(item.imageUrl).apply(glideOptions).into(imageMessage)
                        }
                        "msg-found" -> {
                            message.text = item.message
                            message.visibility = View.VISIBLE
                            audioLayout.visibility = View.GONE
                            imageMessage.visibility = View.GONE
                            imageReaction.visibility = View.GONE
                        }
                        "like-found" -> {
                            message.visibility = View.GONE
                            audioLayout.visibility = View.GONE
                            imageMessage.visibility = View.GONE
                            imageReaction.visibility = View.VISIBLE
                            imageReaction.setImageResource(R.drawable.ic_thumb_up)
                            // Own reactions are tinted with colorPrimary, while the other side's
                            // use aDheaderColor.
                            val color_primary = ContextCompat.getColor(imageMessage.context, R.color.colorPrimary)
                            imageReaction.imageTintList = ColorStateList.valueOf(color_primary)
                        }
                        else -> {
                            // On this side the fallback shows the audio layout together with the
                            // text, so an unknown tag such as "link-found" shows both.
                            audioLayout.visibility = View.VISIBLE
                            imageReaction.visibility = View.GONE
                            imageMessage.visibility = View.GONE
                            message.text = item.message
                            message.visibility = View.VISIBLE
                        }
                    }

                    // The avatar is a fixed drawable for every message, and the sender's identity
                    // comes only from the initials drawn over it.
                    Glide.with(profileImage).load(R.drawable.bg_chat_user).into(profileImage)
                    nameInitial.text = RetrofitSingleton.getInitials(item.name)
                }
            }
            is OtherMessageViewHolder -> {
                val item = messages[position]

                holder.binding.apply {

                    when (item.fileAttached) {
                        "img-found" -> {
                            message.visibility = View.GONE
                            audioLayout.visibility = View.GONE
                            imageReaction.visibility = View.GONE
                            imageMessage.visibility = View.VISIBLE

                            Glide.with(imageMessage).load(item.imageUrl).apply(glideOptions).into(imageMessage)
                        }
                        "link-found" -> {
                            message.visibility = View.GONE
                            audioLayout.visibility = View.GONE
                            imageReaction.visibility = View.GONE
                            imageMessage.visibility = View.GONE
                        }
                        "msg-found" -> {
                            message.text = item.message
                            message.visibility = View.VISIBLE
                            audioLayout.visibility = View.GONE
                            imageReaction.visibility = View.GONE
                            imageMessage.visibility = View.GONE
                        }
                        "like-found" -> {
                            message.visibility = View.GONE
                            audioLayout.visibility = View.GONE
                            imageMessage.visibility = View.GONE
                            imageReaction.visibility = View.VISIBLE
                            imageReaction.setImageResource(R.drawable.ic_thumb_up)
                            val color_primary = ContextCompat.getColor(imageMessage.context, R.color.aDheaderColor)
                            imageReaction.imageTintList = ColorStateList.valueOf(color_primary)
                        }
                        else -> {
                            // Unlike the own-message fallback, this one hides the audio layout and
                            // shows only the text.
                            message.text = item.message
                            message.visibility = View.VISIBLE
                            audioLayout.visibility = View.GONE
                            imageReaction.visibility = View.GONE
                            imageMessage.visibility = View.GONE
                        }
                    }

                    Glide.with(profileImage).load(R.drawable.bg_chat_user_other).into(profileImage)
                    nameInitial.text = RetrofitSingleton.getInitials(item.name)
                }
            }
        }
    }

    inner class MineMessageViewHolder(val binding: ItemViewChatMineMsgBinding) : RecyclerView.ViewHolder(binding.root) {

        init {

            binding.root.setOnClickListener {
                // adapterPosition is -1 while a row is being removed or rebound, and on an empty
                // list 0..lastIndex is 0..-1, so both cases fail this range check.
                if (adapterPosition in 0..messages.lastIndex) {
                    // no click action is attached to a message
                }
            }

        }

    }

    inner class OtherMessageViewHolder(val binding: ItemViewChatOtherMsgBinding) : RecyclerView.ViewHolder(binding.root) {

        init {

            binding.root.setOnClickListener {
                if (adapterPosition in 0..messages.lastIndex) {
                    // no click action is attached to a message
                }
            }

        }

    }

    /**
     * Any viewType other than VIEW_TYPE_MY_MESSAGE gets the other-message layout, and passing
     * false builds layout params from parent without attaching the view, which RecyclerView does
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_MY_MESSAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_chat_mine_msg, parent, false)
                MineMessageViewHolder(ItemViewChatMineMsgBinding.bind(view))
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_chat_other_msg, parent, false)
                OtherMessageViewHolder(ItemViewChatOtherMsgBinding.bind(view))
            }
        }
    }

    /**
     * For example, with userId "42" a message whose id is "42" returns 1 and gets the own-message
     * layout, while any other id, null included, returns 0.
     */
    override fun getItemViewType(position: Int): Int {

        val item = messages[position]

        return when (item.id) {
            userId -> VIEW_TYPE_MY_MESSAGE
            else -> VIEW_TYPE_OTHER_MESSAGE
        }

    }

    override fun getItemCount(): Int {

        return messages.size

    }



    /**
     * These values only need to differ from each other; onCreateViewHolder treats every value
     * except 1 as another user's message.
     */
    companion object {

        const val VIEW_TYPE_MY_MESSAGE = 1
        const val VIEW_TYPE_OTHER_MESSAGE = 0

    }
}
