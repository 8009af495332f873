/*
 * Hosts a vertical list that drives one shared video player, taken lazily from Koin, so that at
 * most one item's video plays at a time, muted. The init block configures the player and registers
 * scroll, child-detach and player-event listeners, each given this view, so they can call back
 * into it. playFirstVisibleVideo loads the first visible item's stream into its holder, and
 * stopPlayback pauses and detaches it. playingIndex, playingHolder and currentItemView hold the
 * shared playback state that both methods read and reset.
 */
package com.belrirex.app.android.ui.video_shopping.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.list.LiveListAdapter
import app.video.shopping.player.listeners.PlayerDetachListener
import app.video.shopping.player.listeners.PlayerEventListener
import app.video.shopping.player.listeners.PlayerScrollListener
import com.google.android.exoplayer2.SimpleExoPlayer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class LiveExoRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), KoinComponent {
    /**
     * Reading this property in init creates the player during construction, so it exists before
     * any listener can call back.
     */
    val exoPlayer: SimpleExoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        get<SimpleExoPlayer>()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds -1 when nothing plays; playFirstVisibleVideo compares against it to skip reloading the
     * same position.
     */
    private var playingIndex = -1
    var currentItemView: View? = null
    var playingHolder: LiveListAdapter.LiveViewHolder? = null

    init {
        exoPlayer.repeatMode = 0
        exoPlayer.volume = 0f
        exoPlayer.clearVideoSurface()
        exoPlayer.videoScalingMode = 2

        addOnScrollListener(PlayerScrollListener(this))
        addOnChildAttachStateChangeListener(PlayerDetachListener(this))
        exoPlayer.addListener(PlayerEventListener(this))
    }

    fun stopPlayback() {
        // Resetting to -1 lets a later playFirstVisibleVideo reload even the same position.
        // playingHolder is kept, so its view stays referenced.
        playingIndex = -1
        exoPlayer.playWhenReady = false
        playingHolder?.let {
            // Detaching the player and showing the cover leaves the old frame hidden behind the
            // cover image.
            it.binding.playerView.player = null
            it.binding.videoCover.visibility = View.VISIBLE

        }
    }

    fun playFirstVisibleVideo() {
        // Only a LinearLayoutManager yields a position; any other layout manager gives an empty
        // list and nothing plays.
        val visibleIndexList =
            if (layoutManager is LinearLayoutManager) listOf((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) else emptyList()
        Timber.tag("debugExoRecyclerview").d("visibleIndexList $visibleIndexList")
        if (visibleIndexList.isEmpty())
            return

        val playPosition = visibleIndexList[0]

        if (playPosition == -1) {
            return
        }


        if (playPosition == -1 || playPosition == playingIndex) {
            // The visible item is already the playing item
            return
        }


        val liveAdapter = adapter as LiveListAdapter
        // The adapter's holders collection is looked up by adapter position; anything that is not
        // a LiveViewHolder clears the playing index.
        val viewHolder = liveAdapter.holders[playPosition]
        if (viewHolder !is LiveListAdapter.LiveViewHolder) {
            playingIndex = -1
            return
        }

        playingHolder = viewHolder
        if (playingHolder == null) {
            playingIndex = -1
            return
        }
        playingIndex = playPosition
        Timber.tag("debugExoRecyclerview").d("playVideo currentPosition $playPosition")
        val lastItem = playingHolder!!.binding.root

        currentItemView = lastItem
        // getOrNull returns null for a position past the filtered list, so no media is set,
        // although playingIndex and the holder are already updated.
        val item = liveAdapter.filteredLives.getOrNull(playPosition)

        if (item != null) {
            val uri = Uri.parse(item.videoChannelLink)
            val mediaSource = ExoMediaSourceFactory().buildMediaSource(context, uri, true)
            // The true argument resets the player's position and state before the new source is
            // prepared.
            exoPlayer.setMediaSource(mediaSource, true)
            exoPlayer.prepare()
            playingHolder!!.binding.run {
                // Keeping content on reset stops the view from going blank between the old stream
                // and the first frame of the new one.
                playerView.setKeepContentOnPlayerReset(true)
                playerView.player = exoPlayer
            }
            exoPlayer.volume = 0f
            exoPlayer.playWhenReady = true
        }
    }


}
