/*
 * Shows a vertical feed list and a horizontal video strip. Feed pages come from a Retrofit FeedApi
 * and the video list from FeedViewModel. onViewCreated builds the preferences, API client,
 * FeedAdapter and a scroll listener that requests more pages. The first load runs there if the
 * fragment is already visible; otherwise setUserVisibleHint runs it once, guarded by
 * initialLoadDone. loadFeed fills the adapter with the first page and wires its callbacks to
 * comment sheets, link sharing and detail loading. The binding is cleared in onDestroyView, so
 * network callbacks check it before touching views.
 */
package com.belrirex.app.android.feed_management

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrirex.app.android.R
import com.belrirex.app.android.ui.video_shopping.VideoShoppingActivity
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity

import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import app.home.adapter.VideoShoppingAdapter
import app.data.RetrofitSingleton
import app.network.api.FeedApi
import app.feed.model.FeedBlogBanner
import app.feed.model.FeedDataModel
import app.feed.model.FeedHomeDataModel
import app.feed.model.FeedHomeModel
import app.data.toast
import app.databinding.FragmentFeedBinding
import app.feed.viewmodel.FeedCommentCountListener
import app.feed.viewmodel.FeedCommentsFragment
import app.feed.viewmodel.FeedPagingCallback
import app.feed.viewmodel.FeedViewModel
import app.feed.action.FeedAdapter
import app.analytics.AppPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class FeedFragment : Fragment() {
    /**
     * LazyThreadSafetyMode.NONE leaves the initializer unsynchronized, so the first access must
     * not race across threads; here it is only reached from lifecycle and click callbacks.
     */
    private val viewModel: FeedViewModel by lazy(LazyThreadSafetyMode.NONE, KoinServiceLookup(this, null, null))
    /**
     * Zero is the logged-out value: loadFeed(0) is used when no one is logged in, and a customerId
     * below 1 makes the login button appear.
     */
    private var userId = 0

    internal lateinit var sessionManager: AppPrefs
    internal lateinit var feedAdapter: FeedAdapter
    private lateinit var mFeedInterface: FeedApi
    private lateinit var mRetrofit: Retrofit
    private var progressDialog: ProgressDialog? = null
    /**
     * Keeps the first feed and video load to once per view: set when either onViewCreated or
     * setUserVisibleHint loads, reset in onDestroyView.
     */
    private var initialLoadDone = false
    /**
     * Sent as the last argument of every getFeedHome call, first page and paging alike, so a
     * change affects only requests made afterwards.
     */
    var feedFilter = 0
    /**
     * Non-null only between onCreateView and onDestroyView; late network callbacks return early
     * when it is null.
     */
    internal var binding: FragmentFeedBinding? = null
    /**
     * Set to true just before a paging request is queued, and no further page is requested while
     * it stays true, so whatever completes that page must reset it.
     */
    internal var isPagingLoading = false
    /**
     * Number of items from the end at which paging starts: with 20 items loaded, scrolling so item
     * 15 is the last visible gives 20 <= 15 + 5 and requests the next page.
     */
    private val threshold = 5

    companion object {
        val TAG: String = FeedFragment::class.java.name
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
    }
    override fun onCreateView(
        getInflater: LayoutInflater, getContainer: ViewGroup?,
        getSavedInstanceState: Bundle?
    ): View {
        val rootView = getInflater.inflate(R.layout.fragment_feed, getContainer, false)
        // The inflated view is bound rather than using the inflate overload of the binding, and
        // the binding root is returned as the fragment view.
        binding = FragmentFeedBinding.bind(rootView)
        return binding!!.root
    }

    /**
     * Creates the dialog only once and reuses it. Because it is made non-cancelable, it stays up
     * until shareDynamicLink's completion listener dismisses it. Any exception is printed and
     * swallowed.
     */
    internal fun showProgressDialog(fragment: FeedFragment) {
        try {
            if (fragment.progressDialog == null) {
                fragment.progressDialog = ProgressDialog(fragment.activity)
                fragment.progressDialog!!.setMessage(fragment.getString(R.string.loading_checkorder_process))
                fragment.progressDialog!!.isIndeterminate = true
            }
            fragment.progressDialog!!.show()
            fragment.progressDialog!!.setCancelable(false)
        } catch (e: Exception) { e.printStackTrace() }
    }

    // Opens the comments sheet for a blog (type 0) or video (type 1) item
    internal fun openCommentsSheet(
        fragment: FeedFragment, blogType: Int, blogId: Int, commentsCount: Int, adapterPosition: Int,
        shopName: String, title: String, profileImage: String
    ) {
        // These keys become the arguments passed to FeedCommentsFragment.newInstance; blogType is
        // 0 from blog items and 1 from video items.
        val bundle = bundleOf(
            "blogType" to blogType,
            "blogId" to blogId,
            "commentsCount" to commentsCount,
            "adapterPosition" to adapterPosition,
            "shopName" to shopName,
            "title" to title,
            "profileImage" to profileImage
        )
        val tag = FeedCommentsFragment.TAG
        val commentsSheet = FeedCommentsFragment.newInstance(bundle)
        commentsSheet.show(fragment.childFragmentManager, tag)
        // The count listener is attached after show(), wrapping this fragment.
        commentsSheet.setCommentCountListener(FeedCommentCountListener(fragment))
    }

    /**
     * Forwards the ids with the current userId; onLikeChanged passes the position as productId for
     * type 8 and as blogId otherwise, with 0 in the other slot.
     */
    internal fun openPingerDetails(blogId: Int, productId: Int) {
        viewModel.loadFeedDetails(blogId, productId, userId)
    }

    /**
     * Builds a long dynamic link to the blog's feed page, with the given title and image as social
     * preview tags. It then asks the service to shorten it asynchronously. On success, an
     * ACTION_SEND text/plain intent carries the short link; on failure, a toast is shown. The
     * progress dialog from showProgressDialog is dismissed in both branches.
     */
    fun shareDynamicLink(imgUrl: String, blogTxt: String, blogId: Int) {
        val shortLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()
        val dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setDomainUriPrefix("https://links.shop.example")
            .setLink(Uri.parse("https://m.shop.example/feed/$blogId/normal"))
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder()
                    .setFallbackUrl(Uri.parse("https://m.shop.example/feed/$blogId/normal"))
                    .build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(blogTxt)
                    .setDescription(" \u09ab\u09bf\u09a1\u099f\u09bf \u09a6\u09c7\u0996\u09a4\u09c7 \u099a\u09be\u0987\u09b2\u09c7 \u098f\u0987 \u09b2\u09bf\u0982\u0995 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8")
                    .setImageUrl(Uri.parse(imgUrl))
                    .build()
            )
            .setGoogleAnalyticsParameters(
                DynamicLink.GoogleAnalyticsParameters.Builder()
                    .setSource("AndroidApp")
                    .build()
            )
            .buildDynamicLink()
        // The built long link is passed to the separate builder created first, which does the
        // shortening.
        val longLink = dynamicLink.uri.toString()
        shortLinkBuilder.setLongLink(Uri.parse(longLink))
            .buildShortDynamicLink()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val shortLink = task.result!!.shortLink
                    task.result!!.previewLink
                    val intent = Intent()
                    val shareText = "\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09ab\u09bf\u09a1 \u09b2\u09bf\u0982\u0995: $shortLink"
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, shareText)
                    intent.type = "text/plain"
                    startActivity(intent)
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                } else {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    context?.toast("\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7")
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(getView: View, getSavedInstanceState: Bundle?) {
        // Order matters: sessionManager must exist before userId is read, and mFeedInterface must
        // exist before the scroll listener or loadFeed can issue requests.
        sessionManager = AppPrefs(requireContext())
        mRetrofit = RetrofitSingleton.getRetrofit(requireContext(), "apiBase")
        mFeedInterface = mRetrofit.create(FeedApi::class.java)
        userId = sessionManager.getUserId()

        feedAdapter = FeedAdapter(requireContext())

        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false )
        binding!!.recyclerView.adapter = feedAdapter
        // Load the next page when scrolling down within the threshold of the end of the list
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward or zero scroll never triggers paging.
                if (dy <= 0) return
                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if (!isPagingLoading && totalItemCount <= lastVisibleItem + threshold) {
                    isPagingLoading = true
                    // The offset is the number of items already in the adapter and the page size
                    // is 20, so with 20 items shown the next request starts at offset 20.
                    mFeedInterface.getFeedHome(userId, totalItemCount, 20, feedFilter)
                        .enqueue(FeedPagingCallback(this@FeedFragment))
                }
            }
        })
        binding!!.swipeRefresh.setOnRefreshListener { reloadData() }
        // Load now if the fragment is already visible; otherwise setUserVisibleHint does the first load
        initialLoadDone = false
        // When the fragment is not yet visible, the first load is deferred to setUserVisibleHint,
        // which checks the same flag.
        if (userVisibleHint) {
            initialLoadDone = true
            if (!sessionManager.isLoggedIn()) {
                loadFeed(0)
            } else {
                // userId is re-read from preferences so a login made since the fragment was
                // created is used.
                this.userId = sessionManager.getUserId()
                loadFeed(this.userId)
            }
            setupVideoList()
        }

        binding!!.reload.setOnClickListener { reloadData() }
    }
    /**
     * Used by swipe-to-refresh and the reload button. It reloads only the feed: it neither touches
     * initialLoadDone nor rebuilds the video strip.
     */
    private fun reloadData() {
        if (!sessionManager.isLoggedIn()) {
            loadFeed(0)
        } else {
            this.userId = sessionManager.getUserId()
            loadFeed(this.userId)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun setUserVisibleHint(tabVisible: Boolean) {
        super.setUserVisibleHint(tabVisible)
        // isResumed guards against calls made before onViewCreated, when sessionManager and the
        // binding are not yet set.
        if (tabVisible && isResumed && !initialLoadDone) {
            initialLoadDone = true
            if (!sessionManager.isLoggedIn()) {
                loadFeed(0)
            } else {
                this.userId = sessionManager.getUserId()
                loadFeed(this.userId)
            }
            setupVideoList()

        }
    }

    override fun onDestroyView() {
        binding = null
        // Reset so that a recreated view performs its first load again.
        initialLoadDone = false
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadFeed(customerId: Int) {
        binding!!.reload.visibility = View.GONE
        binding!!.progressBar.visibility = View.VISIBLE

        mFeedInterface.getFeedHome(customerId, 0, 20, feedFilter)
            .enqueue(object : Callback<FeedHomeModel> {
                override fun onResponse(call: Call<FeedHomeModel>, response: Response<FeedHomeModel>) {
                    // The response can arrive after the view is destroyed; without this check the
                    // binding accesses below would throw.
                    if (binding == null) return
                    if (isAdded) {
                        if (binding!!.swipeRefresh != null && binding!!.swipeRefresh.isRefreshing) {
                            binding!!.swipeRefresh.setRefreshing(false)
                        }
                        binding!!.progressBar.visibility = View.GONE
                    }

                    if (response.isSuccessful && response.body() != null) {
                        val feedHomeModel = response.body()
                        // A non-200 message code leaves the list as it was and shows no reload
                        // button; the spinner is already hidden above.
                        if (feedHomeModel!!.getMessageCode() != 200) {
                            return
                        }
                        val resultModel: FeedHomeDataModel = feedHomeModel.getData()
                        // The first page replaces all existing items, so a refresh discards
                        // previously paged items.
                        feedAdapter.items.clear()
                        feedAdapter.items.addAll(resultModel.getFeedData())
                        feedAdapter.notifyDataSetChanged()
                        if (customerId < 1) binding!!.loginBtn.visibility = View.VISIBLE

                    } else {
                        // Shown for an HTTP error or an empty body so the user can retry.
                        binding!!.reload.visibility = View.VISIBLE

                    }
                }

                override fun onFailure(call: Call<FeedHomeModel>, t: Throwable) {
                    if (binding == null) return
                    if (isAdded) {
                        if (binding!!.swipeRefresh != null && binding!!.swipeRefresh.isRefreshing) {
                            binding!!.swipeRefresh.setRefreshing(false)
                        }
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.reload.visibility = View.VISIBLE

                    }
                }
            })

        // The listener and callbacks are reassigned on every loadFeed call, each assignment
        // replacing the previous one.
        feedAdapter.listener = object : FeedAdapter.FeedClickListener {
            override fun onLikeChanged(pos: Int, type: Int) {
                if (type==8){
                    openPingerDetails(0,pos)
                }else{
                    openPingerDetails(pos,0)
                }
            }

            override fun onShare(i: Int, blog_type: Int, imageUrl: String, blogText: String) {
                try {
                    showProgressDialog(this@FeedFragment)
                    shareDynamicLink(imageUrl,blogText,i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onComment(i: Int, blog_type: Int, item: FeedBlogBanner, commentsCount: Int, adapterPosition: Int) {
                // Comments opened from blog items use blogType 0 and the item's customer name,
                // title and profile image.
                openCommentsSheet(this@FeedFragment, 0,i,commentsCount,adapterPosition,
                    item.getCustomerName(), item.getTitle(), item.getProfileImage())
            }
        }
        // The comment, like and share callbacks each get a FeedItemActionHandler built with a
        // distinct number (0, 1, 2) and this fragment.
        feedAdapter.commentCallback = FeedItemActionHandler(0, this)

        feedAdapter.likeCallback = FeedItemActionHandler(1, this)

        // Video items open the sheet with blogType 1. Null name, title or image values become
        // empty strings because openCommentsSheet takes non-null strings.
        feedAdapter.itemActionCallback = { position, model, commentsCount: Int, adapterPosition: Int ->
            openCommentsSheet(this@FeedFragment, 1,position,commentsCount,adapterPosition,
                model.getCustomerName() ?: "", model.getVideoTitle() ?: "", model.getProfileImage() ?: "" )
        }

        feedAdapter.shareCallback = FeedItemActionHandler(2, this)


    }

    /**
     * Creates a fresh VideoShoppingAdapter each call; it runs only with the first load of a view.
     */
    private fun setupVideoList() {
        val adapter = VideoShoppingAdapter()
        binding!!.recyclerViewVideo.setHasFixedSize(true)
        binding!!.recyclerViewVideo.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding!!.recyclerViewVideo.adapter = adapter

        // Passes the whole video list plus the tapped index to the pager. It starts through the
        // activity with request code 8920, so the result goes to the activity's onActivityResult
        // rather than this fragment's.
        adapter.onItemClick = { _, position ->
            val intent = Intent(requireContext(), VideoPagerActivity::class.java)
            intent.putParcelableArrayListExtra("videoList", adapter.items as ArrayList<out Parcelable>)
            intent.putExtra("playIndex", position)
            requireActivity().startActivityForResult(intent, 8920)
        }

        adapter.onMoreClick = { _, _ ->
            val intent = Intent(requireContext(), VideoShoppingActivity::class.java)
            requireActivity().startActivityForResult(intent, 8920)
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack observers on the old adapter.
        viewModel.loadVideoList(0)

        viewModel.videoList.observe(viewLifecycleOwner, FeedListObserver(adapter))
    }
}
