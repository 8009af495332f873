/*
 * Shows paged search results for searchKey in a two-column grid. Requests go out through
 * searchViewModel.searchProducts with an offset and the current price bounds. Results come back on
 * searchResults, which either replaces the list or appends a page, and the state LiveData drives
 * toasts and the progress bar. The fields minPrice, maxPrice and searchKey are shared with
 * FilterChangeListener and DealClickObserver, and searchKey must be set before the view is
 * created, because the title and the first search read it in onViewCreated.
 */
package app.search.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R
import app.analytics.ViewState
import app.data.PagingModel
import app.filter.FilterFragment2
import app.search.suggestion.SearchProduct
import app.ui.binding.FragmentSearchResultBinding
import app.util.hideKeyboard
import app.util.showProgressDialog
import app.util.showToast
import org.koin.android.ext.android.inject
import timber.log.Timber

@SuppressLint("SetTextI18n")
class SearchResultFragment : Fragment() {

    val searchViewModel: SearchViewModel by inject()
    /**
     * This is set in onCreateView and nulled in onDestroyView. Every binding!! use below assumes
     * the view still exists.
     */
    var binding: FragmentSearchResultBinding? = null
    var minPrice = 0
    /**
     * This is the default upper price bound, and the chip reset restores the same value.
     */
    var maxPrice = 9999999
    /**
     * This is set before a next-page request and cleared on every result emission. It stops the
     * scroll listener from sending a second page request while one is pending.
     */
    var isLoading = false
    private val loadMoreThreshold = 6
    var searchKey = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSearchResultBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.title.text =
            searchKey.plus(" জন্য সার্চ রেজাল্ট")

        val adapter = SearchResultAdapter()
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.recyclerView.adapter = adapter

        // Only a positive dealId triggers a fetch. Each tap attaches a new observer that carries
        // that item's position.
        adapter.onItemClickListener = { model: SearchProduct, position: Int ->
            hideKeyboard()
            val dealId = model.dealId
            if (dealId > 0) {
                val progressDialog = showProgressDialog()
                progressDialog.show()
                searchViewModel.fetchDealDetailsById(dealId).observe(
                    viewLifecycleOwner,
                    DealClickObserver(this, progressDialog, position)
                )
            }
        }

        searchViewModel.searchProducts(searchKey, 0, minPrice, maxPrice)
        searchViewModel.searchResults.observe(viewLifecycleOwner, { res: PagingModel ->
            isLoading = false
            // An initial load replaces the whole list, and an empty result shows emptyView.
            if (res.isInitLoad) {
                val searchedList = res.dataList as MutableList<SearchProduct>
                adapter.items.clear()
                adapter.items.addAll(searchedList)
                adapter.notifyDataSetChanged()
                if ((res.dataList as List<*>).isEmpty()) {
                    binding!!.emptyView.visibility = View.VISIBLE
                } else {
                    binding!!.emptyView.visibility = View.GONE
                }
            } else {
                // A later page is appended. With 10 items shown and 10 loaded, this notifies an
                // insertion of 10 at position 10.
                val searchedList = res.dataList as MutableList<SearchProduct>
                val itemCount = adapter.items.size
                val loadCount = searchedList.size
                adapter.items.addAll(searchedList)
                adapter.notifyItemRangeInserted(itemCount, loadCount)
            }
        })

        // Requests the next page once the last visible item is within loadMoreThreshold of the end.
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val itemCount = recyclerView.layoutManager?.itemCount ?: 0
                    val lastVisible = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    Timber
                        .d("onScrolled: \nItemCount: $itemCount  <= lastVisible: $lastVisible ${!isLoading}")
                    // Example: with 20 items and the last visible item at 14, 20 <= 14 + 6 holds,
                    // so the next page is requested with offset 20.
                    if (!isLoading && itemCount <= lastVisible + loadMoreThreshold) {
                        isLoading = true
                        searchViewModel.searchProducts(searchKey, itemCount, minPrice, maxPrice)
                    }
                }
            }
        })

        binding!!.backbtn.setOnClickListener {
            this.activity?.onBackPressed()
        }
        // The close icon reuses the chip's click handler, so both reset the filter the same way.
        binding!!.searchKey.setOnCloseIconClickListener {
            binding!!.searchKey.performClick()
        }

        // Clears the price chip, restores the default bounds and searches again from offset 0.
        binding!!.searchKey.setOnClickListener {
            binding!!.searchKey.text = ""
            binding!!.chipsGroup.visibility = View.GONE
            minPrice = 0
            maxPrice = 9999999
            searchViewModel.searchProducts(searchKey, 0, minPrice, maxPrice)
        }


        // For handling the generic state updates in the search result fragment.
        searchViewModel.state.observe(viewLifecycleOwner, {
            if (it is ViewState.ShowMessage) {
                requireContext().showToast(it.message)
            } else if (it is ViewState.ProgressState) {
                if (it.isShow) {
                    binding!!.progressBar.visibility = View.VISIBLE
                } else {
                    binding!!.progressBar.visibility = View.GONE
                }
            }
        })

        // The filter button opens the drawer that holds the filter panel.
        binding!!.filterBtn.setOnClickListener(BackClickListener(this))

        val filterTag: String? = FilterFragment2::class.java.name
        val filterFragment = FilterFragment2()
        filterFragment.statusFilterVisible = false
        // The filter panel is added to the filterFragment container each time the view is created,
        // with its status filter hidden.
        activity
            ?.supportFragmentManager
            ?.run {
                beginTransaction()
            }
            ?.apply {
                add(R.id.filterFragment, filterFragment, filterTag)
            }
            ?.commit()
        // Price changes from the panel come back through FilterChangeListener to this fragment.
        filterFragment.listener = FilterChangeListener(this)
    }

    override fun onDestroyView() {
        // Binding is cleared before the superclass call, so no binding!! use should run after this
        // point.
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG = SearchResultFragment::class.java.name
    }
}
