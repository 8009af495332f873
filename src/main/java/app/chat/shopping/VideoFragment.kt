/*
 * Shows one video page inside VideoPagerActivity. It fills the overlay with the VideoItem's
 * channel, counts, cover and category, and attaches the activity's shared SimpleExoPlayer while
 * the page is resumed. setupFragment stores the item and its pager position before the fragment is
 * shown. onViewCreated binds the views and wires the clicks, onResume attaches the player,
 * refreshes the favourite state and starts a share-icon rotation, and onPause detaches the player
 * and stops the rotation. Vertical drags on the video surface move to the neighbouring page, taps
 * toggle the controls with a timed auto-hide, and deal taps go through openCheckout to
 * CheckoutActivity.
 */
package app.chat.shopping

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belrirex.app.android.R
import com.belrirex.app.android.checkout.CheckoutActivity
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import app.analytics.AnalyticsTracker
import app.analytics.PriceFormatter
import app.analytics.AppPrefs
import app.deal.adapter.DealOverviewAdapter
import app.checkout.delivery.CheckoutData
import app.checkout.ordertype.DeliveryType
import app.checkout.ordertype.OrderType
import app.comment.sheet.CommentBottomSheet
import app.comment.sheet.CommentListFragment
import app.data.RetrofitSingleton
import app.remote.model.DealItem
import app.remote.model.VideoItem
import app.ui.binding.FragmentVideoBinding
import timber.log.Timber

class VideoFragment : Fragment() {

    /**
     * Created on first read without thread synchronisation, so it must only be used from the main
     * thread. The deals request at the end of onViewCreated always reads it.
     */
    private val viewModel: VideoPagerViewModel by lazy(LazyThreadSafetyMode.NONE, ServiceLocator(this, null, null))
    /**
     * Non-null only between onCreateView and onDestroyView. Almost every use goes through a safe
     * call, so callbacks that arrive after the view is gone do nothing.
     */
    var binding: FragmentVideoBinding? = null
    /**
     * Borrowed from VideoPagerActivity in onResume. This fragment only attaches it to and detaches
     * it from its views; it neither creates nor releases it.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * True while a tap has shown the controls. Reset in onResume and by the auto-hide runnable.
     */
    private var controlsShown = false
    private var product: VideoItem? = null
    /**
     * 1 means favourited and any other value means not. It is loaded by getFavStatus in onResume
     * and flipped on each like tap before the server confirms.
     */
    private var favStatus: Int = 0
    lateinit var sessionManager: AppPrefs
    /**
     * Both handlers post to the main looper, so their runnables may touch views. The task fields
     * keep the last posted runnable so it can be cancelled.
     */
    private val hideHandler = Handler(Looper.getMainLooper())
    private var hideControlsTask: Runnable? = null
    private var logoHandler = Handler(Looper.getMainLooper())
    private var logoSwitchTask: Runnable? = null


    /**
     * Minimum vertical drag in pixels before a move counts as a swipe. Set to 100 in
     * onViewCreated.
     */
    private var swipeThreshold = 0
    /**
     * Set during ACTION_MOVE and consumed, then cleared, on ACTION_UP.
     */
    private var swipedDown = false
    private var swipedUp = false
    private var touchDownY = 0
    /**
     * Compared in onActivityResult to decide whether pendingDeal should be reopened in checkout.
     */
    val requestCode = 12920
    /**
     * The last deal a logged-in user tapped. It is kept so that a matching activity result can
     * open checkout for it again.
     */
    var pendingDeal: DealItem? = null

    /**
     * Stays -1 unless set by setupFragment. Together with lastPosition it decides which navigation
     * buttons are shown in onResume.
     */
    private var position = -1

    private var lastPosition = -1

