/*
 * A RecyclerView that plays muted video in its first fully visible row. It uses one
 * SimpleExoPlayer from Koin, attached to one VideoViewHolder's player view at a time.
 * playingIndex, playingHolder and playingView track the row in use, with -1 and null meaning none.
 * The scroll and child-attach listeners are built with this view and registered in init.
 */
package com.belrirex.app.android.ui.amar

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.shopping.player.PlayerAttachListener
import app.ui.shopping.player.PlayerEventListener
import app.ui.shopping.player.PlayerScrollListener
import app.ui.shopping.player.VideoShoppingAdapter
import com.belrirex.app.android.ui.video_shopping.player.ExoMediaSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class ExoRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), KoinComponent {

    /**
     * Created on first use with no locking, and the event listener is added once at that point.
     * Because it is lazy, playerEventListener below is already set when this runs.
     */
    val exoPlayer: SimpleExoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        get<SimpleExoPlayer>().also { it.addListener(playerEventListener) }
    }

    private val playerEventListener = PlayerEventListener(this)
    private var playingIndex = -1
    var playingView: View? = null
    var playingHolder: VideoShoppingAdapter.VideoViewHolder? = null

    init {
        addOnScrollListener(PlayerScrollListener(this))
        addOnChildAttachStateChangeListener(PlayerAttachListener(this))
    }

    fun startPlayback() {
        // Clears the index, so the next call plays even the row that was playing before.
        playingIndex = -1
        playVideo()
    }

    fun playVideo() {
        val playPosition = when (val manager = layoutManager) {
            is LinearLayoutManager -> manager.findFirstCompletelyVisibleItemPosition()
                .takeIf { it != NO_POSITION } ?: manager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findFirstCompletelyVisibleItemPositions(null)
                .firstOrNull { it != NO_POSITION } ?: NO_POSITION
            else -> NO_POSITION
        }
        Timber.tag("debugExoRecyclerview").d("playVideo position $playPosition")
        // Returns when no row is found or that row is already playing, so scrolling inside one row
        // doesn't restart it.
        if (playPosition == NO_POSITION || playPosition == playingIndex) return

        val holder = findViewHolderForAdapterPosition(playPosition) as? VideoShoppingAdapter.VideoViewHolder
        val item = (adapter as? VideoShoppingAdapter)?.items?.getOrNull(playPosition)
        // Goes on only when the row is on screen as a VideoViewHolder and its item has a non-empty
        // video link.
        if (holder == null || item?.videoLink.isNullOrEmpty()) return

        // Detaches the player from the old row before the fields are moved to the new one.
        stopVideo()
        playingIndex = playPosition
        playingHolder = holder
        playingView = holder.itemView
        // false lets the source read through the shared cache.
        val mediaSource = ExoMediaSourceFactory().buildMediaSource(context, Uri.parse(item!!.videoLink), false)
        holder.binding.playerView.player = exoPlayer
        exoPlayer.volume = 0f
        // true resets the playback position, so each new row starts from the beginning.
        exoPlayer.setMediaSource(mediaSource, true)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    fun stopVideo() {
        // Clears the index even when nothing is attached.
        playingIndex = -1
        if (playingHolder == null) return
        exoPlayer.playWhenReady = false
        playingHolder?.binding?.let {
            it.playerView.player = null
            // Shows the cover and play icon again over the detached player view.
            it.videoCover.visibility = View.VISIBLE
            it.playIcon.visibility = View.VISIBLE
        }
        playingHolder = null
        playingView = null
    }

    fun pausePlayer() {
        // Pauses but keeps the holder and index, so playVideo on the same row returns without
        // resuming.
        if (playingHolder != null) exoPlayer.playWhenReady = false
    }

    fun releasePlayer() {
        // Stops the player only when a row is attached.
        if (playingHolder != null) {
            stopVideo()
            exoPlayer.stop()
        }
    }
}
