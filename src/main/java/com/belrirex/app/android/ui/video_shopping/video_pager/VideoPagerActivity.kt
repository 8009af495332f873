/*
 * Pages through a list of VideoItem passed in the intent and plays each page's link on one
 * injected SimpleExoPlayer. Swiping is off, so pages change only through nextVideoPage,
 * previousVideoPage or the starting index, and each page change calls playVideo. Live shows get
 * AgentChatFragment pages and other lists get VideoFragment pages. The player pauses in onPause,
 * resumes in onResume when there is a list, and stops in onDestroy.
 */
package com.belrirex.app.android.ui.video_shopping.video_pager

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.chat.shopping.AgentChatFragment
import app.chat.shopping.VideoFragment
import app.remote.model.VideoItem
import app.ui.binding.VideoPagerBinding
import com.belrirex.app.android.R
import com.belrirex.app.android.ui.video_shopping.player.ExoMediaSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import org.koin.android.ext.android.inject

class VideoPagerActivity : AppCompatActivity() {

    val player: SimpleExoPlayer by inject()
    lateinit var binding: VideoPagerBinding
    private var videoList: List<VideoItem> = emptyList()
    private var noCache = false
    private var isLiveShow = false
    val videoControls = VideoControls()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_pager)

        // A missing extra gives an empty list, which leaves the pager empty.
        videoList = intent.getParcelableArrayListExtra<VideoItem>("videoList") ?: emptyList()
        noCache = intent.getBooleanExtra("noCache", false)
        isLiveShow = intent.getBooleanExtra("isLiveShow", false)
        val playIndex = intent.getIntExtra("playIndex", 0)

        // Turns off swiping, so only code can change the page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = VideoPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                playVideo(position)
            }
        })
        // The callback is registered first so that this jump to playIndex reaches playVideo; false
        // skips the scroll animation.
        binding.viewPager.setCurrentItem(playIndex, false)
    }

    private fun playVideo(position: Int) {
        val link = videoList.getOrNull(position)?.videoLink
        // A position past the end or an item with no link stops the player, rather than leaving
        // the last video playing.
        if (link.isNullOrEmpty()) {
            player.stop()
            return
        }
        // true resets the position, so each page's video starts from the beginning.
        player.setMediaSource(ExoMediaSourceFactory().buildMediaSource(this, Uri.parse(link), noCache), true)
        player.prepare()
        player.playWhenReady = true
    }

    fun nextVideoPage() {
        // Stops at the last index; with an empty list the bound is -1, so nothing moves.
        if (binding.viewPager.currentItem < videoList.size - 1) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    fun previousVideoPage() {
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }

    override fun onPause() {
        super.onPause()
        player.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when there is something to play.
        if (videoList.isNotEmpty()) player.playWhenReady = true
    }

    override fun onDestroy() {
        // Stops the injected player before the activity is destroyed.
        player.stop()
        super.onDestroy()
    }

    /**
     * Lets page fragments hide the controller on the activity's player view.
     */
    inner class VideoControls {
        fun hideControls() {
            binding.playerView.hideController()
        }
    }

    inner class VideoPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = videoList.size

        override fun createFragment(position: Int): Fragment =
            if (isLiveShow) AgentChatFragment.newInstance(videoList[position])
            else VideoFragment.setupFragment(videoList[position], position, videoList.size - 1)
    }
}