    companion object {
        /**
         * Assigns the item and pager positions straight to fields instead of an arguments bundle,
         * so they must be set before the fragment is added.
         */
        fun setupFragment(
            channel: VideoItem?,
            position: Int,
            lastPosition: Int
        ): VideoFragment {
            val fragment = VideoFragment()
            fragment.product = channel
            fragment.position = position
            fragment.lastPosition = lastPosition
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding so later callbacks can reach the views; onDestroyView clears it again.
        return FragmentVideoBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sessionManager = AppPrefs(requireContext())
        val noCache = activity?.intent?.getBooleanExtra("noCache", false) ?: false

        // A drag must exceed this distance; for example, 120 pixels counts as a swipe and 90
        // pixels does not.
        swipeThreshold = 100

        binding?.channelName?.text = product?.customerName
        // Formatted view count followed by a fixed suffix string; a null item shows a formatted 0.
        binding?.viewCount?.text = PriceFormatter.format(product?.totalView ?: 0) +
                " \u09ac\u09be\u09b0 \u09a6\u09c7\u0996\u09be \u09b9\u09df\u09c7\u099b\u09c7"

        // The count is hidden only when an item exists and its favCount is 0; a null item still
        // shows a formatted 0.
        if (product != null && product?.favCount == 0) {
            binding?.favCount?.visibility = View.GONE
        } else {
            binding?.favCount?.visibility = View.VISIBLE
            binding?.favCount?.text = PriceFormatter.format(product?.favCount ?: 0)
        }

        if (product != null && product?.totalAnswerCount == 0) {
            binding?.commentCount?.visibility = View.GONE
        } else {
            binding?.commentCount?.visibility = View.VISIBLE
            binding?.commentCount?.text = PriceFormatter.format(product?.totalAnswerCount ?: 0)
        }


        binding?.videoCover?.let {
            Glide.with(it)
                .load(product?.coverPhoto)
                .into(it)
        }

        binding?.categoryBtn?.let { view ->
            Timber.d("debugCategory ${product?.categoryImage}")
            // Only an empty string hides the button; a null image leaves it visible and Glide
            // receives a null model.
            if (product?.categoryImage?.isEmpty() == true) view.visibility = View.GONE
            else {
                view.visibility = View.VISIBLE
                Glide.with(view)
                    .load(product?.categoryImage)
                    .into(view)
            }
        }

        // Initial share icon. The rotation started in onResume first swaps it to ic_facebook after
        // 2000 ms and then alternates.
        binding?.shareBtn?.let {
            Glide.with(requireContext())
                .load(R.drawable.ic_whatsup)
                .into(it)
        }

        binding?.channelLogo?.let {
            Glide.with(it)
                .load(product?.channelLogo)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.profile_image)
                        .error(R.drawable.profile_image)
                        .circleCrop()
                ).into(it)
        }

        // Opens the channel screen for the item's customerId.
        binding?.channelLogo?.setOnClickListener {
            val intent = Intent(requireContext(), ChannelHostActivity::class.java)
            intent.putExtra("channelId", product?.customerId)
            startActivity(intent)
        }

        // With false, the last video frame is not kept on screen when the player is reset.
        binding?.playerView?.setKeepContentOnPlayerReset(false)
        // Mirrors the PlayerView controller's own visibility onto the toolbar and the separate
        // playerControlView.
        binding?.playerView?.setControllerVisibilityListener(
            PlayerControlView.VisibilityListener { visibility ->
                Timber.d("ControllerVisibility: $visibility")
                when (visibility) {
                    View.VISIBLE -> setControlsVisible(true)
                    View.GONE -> setControlsVisible(false)
                }
            }
        )

