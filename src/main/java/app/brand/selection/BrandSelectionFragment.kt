/*
 * Shows a searchable brand list loaded page by page from BrandApi and returns the tapped brand
 * through onBrandSelected before popping itself off the back stack. onViewCreated starts the first
 * load and attaches the adapter, a scroll listener and SearchTextWatcher. loadBrands serves all
 * three: offset 0 replaces brandList, and other offsets append to it. loadedCount, hasMorePages
 * and currentQuery carry paging state between the scroll listener and the response callback.
 */
package app.brand.selection

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.coupon.ApiResponse
import app.data.RetrofitSingleton
import app.network.api.BrandApi
import brand.BrandModel
import brand.BrandRequest
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrandSelectionFragment : androidx.fragment.app.Fragment() {
    private lateinit var etDistrictSearch   : AutoCompleteTextView
    private lateinit var distCross          : ImageView
    private var progressBar                 : ProgressBar? = null
    private lateinit var rvSelectDistrict   : RecyclerView
    private lateinit var mContext           : Context
    private lateinit var mBrandInterface    : BrandApi
    private lateinit var brandSelectionAdapter : BrandAdapter
    private lateinit var linearLayoutManager   : LinearLayoutManager
    private val brandList = mutableListOf<BrandModel>()
    /**
     * Public so SearchTextWatcher can cancel and post its debounced search here; pendingSearch
     * holds the last posted runnable.
     */
    val handler = Handler()
    var pendingSearch: Runnable? = null

    /**
     * Gate for the scroll-triggered load: cleared when a page is requested and set again only by a
     * response that updates the list.
     */
    private var hasMorePages = true
    private var lastVisiblePosition = 0

    /**
     * Size of brandList after the last applied response, used as the offset of the next page and
     * as the base of the scroll threshold.
     */
    private var loadedCount = 0

    private var currentQuery = ""

    var onBrandSelected: ((brand: BrandModel) -> Unit)? = null

    companion object {
        private val TAG = BrandSelectionFragment::class.java.name
        val emptyInstance : BrandSelectionFragment? = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * If activity or currentFocus is null, the !! throws and the catch swallows it, so with no
     * focused view the keyboard is simply left as is.
     */
    private fun hideKeyboard() {
        try {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rvSelectDistrict = view.findViewById(R.id.rvSelectDistrict)
        distCross = view.findViewById(R.id.distCross)
        etDistrictSearch = view.findViewById(R.id.etDistrictSearch)
        progressBar = view.findViewById(R.id.progressBar)

        mBrandInterface = RetrofitSingleton.getRetrofit(mContext, "apiBase").create(BrandApi::class.java)
        loadBrands(loadedCount, 20, "")
        etDistrictSearch.addTextChangedListener(SearchTextWatcher(this))

        // The adapter gets brandList itself, so loadBrands changes what it shows by mutating that
        // list and calling notify.
        brandSelectionAdapter = BrandAdapter(brandList)

        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvSelectDistrict.setHasFixedSize(true)
        rvSelectDistrict.layoutManager = linearLayoutManager
        // Add divider
        rvSelectDistrict.addItemDecoration(DividerItemDecoration(mContext, RecyclerView.VERTICAL))
        rvSelectDistrict.adapter = brandSelectionAdapter
        // Selection hides the keyboard, reports the brand, then pops the back stack; the casts
        // need the host activity to be a FragmentActivity.
        brandSelectionAdapter.itemClickListener = { position, item ->
            hideKeyboard()
            onBrandSelected?.invoke(item)
            (mContext as FragmentActivity).supportFragmentManager.popBackStack()
        }

        distCross.setOnClickListener {
            hideKeyboard()
            (mContext as FragmentActivity).supportFragmentManager.popBackStack()
        }

        rvSelectDistrict.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(dy>0) {
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                    Log.d("BrandLazyLoad","API called ${lastVisiblePosition} ${hasMorePages} $loadedCount")
                    // On downward scrolls only, a page is requested once the last visible index
                    // reaches loadedCount minus 4, e.g. loadedCount 20 and index 16 requests
                    // offset 20; hasMorePages is cleared first so further scroll events during the
                    // request send no duplicate.
                    if (hasMorePages && (lastVisiblePosition >= (loadedCount - 4))) {
                        hasMorePages = false
                        loadBrands(loadedCount, 20, currentQuery)
                    }
                }
            }
        })
    }



    fun loadBrands(offset: Int, limit: Int, query: String) {
        progressBar?.visibility = View.VISIBLE
        currentQuery = query
        val request = BrandRequest(query, offset, limit)
        mBrandInterface.searchBrand(request).enqueue(object : Callback<ApiResponse<List<BrandModel>>> {
            override fun onResponse(
                call: Call<ApiResponse<List<BrandModel>>>,
                response: Response<ApiResponse<List<BrandModel>>>
            ) {
                // Hide the spinner
                progressBar?.visibility = View.GONE
                val apiResponse = response.body()
                if (response.isSuccessful && apiResponse != null) {
                    // The response can arrive after the fragment was removed, so the list and
                    // adapter are only touched while it is still added.
                    if(isAdded) {
                        val brands = apiResponse.data
                        // A null list is ignored, and so is an empty page after the first, which
                        // leaves hasMorePages false and stops paging; an empty result at offset 0
                        // still clears the list.
                        if (brands != null && (brands.isNotEmpty() || offset == 0)) {
                            if(offset==0) {
                                brandList.clear()
                                brandList.addAll(brands)
                                brandSelectionAdapter.notifyDataSetChanged()
                            }
                            else {
                                // The size before appending is where the new rows start, e.g. 20
                                // existing plus 20 new notifies positions 20 to 39.
                                val lastPosition = brandList.size
                                brandList.addAll(brands)
                                brandSelectionAdapter.notifyItemRangeInserted(
                                    lastPosition,
                                    brands.size
                                )
                            }

                            loadedCount = brandList.size
                            // loadedCount becomes the next offset; with offset 20 and 40 rows
                            // loaded, hasMorePages turns true again.
                            hasMorePages = offset<=loadedCount
                        }
                    }
                }
            }

            // Only the spinner is reset: the list, loadedCount and hasMorePages keep their values.
            override fun onFailure(
                call: Call<ApiResponse<List<BrandModel>>>,
                t: Throwable
            ) {
                // Hide the spinner
                progressBar?.visibility = View.GONE
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_brand_selection, container, false)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
