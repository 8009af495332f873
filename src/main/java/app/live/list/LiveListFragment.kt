/*
 * Shows a two-column grid of live shows with tabs that filter by status, pages more items in as
 * the user scrolls, and opens the player or sets a reminder alarm when an item is tapped. The view
 * model's paged state drives the list: an initial page replaces the adapter's `allLives` and
 * `filteredLives`, and later pages are appended and filtered against the current `liveType`. The
 * `isLoading` flag is shared between the scroll listener and the paging observer so that only one
 * page request is in flight. A positive `categoryId` also fetches lives by payment type and opens
 * the first one directly.
 */
package app.live.list

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.ViewState
import app.data.RetrofitSingleton
import app.remote.model.live.LiveItem
import app.remote.model.VideoItem
import app.ui.binding.FragmentLiveListBinding
import app.live.list.LiveListAdapter.LiveType
import com.belrirex.app.android.broadcast_receivers.ReminderBroadcast
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

class LiveListFragment : Fragment(){

    /**
     * Injected by Koin on first access.
     */
    private val viewModel: LiveListViewModel by inject()
    /**
     * Set directly by `newInstance`; a value above 0 makes `onViewCreated` fetch lives for this
     * category and auto-open the first one.
     */
    var categoryId: Int = 0
    /**
     * Index of the tab to select once the view is built; 0 keeps the default first tab.
     */
    var initialTab: Int = 0
    private lateinit var dataAdapter: LiveListAdapter
    /**
     * True while a page request is pending, or after an empty follow-up page marks the end of the
     * data.
     */
    private var isLoading: Boolean = false
    var binding: FragmentLiveListBinding? = null
    /**
     * Number of rows left before the end of the list at which the next page is requested.
     */
    private val prefetchDistance: Int = 6
    /**
     * Calls `requireContext()` on every read, so it throws if the fragment is not attached.
     */
    private val mContext get() = requireContext()
    private var liveType = LiveType.ALL
    /**
     * `Locale.US` keeps digit parsing independent of the device locale; the time is read in the
     * device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)

    companion object {
        val TAG: String = LiveListFragment::class.java.name
        fun newInstance(categoryId: Int = 0, initialTab: Int = 0): LiveListFragment {
            val fragment = LiveListFragment()
            fragment.categoryId = categoryId
            fragment.initialTab = initialTab
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLiveListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbarTitle?.text = "লাইভ শো"

        binding?.backBtn?.setOnClickListener {
            activity?.onBackPressed()
        }

        dataAdapter = LiveListAdapter()
        val layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 1 takes one of the two columns, and any other type spans the full
                    // width.
                    return if (dataAdapter.getItemViewType(position) == 1) 1 else 2
                }
            }
        }
        binding?.recyclerView!!.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = dataAdapter
        }

        // Only "live" and "replay" items open the player; any other status, such as "upcoming",
        // does nothing on tap.
        dataAdapter.itemClickListener = { item, _ ->
            when (item.statusName) {
                "live" -> {
                    // Open video player for live stream
                    openVideoPlayer(item)
                    AnalyticsTracker.logEvent(requireContext(),"LiveWatch_"+item.id)
                }
                "replay" -> {
                    // Open video player for replay
                    openVideoPlayer(item)
                    AnalyticsTracker.logEvent(requireContext(),"LiveWatch_Replay_"+item.id)
                }
            }
        }


        // A distinct request code per `item.id` keeps one item's reminder PendingIntent from being
        // matched to another item's.
        dataAdapter.titleClickListener = { item, _ ->
            val intent = Intent(mContext, ReminderBroadcast::class.java)
            intent.putExtra("liveId", item.id)
            intent.putExtra("liveDate", item.liveDate)
            intent.putExtra("fromTime", item.fromTime)
            intent.putExtra("videoTitle", item.videoTitle)
            intent.putExtra("coverPhoto", item.coverPhoto)
            val pendingIntent = PendingIntent.getBroadcast(
                mContext,
                item.id,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

            val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                // The date and time strings must join to the `dd/MM/yyyy HH:mm:ss` pattern. A
                // mismatch throws and shows the error toast. A null result sets no alarm and shows
                // no toast.
                val dateTime = "${item.liveDate} ${item.fromTime}"
                val date = dateFormat.parse(dateTime)
                if (date != null) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, date.time, pendingIntent)
                    context?.let {
                        RetrofitSingleton.showToast(it, "Reminder is set")
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
                context?.let {
                    RetrofitSingleton.showToast(it,"কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                }

            }
            AnalyticsTracker.logEvent(requireContext(),"LiveReminder_"+item.id)
        }
        // This runs in addition to the normal list load, not instead of it.
        if (categoryId > 0){
            viewModel.fetchLiveByPaymentType(categoryId).observe(viewLifecycleOwner) { lives ->
                if (lives.isNotEmpty()) {
                    openVideoPlayer(lives.first())
                }
            }
        }
        // The argument is the number of items already loaded, so 0 asks for the first page.
        viewModel.fetchAllLives(0)
        viewModel.pagedLiveState.observe(viewLifecycleOwner) { pagingState ->
            isLoading = false
            // Unchecked cast; the paging state carries an untyped list.
            val dataList = pagingState.dataList as List<LiveItem>
            // The initial load replaces both lists and then reapplies the active tab filter, so a
            // tab chosen earlier stays in effect.
            if (pagingState.isInitLoad) {
                Timber.d("PagingDebug pagingState list with true ${dataList.size}")
                dataAdapter.apply {
                    allLives.clear()
                    allLives.addAll(dataList)
                    filteredLives.clear()
                    filteredLives.addAll(allLives)
                    filterByLiveType(liveType)
                }
                if (dataList.isEmpty()) {
                    binding?.emptyView?.visibility = View.VISIBLE
                } else {
                    binding?.emptyView?.visibility = View.GONE
                    // Posted so it runs on the main thread after the pending layout of the new
                    // items.
                    binding?.recyclerView?.post(PlayerStartRunnable(this))
                }
            } else {
                Timber.d("PagingDebug pagingState list with false ${dataList.size}")
                if (dataList.isEmpty()) {
                    // An empty follow-up page leaves the flag set, which stops any further page
                    // requests from the scroll listener.
                    isLoading = true
                } else {
                    // Add new items and update UI
                    dataAdapter.apply {
                        // New rows go after the currently shown rows. For example, with 20 rows
                        // shown on the LIVE tab and a page of 10 containing 3 live items, the rows
                        // are inserted at position 20 with a count of 3.
                        val startPosition = filteredLives.size
                        // `allLives` always receives the whole page so a later tab change can
                        // filter it.
                        allLives += dataList

                        // Apply current filter
                        when (liveType) {
                            LiveType.ALL -> {
                                filteredLives += dataList
                                notifyItemRangeInserted(startPosition, dataList.size)
                            }
                            LiveType.LIVE -> {
                            val filteredData = dataList.filter { it.statusName == "live" }
                            filteredLives += filteredData
                            notifyItemRangeInserted(startPosition, filteredData.size)
                            }
                            LiveType.UPCOMING -> {
                            val filteredData = dataList.filter { it.statusName == "upcoming" }
                            filteredLives += filteredData
                            notifyItemRangeInserted(startPosition, filteredData.size)
                            }
                            LiveType.REPLAY -> {
                            val filteredData = dataList.filter { it.statusName == "replay" }
                            filteredLives += filteredData
                            notifyItemRangeInserted(startPosition, filteredData.size)
                            }
                        }
                    }
                }
            Timber.d("dataAdapter.lazyLoad called")
            }
        }
        // Registered before the initial tab is selected below, so that selection also runs this
        // filter.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        liveType = LiveType.ALL
                        dataAdapter.filterByLiveType(liveType)
                        AnalyticsTracker.logEvent(requireContext(),"LiveTab_All")
                    }
                    1 -> {
                        liveType = LiveType.LIVE
                        dataAdapter.filterByLiveType(liveType)
                        AnalyticsTracker.logEvent(requireContext(),"LiveTab_Live")
                    }
                    2 -> {
                        liveType = LiveType.UPCOMING
                        dataAdapter.filterByLiveType(liveType)
                        AnalyticsTracker.logEvent(requireContext(),"LiveTab_Upcoming")
                    }
                    3 -> {
                        liveType = LiveType.REPLAY
                        dataAdapter.filterByLiveType(liveType)
                        AnalyticsTracker.logEvent(requireContext(),"LiveTab_Replay")
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        if (initialTab > 0){
            // Selecting the tab fires `onTabSelected`, which sets `liveType` and filters the
            // adapter.
            binding?.tabLayout?.let { it.selectTab(it.getTabAt(initialTab), true) }
        }


        //For Pagination
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val itemCount = recyclerView.layoutManager?.itemCount ?: 0
                    // `GridLayoutManager` extends `LinearLayoutManager`, so this cast holds for
                    // the grid set above.
                    val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    Timber.d("onScrolled: \nItemCount: $itemCount  <= lastVisible: $lastVisibleItemPosition ${!isLoading}")
                    // For example, with 30 items and the last visible position at 24, 24 + 6 = 30
                    // ≥ 30 starts the next page. Setting the flag first blocks repeat requests
                    // until the observer clears it.
                    if (isLoading.not() && itemCount <= lastVisibleItemPosition + prefetchDistance) {
                        isLoading = true
                        // The offset is the unfiltered count, so paging stays correct while a tab
                        // hides some items.
                        viewModel.fetchAllLives(dataAdapter.allLives.size)
                    }
                }
            }
        })

        // Only message and progress states are handled here; every other state is ignored.
        viewModel.liveListState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.ShowMessage -> {
                    RetrofitSingleton.showToast(requireContext(), state.message)
                }

                is ViewState.ProgressState -> {
                    if (state.isShow) {
                        binding?.progressBar?.visibility = View.VISIBLE
                    } else {
                        binding?.progressBar?.visibility = View.GONE
                    }
                }

                else -> {}
            }
        }
    }
    private fun openVideoPlayer(item: LiveItem) {
        Timber.d("liveListData $item")
        // Wraps the single live item as a one-element video list, with a null channel link and
        // logo mapped to empty strings.
        val videoItems = arrayListOf(
            VideoItem(
                id = item.id,
                videoTitle = item.videoTitle,
                coverPhoto = item.coverPhoto,
                gif = "",
                videoLink = item.videoChannelLink ?: "",
                channelLogo = item.channelLogo ?: "",
                type = item.paymentMode,
                channelId = item.channelId,
                channelName = item.channelName
            )
        )

        // `playIndex` 0 selects the only entry, and the extras mark the video as a live show that
        // is not cached.
        val intent = Intent(requireContext(), VideoPagerActivity::class.java).apply {
            putExtra("playIndex", 0)
            putParcelableArrayListExtra("videoList", videoItems)
            putExtra("noCache", true)
            putExtra("isLiveShow", true)
        }
        startActivity(intent)
    }
    override fun onDestroyView() {
        // Drops the view references, because the fragment can outlive its view, for example while
        // on the back stack.
        binding = null
        super.onDestroyView()
    }
}