        // Returning true consumes every event, so this listener alone decides between swipe and
        // tap. A drag from y=500 to y=380 gives delta -120, which sets swipedUp and leads to
        // previousVideoPage on release.
        binding?.playerView?.videoSurfaceView?.setOnTouchListener { v, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val touchDownX = event.x.toInt()
                    touchDownY = event.y.toInt()
                }
                MotionEvent.ACTION_UP -> {

                    // Swipes are checked before taps, so a release after any drag past the
                    // threshold pages and never toggles the controls.
                    if (swipedUp) {
                        (activity as VideoPagerActivity).previousVideoPage()
                        swipedUp = false
                        Timber.d("debugVideo previousVideoPage")
                    } else if (swipedDown) {
                        (activity as VideoPagerActivity).nextVideoPage()
                        swipedDown = false
                        Timber.d("debugVideo nextVideoPage")
                    } else {
                        Timber.d("debugVideo videoSurfaceView OnClick")
                        // A tap while the controls are hidden shows them and schedules a hide. Any
                        // earlier pending hide is cancelled first, so only the latest tap's timer
                        // runs.
                        if (!controlsShown) {
                            /* Show controls and start timer to hide controls */
                            controlsShown = true
                            setControlsVisible(true)
                            // Start new hide controls task
                            hideControlsTask?.let {
                                hideHandler.removeCallbacks(it)
                            }
                            hideControlsTask = Runnable {
                                controlsShown = false
                                setControlsVisible(false)
                            }
                            // The controls hide 5000 ms after the showing tap unless another tap
                            // hides them sooner.
                            hideHandler.postDelayed(hideControlsTask!!, 5000)
                        } else {
                            // Hide controls
                            controlsShown = false
                            setControlsVisible(false)
                        }
                    }

                }
                MotionEvent.ACTION_MOVE -> {
                    // Positive delta means the finger moved down the screen and negative means up.
                    // The latest move past the threshold sets one flag and clears the other.
                    val delta = event.y.toInt() - touchDownY

                    if (delta < 0) {
                        if (kotlin.math.abs(delta) > swipeThreshold) {
                            swipedUp = true
                            swipedDown = false
                            Timber.d("debugVideo ${event.y} $delta > $swipeThreshold Swipe Up")
                        }

                    } else if (delta > 0) {
                        if (kotlin.math.abs(delta) > swipeThreshold) {
                            swipedDown = true
                            swipedUp = false
                            Timber.d("debugVideo ${event.y} $delta > $swipeThreshold Swipe down")
                        }
                    }
                }
            }
            true
        }

        // Back handling is delegated to the hosting pager activity.
        binding?.backBtn?.setOnClickListener {
            (activity as VideoPagerActivity).onBackPressed()
        }

        // Hides the playback options overlay and resumes the shared player, then logs a replay
        // event keyed by catalogId.
        binding?.replayVideoBtn?.setOnClickListener {
            binding?.playBackOptionLayout?.visibility = View.GONE
            player?.playWhenReady = true
            AnalyticsTracker.logEvent(
                requireContext(),
                "VideoShopping_replay_" + product?.catalogId.toString()
            )
        }

        binding?.nextVideoBtn?.setOnClickListener {
            (activity as VideoPagerActivity).nextVideoPage()
        }

        binding?.previousVideoBtn?.setOnClickListener {
            (activity as VideoPagerActivity).previousVideoPage()
        }

        // Returns the item's category ids and names to whoever started the pager, using 0 and
        // empty strings for missing values, then finishes the pager activity.
        binding?.categoryBtn?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("categoryFlag", true)
            intent.putExtra("catId", product?.categoryId ?: 0)
            intent.putExtra("subCatId", product?.subCategoryId ?: 0)
            intent.putExtra("subSubCatId", product?.subSubCategoryId ?: 0)
            intent.putExtra("categoryName", product?.categoryName ?: "")
            intent.putExtra("subCategoryName", product?.subCategoryName ?: "")
            intent.putExtra("subSubCategoryName", product?.subSubCategoryName ?: "")
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
            AnalyticsTracker.logEvent(requireContext(), "VideoShopping_open_category")
        }

        val dealOverviewAdapter = DealOverviewAdapter()

        // Deal cards scroll horizontally; RecyclerTouchListener is attached to the same list.
        with(binding?.recyclerView!!) {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = dealOverviewAdapter
            addOnItemTouchListener(RecyclerTouchListener())
        }

        // Does nothing without an item. A logged-in tap flips favStatus and plays the matching
        // animation immediately, then reports the new status to the server.
        binding?.likeVideo?.setOnClickListener {
            if (product == null) return@setOnClickListener
            if (sessionManager.isLoggedIn()) {
                if (favStatus == 1) {
                    binding?.likeVideo?.setAnimation(R.raw.unlike_video_shadow_animation)
                    favStatus = 0
                } else {
                    binding?.likeVideo?.setAnimation(R.raw.like_video_shadow_animation)
                    favStatus = 1
                }
                binding?.likeVideo?.playAnimation()

                // The returned LiveData is observed against the view lifecycle, so a result that
                // arrives after the view is destroyed is dropped.
                viewModel.updateVideoFavorite(
                    product!!.customerId,
                    sessionManager.getUserId(),
                    product!!.catalogId,
                    favStatus
                ).observe(viewLifecycleOwner, Observer { status ->
                    if(status == true){
                        // The local count changes only when the server reports success. It follows
                        // the favStatus in effect when the result arrives.
                        product?.let { item ->
                            if (favStatus == 1) {
                                item.favCount++
                            } else {
                                // Never goes below zero; for example, unliking at favCount 1 gives
                                // 0, which hides the count label.
                                if (item.favCount >= 1) item.favCount--
                            }

                            if (item.favCount == 0) {
                                binding?.favCount?.visibility = View.GONE
                            } else {
                                binding?.favCount?.visibility = View.VISIBLE
                                binding?.favCount?.text = PriceFormatter.format(item.favCount)
                            }
                        }
                    }
                })

                AnalyticsTracker.logEvent(
                    requireContext(),
                    "VideoShopping_fav_" + product?.catalogId.toString()
                )
            } else {
                // A guest gets a fixed toast message, and favStatus and the animation are left
                // unchanged.
                context?.let {
                    RetrofitSingleton.showToast(
                        it,
                        "\u09ad\u09bf\u09a1\u09bf\u0993\u099f\u09bf \u09ab\u09c7\u09ad\u09be\u09b0\u09bf\u099f \u0995\u09b0\u09a4\u09c7 \u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09c1\u09a8"
                    )
                }
            }
        }

        // With no item, deals are requested for catalogId 0.
        val catalogId = product?.catalogId ?: 0
        viewModel.getDeals(catalogId).observe(viewLifecycleOwner, Observer { deals ->
            dealOverviewAdapter.deals.clear()
            dealOverviewAdapter.deals.addAll(deals)
            dealOverviewAdapter.notifyDataSetChanged()
            dealOverviewAdapter.onItemClick = { deal, _ ->
                if (sessionManager.isLoggedIn()) {
                    pendingDeal = deal
                    openCheckout(deal)
                }
            }
        })

        // Toggles the deal list between VISIBLE and INVISIBLE and turns the arrow to 180 or 0
        // degrees to match; INVISIBLE keeps the list's space in the layout.
        binding?.dealViewBtn?.setOnClickListener {
            if (binding?.recyclerView!!.isVisible) {
                binding?.recyclerView!!.visibility = View.INVISIBLE
                binding?.dealViewBtn?.rotation = 0f
            } else {
                binding?.recyclerView!!.visibility = View.VISIBLE
                binding?.dealViewBtn?.rotation = 180f
            }
        }

        // Builds a long dynamic link for the item's catalogId with social preview data and an
        // Android fallback. It then asks Firebase to shorten the link and shares the short one.
        binding?.shareBtn?.setOnClickListener {
            product?.let {
                val dynamicLinkBuilder = Firebase.dynamicLinks.createDynamicLink()
                val catalogId = it.catalogId
                val videoTitle = it.videoTitle
                val videoPortraitCover = it.coverPhoto

                val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                    val link =
                        Uri.parse("https://m.shop.example/videoshopping/$catalogId")
                    setLink(link)
                    setDomainUriPrefix("https://links.shop.example")

                    androidParameters {
                        setFallbackUrl(link)
                    }

                    socialMetaTagParameters {
                        setTitle(videoTitle.toString())
                        setDescription(
                            "\u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f\u099f\u09bf \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u099c\u09be\u09a8\u09a4\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8")
                        setImageUrl(Uri.parse(videoPortraitCover))
                    }

                    googleAnalyticsParameters {
                        setSource("AndroidApp")
                    }
                }

                // The separate builder is fed the long link's URI so that Firebase can turn it
                // into a short link.
                dynamicLinkBuilder.setLongLink(Uri.parse(dynamicLink.uri.toString()))
                // The success callback runs on the main thread. The context check skips sharing if
                // the fragment has been detached by then, and a failed shortening shares nothing.
                dynamicLinkBuilder.buildShortDynamicLink()
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener { shortDynamicLink ->
                        context?.let { it1 ->
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, shortDynamicLink.shortLink.toString())
                                type = "text/plain"
                            }
                            val shareIntent = Intent.createChooser(sendIntent, "Share")
                            it1.startActivity(shareIntent)
                        }
                    })


                // Logged as soon as the share starts, before the short link exists and whether or
                // not it succeeds.
                AnalyticsTracker.logEvent(
                    requireContext(), "VideoShopping_share_" + product?.catalogId.toString()
                )
            }
        }

        // Opens the comment sheet for the item's catalogId with the channel details it needs.
        // Nothing happens without an item.
        binding?.commentBtn?.setOnClickListener {
            if (product == null) return@setOnClickListener
            val bundle = bundleOf(
                "blogType" to 1,
                "blogId" to product?.catalogId,
                "commentsCount" to (product?.totalAnswerCount ?: 0),
                "adapterPosition" to 0,
                "customerId" to product?.customerId,
                "shopName" to product?.customerName,
                "title" to product?.videoTitle,
                "profileImage" to product?.channelLogo
            )
            CommentBottomSheet.newInstance(bundle, product?.catalogId!!)
                .show(parentFragmentManager, CommentListFragment.TAG)
            Timber.d("catalogID ${product?.catalogId}")
        }

        // The view counter is reported only for a non-zero catalogId, once per view creation.
        val productId = product?.catalogId ?: 0

        // Update view count
        if (productId != 0) viewModel.videoViewCount(productId)
    }

    /**
     * Detaches the shared player from this page's views so the next page can attach it, and stops
     * the share-icon rotation.
     */
    override fun onPause() {
        super.onPause()
        Timber.d("Fragment $position onPause called")
        binding?.playerView?.player = null
        binding?.playerControlView?.player = null
        binding?.playerControlView?.hide()

        logoSwitchTask?.let {
            logoHandler.removeCallbacks(it)
        }
    }

    /**
     * Hides or shows the toolbar and the player controller together with the fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            binding?.toolbar?.visibility = View.GONE
            binding?.playerView?.hideController()
        } else {
            binding?.toolbar?.visibility = View.VISIBLE
            binding?.playerView?.showController()

        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Fragment $position onResume called")
        // Takes the activity's single player each time the page resumes and attaches it to both
        // player views, then resets the controls and the replay overlay.
        player = (activity as VideoPagerActivity).player
        binding?.playerView?.player = player
        binding?.playerControlView?.player = player
        binding?.playerControlView?.hide()
        controlsShown = false
        binding?.playerView?.videoSurfaceView?.performClick()
        binding?.playBackOptionLayout?.visibility = View.GONE

        // Navigation buttons depend on pager bounds; for example, with lastPosition 4, page 0
        // hides previous and page 4 hides next.
        if (position == 0) {
            binding?.previousVideoBtn?.visibility = View.GONE
        } else {
            binding?.previousVideoBtn?.visibility = View.VISIBLE
        }

        if (lastPosition == position) {
            binding?.nextVideoBtn?.visibility = View.GONE
        } else {
            binding?.nextVideoBtn?.visibility = View.VISIBLE
        }

        // For a logged-in user, reloads the favourite state and picks the animation that the next
        // tap will start from.
        if (sessionManager.isLoggedIn() && product != null) {
            viewModel.getFavStatus(
                product!!.customerId, sessionManager.getUserId(), product!!.catalogId
            ).observe(viewLifecycleOwner, Observer { status ->
                favStatus = status
                if (favStatus == 1) {
                    binding?.likeVideo?.setAnimation(R.raw.unlike_video_animation)
                    Timber.d("FavStatus liked")
                } else {
                    binding?.likeVideo?.setAnimation(R.raw.like_video_animation)
                    Timber.d("FavStatus unliked")
                }
            })
        }

        // Local to this resume, so every resume starts the alternation again from the same state.
        var showWhatsApp = false
        val logoRunnable = object : Runnable {
            @SuppressLint("CheckResult")
            override fun run() {
                val drawableRes = if (showWhatsApp) {
                    showWhatsApp = false
                    R.drawable.ic_whatsup
                } else {
                    showWhatsApp = true
                    R.drawable.ic_facebook
                }

                binding?.shareBtn?.let {
                    Glide.with(requireContext())
                        .load(drawableRes)
                        .into(it)
                }

                // Reposts itself every 2000 ms until onPause removes it through logoSwitchTask.
                logoHandler.postDelayed(this, 2000)
            }
        }
        logoSwitchTask = logoRunnable
        logoHandler.postDelayed(logoRunnable, 2000) // start after first delay

    }

    /**
     * Stores static prefs markers, converts the deal into CheckoutData for a single-item order and
     * starts CheckoutActivity, then logs the checkout.
     */
    fun openCheckout(deal: DealItem) {

        // Static prefs fields are set before the checkout screen starts.
        AppPrefs.cachedTextOne = "VideoShopping"
        AppPrefs.cachedTextTwo = ""
        // quantityRestriction is capped at 5; for example, qtnAfterBooking 8 gives 5 and 3 stays
        // 3. perishable is true only when isDealPerishable equals 1.
        val checkoutData = with(deal) {
            CheckoutData(
                cartType = OrderType.SINGLE,
                price = dealPrice.toFloat(),
                regularPrice = regularPrice.toFloat(),
                dealId = dealId,
                sizes = selectedSize,
                colors = colors ?: "",
                commission = commissionPerCoupon,
                quantity = quantity,
                imageUrl = imageLink ?: "",
                quantityRestriction = if (qtnAfterBooking > 5) 5 else qtnAfterBooking,
                orderSource = "Manual",
                deliveryType = DeliveryType.NORMAL,
                dealTitle = dealTitle ?: "",
                merchantId = profileId,
                unlockCommission = unlockcommission,
                isHoursAvailable = isHoursAvailable,
                collectionPercentage = collectionChargePercentage,
                vsReferenceId = referenceId
            ).apply { perishable = (isDealPerishable == 1) }
        }

        Timber.d("GoToCheckoutLog $checkoutData")

        val checkoutIntent = Intent(requireContext(), CheckoutActivity::class.java).apply {
            putExtra("checkoutData", checkoutData)

        }
        startActivity(checkoutIntent)

        // Logged right after the activity starts, with the deal's id and price.
        AnalyticsTracker.logCheckout(requireContext(), deal.dealId.toString(), deal.dealPrice, "Single")
    }

    /**
     * Keeps the toolbar and playerControlView shown or hidden together.
     */
    private fun setControlsVisible(visible: Boolean) {
        if (visible) {
            binding?.toolbar?.visibility = View.VISIBLE
            binding?.playerControlView?.show()
        } else {
            binding?.toolbar?.visibility = View.GONE
            binding?.playerControlView?.hide()
        }
    }

    /**
     * A result that matches requestCode with RESULT_OK reopens checkout for pendingDeal; any other
     * result, or no pending deal, only logs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d(
            "debugActivityResult VideoPager " + "$requestCode $resultCode ${
                data?.extras?.let { RetrofitSingleton.bundleToString(it) }
            }"

        )
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val deal = pendingDeal
            deal?.let {
                openCheckout(it)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that later callbacks find no binding and skip their view work.
        binding = null
        super.onDestroyView()
    }
}
