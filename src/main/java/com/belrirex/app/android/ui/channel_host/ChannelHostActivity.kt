/*
 * Shows one channel's page, with a video list and a blog list switched by two tabs. channelId from
 * the intent drives fetchVideoList and a channel-info load on the IO dispatcher, and the view
 * model's state and block-list LiveData go to LoadStateObserver and PostsObserver. Click, scroll,
 * tab and toolbar handlers are separate classes built with this activity. toggleFollow shows
 * progress, then runs UpdateFollowerCoroutine, whose result comes back through a fresh LiveData
 * watched by FollowStateObserver.
 */
package com.belrirex.app.android.ui.channel_host

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AppPrefs
import app.analytics.ViewState
import app.channel.feed.ChannelHostViewModel
import app.channel.feed.ChannelInfoLoader
import app.channel.feed.ChannelInfoObserver
import app.channel.feed.ChannelScrollListener
import app.channel.feed.ChannelTabSelectedListener
import app.channel.feed.CommentsSheetOpener
import app.channel.feed.FeedAdapter
import app.channel.feed.FollowClickListener
import app.channel.feed.FollowFallbackClickListener
import app.channel.feed.FollowStateObserver
import app.channel.feed.LoadStateObserver
import app.channel.feed.PostsObserver
import app.channel.feed.ShareClickListener
import app.channel.feed.ToolbarVisibilityListener
import app.channel.feed.UpdateFollowerCoroutine
import app.channel.feed.VideoPagerOpener
import app.feed.model.FeedBlogBanner
import app.ui.binding.ActivityChannelHostBinding
import app.ui.shopping.player.VideoShoppingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import unnamed.ChannelBlogActionLambda
import kotlin.jvm.internal.Ref

class ChannelHostActivity : AppCompatActivity() {

    /**
     * These lateinit fields are assigned in onCreate before any listener is registered. Reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityChannelHostBinding
    lateinit var sessionManager: AppPrefs
    lateinit var blogAdapter: FeedAdapter
    lateinit var videoAdapter: VideoShoppingAdapter
    val viewModel: ChannelHostViewModel by koinViewModel()

    var progressDialog: ProgressDialog? = null
    var channelId = 0
    /**
     * Stays "Channel", with an empty image, until something assigns them; channelName and imageUrl
     * below only read these two.
     */
    var channelTitle = "Channel"
    var channelImage = ""
    val channelName: String get() = channelTitle
    val imageUrl: String get() = channelImage
    var selectedTab = 0
    var isLoadingMore = false
    /**
     * Another name for isLoadingMore; both read and write the same field.
     */
    var isLoading: Boolean
        get() = isLoadingMore
        set(value) {
            isLoadingMore = value
        }
    val loadMoreThreshold = 5

    /**
     * Gives the view model through a plain function call.
     */
    fun viewModel(): ChannelHostViewModel = viewModel

    /**
     * The suppression covers the casts of ChannelBlogActionLambda to the adapter's callback type
     * below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = AppPrefs(this)
        // 0 when the extra is missing.
        channelId = intent.getIntExtra("channelId", 0)
        binding = ActivityChannelHostBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // Tabs are added in the order showTab expects: index 0 is the video list and index 1 is
        // the blog list.
        binding.tabs.addTab(binding.tabs.newTab().setText("ভিডিও"))
        binding.tabs.addTab(binding.tabs.newTab().setText("ব্লগ"))
        binding.tabs.addOnTabSelectedListener(ChannelTabSelectedListener(this))

        videoAdapter = VideoShoppingAdapter(this)
        videoAdapter.onItemClick = VideoPagerOpener(this)
        binding.videoList.layoutManager = LinearLayoutManager(this)
        binding.videoList.adapter = videoAdapter

        blogAdapter = FeedAdapter(this)
        blogAdapter.onItemClick = CommentsSheetOpener(this)
        // The three blog callbacks are instances of the same class, told apart by their first
        // argument.
        blogAdapter.onLikeChanged = ChannelBlogActionLambda(0, this) as (FeedBlogBanner, Int) -> Unit
        blogAdapter.onCommentClick = ChannelBlogActionLambda(1, this) as (FeedBlogBanner, Int) -> Unit
        blogAdapter.onMoreClick = ChannelBlogActionLambda(2, this) as (FeedBlogBanner, Int) -> Unit
        binding.blogList.layoutManager = LinearLayoutManager(this)
        binding.blogList.adapter = blogAdapter

        // One listener instance serves both lists.
        val scrollListener = ChannelScrollListener(this)
        binding.videoList.addOnScrollListener(scrollListener)
        binding.blogList.addOnScrollListener(scrollListener)
        binding.appBar.addOnOffsetChangedListener(ToolbarVisibilityListener(this))
        binding.followBtn.setOnClickListener(FollowClickListener(this))
        binding.followToolbarBtn.setOnClickListener(FollowFallbackClickListener(this))
        binding.shareBtn.setOnClickListener(ShareClickListener(this))
        binding.backBtn.setOnClickListener { finish() }

        viewModel.stateLiveData.observe(this, LoadStateObserver(this))
        viewModel.blockListLiveData.observe(this, PostsObserver(this))
        // Starts on the video tab, to match the first tab.
        showTab(0)
        viewModel.fetchVideoList(0, channelId)

        // A local LiveData that ChannelInfoLoader fills from the IO dispatcher; the observer is
        // bound to this activity's lifecycle.
        val channelInfo = MutableLiveData<Any>()
        channelInfo.observe(this, ChannelInfoObserver(this))
        // Set on the main thread before the IO work is launched.
        viewModel.stateLiveData.value = ViewState.ProgressState(isShow = true)
        // lifecycleScope cancels this work when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            ChannelInfoLoader(viewModel, sessionManager.userId, channelId, channelInfo).load()
        }
    }

    fun showTab(position: Int) {
        // A position other than 0 or 1 hides both lists.
        binding.videoList.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.blogList.visibility = if (position == 1) View.VISIBLE else View.GONE
    }

    fun toggleFollow() {
        // Each call makes a new LiveData and observer, wrapped in Ref.ObjectRef and handed to the
        // coroutine.
        val resultRef = Ref.ObjectRef<MutableLiveData<Int>>()
        resultRef.element = MutableLiveData()
        resultRef.element.observe(this, FollowStateObserver(this))
        viewModel.stateLiveData.value = ViewState.ProgressState(isShow = true)
        // Runs in viewModelScope, so it is not cancelled when the activity is recreated, only when
        // the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            UpdateFollowerCoroutine(viewModel, channelId, sessionManager.userId, resultRef)()
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
