/*
 * Shows live items in a RecyclerView using one of three card layouts, picked from each item's
 * status. Callers fill allLives and then call filterByLiveType, which copies the matching items
 * into filteredLives. Every count, view type, bind and click reads only filteredLives. Live cards
 * subscribe to a Firebase Realtime Database node keyed by item id, and LiveViewCountListener
 * writes updates from that node into the card. Taps are passed out through two optional callbacks,
 * each given the item and its position.
 */
package app.live.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.analytics.PriceFormatter
import app.remote.model.live.LiveItem
import com.belrirex.app.android.R
import app.ui.binding.ItemViewLiveListLiveGridBinding
import app.ui.binding.ItemViewLiveListReplayBinding
import app.ui.binding.ItemViewLiveListUpcomingBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.text.SimpleDateFormat
import java.util.Locale

class LiveListAdapter() : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Filled by callers; changes appear only after filterByLiveType rebuilds filteredLives.
     */
    val allLives: MutableList<LiveItem> = ArrayList()
    /**
     * Items currently shown; every adapter position and callback position indexes into this list.
     */
    val filteredLives: MutableList<LiveItem> = ArrayList()
    /**
     * Covers and logos show their own placeholder image both while loading and when a load fails.
     */
    private val videoPlaceholderOptions = RequestOptions().placeholder(R.drawable.ic_video_placeholder).error(R.drawable.ic_video_placeholder)
    private val logoOptions = RequestOptions().placeholder(R.drawable.profile_image).error(R.drawable.profile_image)
    /**
     * Parses an upcoming item's date and start time joined by one space, so together they must
     * match this pattern.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
    /**
     * Keeps the first holder bound at each position; a later bind at the same position does not
     * replace it.
     */
    val holders = HashMap<Int, ViewHolder>()
    /**
     * Each live card listens on the child of this node named after its item id.
     */
    private val viewCountRef = Firebase.database.getReference("LiveShow").child("views")

    companion object {
        private const val LIVE = 1
        private const val UPCOMING_LIVE = 2
        private const val REPLAY_LIVE = 3
    }

    enum class LiveType {
        ALL, LIVE, UPCOMING, REPLAY
    }

    var itemClickListener:((live: LiveItem, position: Int)-> Unit)? = null
    /**
     * Called only from an upcoming card's reminder view.
     */
    var titleClickListener:((live: LiveItem, position: Int)-> Unit)? = null

    override fun getItemCount(): Int {
        return filteredLives.size
    }

    /**
     * "live" maps to LIVE and "replay" maps to REPLAY_LIVE, while a null or any other status falls
     * back to UPCOMING_LIVE and draws as an upcoming card.
     */
    override fun getItemViewType(position: Int): Int {
        return filteredLives[position].statusName?.let {
            when (it) {
                "live" -> LIVE
                "replay" -> REPLAY_LIVE
                else -> UPCOMING_LIVE
            }
        } ?: UPCOMING_LIVE
    }

    /**
     * Any type other than LIVE or REPLAY_LIVE gets the upcoming layout; the parent is passed only
     * for layout params, since RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            LIVE -> {
                val binding = ItemViewLiveListLiveGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LiveViewHolder(binding)
            }
            REPLAY_LIVE -> {
                val binding = ItemViewLiveListReplayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReplayViewHolder(binding)
            }
            else -> {
                val binding = ItemViewLiveListUpcomingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                UpcomingViewHolder(binding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filteredLives[position]
        if (!holders.containsKey(position)) {
            holders[position] = holder
        }
        if (holder is LiveViewHolder) {
            val binding = holder.binding
            binding.channelName.text = item.channelName
            binding.title.text = item.videoTitle?: "Live"
            binding.liveStatus.text = "LIVE"
            Glide.with(binding.videoCover).load(item.coverPhoto).apply(videoPlaceholderOptions).into(binding.videoCover)
            Glide.with(binding.channelLogo).load(item.channelLogo).apply(logoOptions).into(binding.channelLogo)
            // A recycled live holder may still listen on its previous item's node, so that
            // listener is removed first; otherwise the old item's count could overwrite this card.
            holder.countListener?.let { holder.countRef?.removeEventListener(it) }
            holder.countRef = viewCountRef.child(item.id.toString())
            // addValueEventListener returns the listener it was given, which is stored so the next
            // bind can detach it.
            holder.countListener = holder.countRef?.addValueEventListener(LiveViewCountListener(holder))
        } else if (holder is UpcomingViewHolder) {
            val binding = holder.binding
            binding.channelName.text = item.channelName
            binding.title.text = item.videoTitle ?: "Title"
            binding.liveStatus.text = "UPCOMING"
            Glide.with(binding.videoCover).load(item.coverPhoto).apply(videoPlaceholderOptions).into(binding.videoCover)
            Glide.with(binding.channelLogo).load(item.channelLogo).apply(logoOptions).into(binding.channelLogo)
            // If the joined text fails to parse, the exception is logged and the schedule view
            // keeps its earlier text.
            try {
                val date = "${item.liveDate} ${item.fromTime}"
                val liveDate = dateFormat.parse(date)
                if (liveDate != null) {
                    binding.liveSchedule.text = PriceFormatter.formatDate(liveDate)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (holder is ReplayViewHolder) {
            val binding = holder.binding
            binding.channelName.text = item.channelName
            binding.title.text = item.videoTitle ?: "Title"
            binding.liveStatus.text = "REPLAY"
            Glide.with(binding.videoCover).load(item.coverPhoto).apply(videoPlaceholderOptions).into(binding.videoCover)
            Glide.with(binding.channelLogo).load(item.channelLogo).apply(logoOptions).into(binding.channelLogo)
        }
    }

    /**
     * LIVE, UPCOMING and REPLAY keep only exact status matches, so an item with a null or
     * unrecognized status shows under ALL (as an upcoming card) but under no other filter.
     */
    fun filterByLiveType(liveType: LiveType) {
        when (liveType) {
            LiveType.ALL -> {
                filteredLives.clear()
                filteredLives.addAll(allLives)
            }
            LiveType.LIVE -> {
                filteredLives.clear()
                filteredLives.addAll(allLives.filter { it.statusName == "live" })
            }
            LiveType.UPCOMING -> {
                filteredLives.clear()
                filteredLives.addAll(allLives.filter { it.statusName == "upcoming" })
            }
            LiveType.REPLAY -> {
                filteredLives.clear()
                filteredLives.addAll(allLives.filter { it.statusName == "replay" })
            }
        }
        notifyDataSetChanged()
    }

    /**
     * countRef and countListener hold this card's current Firebase subscription so a later bind
     * can detach it.
     */
    inner class LiveViewHolder(val binding: ItemViewLiveListLiveGridBinding): ViewHolder(binding.root) {
        var countRef: DatabaseReference? = null
        var countListener: ValueEventListener? = null
        init {
            binding.root.setOnClickListener {
                // Position is read at tap time; NO_POSITION means the holder has no current item,
                // for example during a removal, and the tap is ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.let { it(filteredLives[position], position) }
            }
        }
    }

    /**
     * The card body reports to itemClickListener, and the reminder view reports to
     * titleClickListener.
     */
    inner class UpcomingViewHolder(val binding: ItemViewLiveListUpcomingBinding): ViewHolder(binding.rootLayout) {
        init {
            binding.rootLayout.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.let { it(filteredLives[position], position) }
            }

            binding.reminder.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                titleClickListener?.let { it(filteredLives[position], position) }
            }
        }
    }

    inner class ReplayViewHolder(val binding: ItemViewLiveListReplayBinding): ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener?.let { it(filteredLives[position], position) }
            }
        }
    }
}
