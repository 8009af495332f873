/*
 * Shows a two-column staggered grid of videos for one category path, above a horizontal strip of
 * categories, and pages more videos in while the user scrolls. The category ids come from the
 * fragment arguments and are replaced when a category is tapped; every load, refresh and next-page
 * request reuses the current ids. Results arrive through the view model's catalogs LiveData, where
 * isInitLoad decides between replacing and appending the items. isLoadingMore is set by the scroll
 * listener and cleared by the catalogs observer, so only one next-page request is in flight at a
 * time. The binding lives from onCreateView to onDestroyView, and every binding!! use must fall
 * inside that span.
 */
package com.belrirex.app.android.ui.video_shopping.video_catalog

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.data.RetrofitSingleton
import app.ui.binding.FragmentVideoCatalogBinding
import app.remote.model.VideoItem
import app.video.shopping.catalog.ui.CatalogProductAdapter
import app.video.shopping.catalog.ui.RefreshVideosRunnable
import app.video.shopping.catalog.ui.SelectCategoryRunnable
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import app.ui.shopping.player.VideoShoppingAdapter
import com.belrirex.app.android.ui.video_shopping.VideoShoppingActivity
import app.video.shopping.VideoShoppingViewModel
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import app.analytics.AnalyticsTracker
import app.analytics.ViewState
import org.koin.android.ext.android.get
import timber.log.Timber

