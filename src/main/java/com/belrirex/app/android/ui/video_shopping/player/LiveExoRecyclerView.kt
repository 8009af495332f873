package com.belrirex.app.android.ui.video_shopping.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.ui.live_show.LiveListAdapter
import e0.b.b.f_2
import f.j.a.b.j1
import h0.a.a

class LiveExoRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), f_2 {
    private val exoPlayer: j1 by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().a.c().a(j1::class, null, null) as j1
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var playingIndex = -1
    var currentItemView: View? = null
    var playingHolder: LiveListAdapter.LiveViewHolder? = null

    init {
        exoPlayer.s(0)
        exoPlayer.a0(0f)
        exoPlayer.d0()
        exoPlayer.t = 2
        exoPlayer.T(2, 4, 2)

        addOnScrollListener(ExoScrollListener(this))
        h(ExoAttachListener(this))
        exoPlayer.u(ExoPlayerListener(this))
    }

    fun stopPlayback() {
        playingIndex = -1
        exoPlayer.e(false)
        playingHolder?.let {
            it.binding?.playerView?.player = null
            it.binding?.coverImage?.visibility = View.VISIBLE

        }
    }

    fun playFirstVisibleVideo() {
        val visibleIndexList =
            if (layoutManager is LinearLayoutManager) listOf((layoutManager as LinearLayoutManager).h1()) else emptyList()
        a.a("debugExoRecyclerview").a("visibleIndexList $visibleIndexList")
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
        a.a("debugExoRecyclerview").a("playVideo currentPosition $playPosition")
        val lastItem = playingHolder!!.binding.rootLayout

        currentItemView = lastItem
        val item = liveAdapter.filteredLives.getOrNull(playPosition)

        if (item != null) {
            val uri = Uri.parse(item.videoChannelLink)
            val mediaSource = ExoMediaSourceFactory().buildMediaSource(context, uri, true)
            exoPlayer.U(mediaSource, true)
            exoPlayer.R()
            playingHolder!!.binding.run {
                playerView.setKeepContentOnPlayerReset(true)
                playerView.player = exoPlayer
            }
            exoPlayer.a0(0f)
            exoPlayer.e(true)
        }
    }


}
