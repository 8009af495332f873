/*
 * Chat overlay for one live video in the pager. It shows the show's chat messages, like, share and
 * cart controls, and a player view that borrows the player of the hosting VideoPagerActivity.
 * Every database path hangs under liveShow/<video id> and is rebuilt from videoItem on each
 * access, so videoItem has to be set through newInstance before the view is created. The player is
 * attached in onResume and detached in onPause, which also cancels pending handler runnables. The
 * messages listener added in setupMessageListener is removed in onDestroyView. Much of the work is
 * done by listener classes that take this fragment and use its public fields.
 */
package app.chat.shopping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AppPrefs
import app.chat.ChatAdapter
import app.chat.ChatBoxBottomSheet
import app.chat.agent.AgentController
import app.chat.model.ChatData
import app.remote.model.CartProduct
import app.remote.model.VideoItem
import app.video.liveproduct.LiveProductFragment
import app.ui.binding.FragmentAgentChatBinding
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AgentChatFragment : Fragment() {

    var binding: FragmentAgentChatBinding? = null
    var videoItem: VideoItem? = null
    /**
     * Falls back to 0 when there is no video, so the database paths then point at liveShow/0.
     */
    val liveVideoId: Int get() = videoItem?.id ?: 0
    val handler = Handler(Looper.getMainLooper())
    /**
     * onPause removes whichever of these two runnables is set from handler.
     */
    var pendingRunnable: Runnable? = null
    var hideRunnable: Runnable? = null
    var isVideoExpanded = false
    var liked = false
    val cartProducts = ArrayList<CartProduct>()
    lateinit var sessionManager: AppPrefs
    lateinit var chatAdapter: ChatAdapter
    /**
     * Reads the adapter's own list. Reading it before onViewCreated throws, because chatAdapter is
     * lateinit.
     */
    val messages: List<ChatData> get() = chatAdapter.messages
    private var player: SimpleExoPlayer? = null

    /**
     * A getter, not a stored reference: each access builds the path from the current liveVideoId.
     */
    private val liveShowRef: DatabaseReference
        get() = FirebaseDatabase.getInstance().getReference("liveShow").child(liveVideoId.toString())
    val liveShowLikeRef: DatabaseReference get() = liveShowRef.child("likes")
    private val agentHistoryListener = AgentHistoryListener(this)

    companion object {
        fun newInstance(videoItem: VideoItem?): AgentChatFragment {
            return AgentChatFragment().also { it.videoItem = videoItem }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAgentChatBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = AppPrefs(requireContext())
        chatAdapter = ChatAdapter(requireContext())
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = chatAdapter
            addOnItemTouchListener(RecyclerTouchListener())
        }
        binding?.root?.setOnClickListener(PagerActivityClickListener(this))
        binding?.playerView?.videoSurfaceView?.setOnClickListener(VideoSurfaceClickListener(this))
        binding?.likeShadow?.setOnClickListener(LikeClickListener(this))
        binding?.cartBtn?.setOnClickListener(CartClickListener(this))
        binding?.shareBtn?.setOnClickListener(ShareLiveVideoListener(this))
        binding?.viewItemBtn?.setOnClickListener {
            ViewItemLogClickListener(this).onClick(it)
            LiveProductFragment.newInstance(liveVideoId, cartProducts).apply {
                // Works as a toggle: a product already in cartProducts is removed, otherwise it is
                // added.
                onCartClick = { product, _ -> if (!cartProducts.remove(product)) cartProducts.add(product) }
                // Buy now checks out only this one product.
                onBuyNowClick = { product, _ -> CartCheckoutListener(this@AgentChatFragment).invoke(listOf(product)) }
            }.show(childFragmentManager, LiveProductFragment.TAG)
        }

        binding?.chatBox?.setOnClickListener {
            // Sending needs a signed-in user, so guests are sent to the sign-in screen instead of
            // the chat box.
            if (!sessionManager.isLoggedIn) {
                startActivity(Intent(requireContext(), SignInNewActivity::class.java))
            } else {
                ChatBoxBottomSheet().apply {
                    // The chat box closes after each sent message.
                    onMessageSent = { message -> sendMessage(message); dismiss() }
                }.show(childFragmentManager, ChatBoxBottomSheet.classTag)
            }
        }

        // Watches the agentController node; the callback receives only whether that node exists.
        val agentController = AgentController(liveShowRef.child("agentController")) {
            MessageCountUpdater(this).invoke(it.exists())
        }
        ChatInitCallback(this, agentController).invoke(true)
    }

    fun setupMessageListener() {
        // Only the 50 newest messages are watched, and that listener stays until onDestroyView.
        // The viewers node is read once, limited to its last 5 entries.
        liveShowRef.child("messages").limitToLast(50).addValueEventListener(agentHistoryListener)
        liveShowRef.child("viewers").limitToLast(5).addListenerForSingleValueEvent(ChatViewerListener(this))
    }

    // A viewer's message, sent to the show's chat under the viewer's id and chat name
    fun sendMessage(message: String) {
        // push() creates a child with a generated key, and that key also becomes the ChatData's
        // first field.
        val ref = liveShowRef.child("messages").push()
        // The chat name and image come from the chatData preferences and default to empty strings.
        val chatPrefs = requireContext().getSharedPreferences("chatData", Context.MODE_PRIVATE)
        val now = Date()
        ref.setValue(ChatData(ref.key, sessionManager.userId.toString(), chatPrefs.getString("name", ""), chatPrefs.getString("imgUrl", ""), message,
            SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now), now.time.toString())).addOnCompleteListener(LogSendResultListener)
    }

    fun setPlayback(play: Boolean) {
        // Does nothing when no player is attached.
        player?.playWhenReady = play
    }

    fun setControlsVisible(visible: Boolean) {
        if (visible) binding?.playerView?.showController() else binding?.playerView?.hideController()
    }

    override fun onResume() {
        super.onResume()
        // The player belongs to the activity. This fragment attaches it to its own view only while
        // resumed, and it is null when the host is not a VideoPagerActivity.
        player = (activity as? VideoPagerActivity)?.player
        binding?.playerView?.player = player
        // Runs half a second later on the main thread.
        handler.postDelayed(EnableLikeRunnable(this), 500L)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player before detaching it, so playback stops while this fragment is
        // not resumed.
        setPlayback(false)
        binding?.playerView?.player = null
        pendingRunnable?.let { handler.removeCallbacks(it) }
        hideRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun onDestroyView() {
        // Stops the persistent messages listener added in setupMessageListener.
        liveShowRef.child("messages").removeEventListener(agentHistoryListener)
        binding = null
        super.onDestroyView()
    }
}

/**
 * Appends the items and notifies only the inserted range, so existing rows are not rebound. For
 * example, 10 existing messages plus 3 new ones notifies positions 10 to 12.
 */
fun ChatAdapter.addItems(items: List<ChatData>) {
    val start = messages.size
    messages.addAll(items)
    notifyItemRangeInserted(start, items.size)
}