class VideoCatalogFragment : Fragment() {
    var binding: FragmentVideoCatalogBinding? = null
    var categoryId = 0
    var subCategoryId = 0
    var subSubCategoryId = 0
    var categoryName = ""
    var isLoadingMore = false
    /**
     * Items left below the last visible one at which the next page is requested.
     */
    val loadMoreThreshold: Int = 6

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Resolved from Koin on first access, so each fragment instance keeps one view model for its
     * lifetime.
     */
    private val catalogViewModelLazy: VideoShoppingViewModel by lazy(LazyThreadSafetyMode.NONE) { catalogViewModelOf() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentVideoCatalogBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        categoryId = arguments?.getInt("categoryId", 0) ?: 0
        subCategoryId = arguments?.getInt("subCategoryId", 0) ?: 0
        subSubCategoryId = arguments?.getInt("subSubCategoryId", 0) ?: 0
        categoryName = arguments?.getString("categoryName", "") ?: ""

        // Passed on to RefreshVideosRunnable after each non-empty first page.
        val isSkipAutoPlay = arguments?.getBoolean("isSkipAutoPlay", false) ?: false

        Timber.d("$categoryId $subCategoryId $subSubCategoryId ${categoryName}")
        // An empty name keeps the action bar's current title. The cast assumes the fragment is
        // hosted by VideoShoppingActivity.
        if (categoryName.isNotEmpty()) {
            (activity as VideoShoppingActivity).supportActionBar?.let { actionBar ->
                actionBar.title = categoryName
            }
        }

        val context = requireContext()
        val dataAdapter = VideoShoppingAdapter(context)
        binding!!.apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.adapter = dataAdapter


            dataAdapter.onItemClick = { featureItem, position ->
                requireActivity().startActivityForResult(
                    Intent(
                        requireContext(),
                        VideoPagerActivity::class.java
                    ).apply {
                        // The whole current adapter list goes to the pager with the tapped index,
                        // so the pager can move across the loaded items.
                        putParcelableArrayListExtra("videoList", dataAdapter.items as ArrayList<out Parcelable>)
                        putExtra("playIndex", position)
                        putExtra("categoryId", categoryId)
                        putExtra("subCategoryId", featureItem.subCategoryId)
                        putExtra("subSubCategoryId", featureItem.subSubCategoryId)
                        putExtra("categoryName", featureItem.subCategoryName ?: "")
                    },
                    8920,
                )
                AnalyticsTracker.logEvent(
                    this@VideoCatalogFragment.context,
                    "VideoShopping_open_all_catalog_${featureItem.catalogId}"
                )
            }


            dataAdapter.onPlayClick = { catItem, _ ->
                requireActivity().startActivityForResult(
                    Intent(
                        requireContext(),
                        ChannelHostActivity::class.java
                    ).apply {
                        putExtra("channelId", catItem.customerId)
                    },
                    8920,
                )
                AnalyticsTracker.logEvent(
                    this@VideoCatalogFragment.context,
                    "VideoShopping_open_all_channel_${catItem.customerId}"
                )
            }


            val catalogAdapter = CatalogProductAdapter()
            binding!!.recyclerViewCategory.apply {
                setHasFixedSize(false)
                // One row, scrolling horizontally, so the categories form a single strip.
                layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
                adapter = catalogAdapter
                animation = null
            }

            // Reloads from DEFAULT_PAGE with the new ids; the catalogs observer then replaces the
            // list because the load is an initial one.
            catalogAdapter.categoryClickListener = { featureItem, _ ->
                categoryId = featureItem.categoryId
                subCategoryId = featureItem.subCategoryId
                subSubCategoryId = featureItem.subSubCategoryId
                catalogViewModel.loadCatalogList(DEFAULT_PAGE, categoryId, subCategoryId, subSubCategoryId)
                (activity as VideoShoppingActivity).supportActionBar?.let { actionBar ->
                    actionBar.title = featureItem.categoryBng
                }
            }

            catalogViewModel.run {
                loadCategoryList().observe(viewLifecycleOwner) { list ->
                    catalogAdapter.categories.clear()
                    catalogAdapter.categories.addAll(list)
                    catalogAdapter.notifyDataSetChanged()
                    // Posted so the selection runs after the strip has laid out the new
                    // categories.
                    binding!!.recyclerViewCategory.post(SelectCategoryRunnable(this@VideoCatalogFragment, catalogAdapter))
                }
                // The first catalog load starts here with the ids read from the arguments.
                catalogViewModel.loadCatalogList(DEFAULT_PAGE, categoryId, subCategoryId, subSubCategoryId)
            }


            catalogViewModel.run {
                catalogs.observe(viewLifecycleOwner) {
                    binding!!.swipeRefresh.apply {
                        isRefreshing = false
                        // Cleared on every emission, so the scroll listener can request the next
                        // page once this one has arrived.
                        isLoadingMore = false
                    }
                    val dataList = it.dataList as List<VideoItem>
                    if (it.isInitLoad) {
                        Timber.d("PagingDebug pagingState list with true ${dataList.size}")
                        dataAdapter.setItems(dataList)
                        if (dataList.isEmpty()) {
                            // An empty first page shows the empty view, and autoplay is not
                            // started.
                            binding!!.emptyView.visibility = View.VISIBLE
                        } else {
                            binding!!.emptyView.visibility = View.GONE
                            // Posted so the runnable sees the grid laid out with the new items.
                            binding!!.recyclerView.post(RefreshVideosRunnable(this@VideoCatalogFragment, isSkipAutoPlay))
                        }
                    } else {
                        Timber.d("PagingDebug pagingState list with false ${dataList.size}")
                        // A page that is not an initial load is added after the existing items.
                        dataAdapter.appendItems(dataList)
                        Timber.d("dataAdapter.lazyLoad called")
                    }
                }

                binding!!.swipeRefresh.setOnRefreshListener {
                    catalogViewModel.loadCatalogList(DEFAULT_PAGE, categoryId, subCategoryId, subSubCategoryId)
                }

                binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Requests the next page once the last visible item gets close to the end
                        if (dy > 0) {
                            val itemCount = recyclerView.layoutManager?.itemCount ?: 0
                            // Each span reports its own last visible position. The largest one is
                            // used, and an all -1 array falls back to 0.
                            val lastVisible = (recyclerView.layoutManager as StaggeredGridLayoutManager)
                                .findLastVisibleItemPositions(null).let {
                                    when {
                                        (it.maxOrNull() ?: -1) != -1 -> it.maxOrNull()!!
                                        (it.minOrNull() ?: -1) != -1 -> it.minOrNull()!!
                                        else -> 0
                                    }
                                }
                            Timber.d("onScrolled: \n" + "ItemCount: $itemCount  <= lastVisible: $lastVisible ${!isLoadingMore}" + "")
                            // Example: 20 items and a last visible position of 14 give 20 <= 14 +
                            // 6, so a load is requested; at position 13 it is not.
                            if (itemCount <= lastVisible + loadMoreThreshold) {
                                if (!isLoadingMore) {
                                    isLoadingMore = true
                                    // The current item count is passed where DEFAULT_PAGE goes for
                                    // a first load, so the next request starts after the items
                                    // already shown.
                                    catalogViewModel.loadCatalogList(itemCount, categoryId, subCategoryId, subSubCategoryId)
                                }
                            }
                        }
                    }
                })

                loadingState.observe(viewLifecycleOwner) {
                    when (it) {
                        is ViewState.ShowMessage -> {
                            RetrofitSingleton.showToast(requireContext(), it.message)
                        }
                        is ViewState.ProgressState -> {
                            binding!!.progressBar.visibility = if (it.isShow) View.VISIBLE else View.GONE
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the player is released whenever the fragment leaves the
        // foreground.
        binding!!.recyclerView.pausePlayer()
        binding!!.recyclerView.releasePlayer()
        Timber.d("debugExoRecyclerview VideoList onPause called")
    }

    override fun onDestroyView() {
        binding!!.recyclerView.releasePlayer()
        // Released before the binding is dropped; any later binding!! use would throw.
        binding = null
        super.onDestroyView()
    }

    private fun catalogViewModelOf(): VideoShoppingViewModel {
        return get<VideoShoppingViewModel>()
    }

    val catalogViewModel: VideoShoppingViewModel get() = catalogViewModelLazy

}
