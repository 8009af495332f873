/*
 * Shows a three-column grid of classified listings fetched from a Retrofit API and filtered by
 * category ids, brand, seller, color, size, a search key and a routing name. The framework calls
 * onAttach before onViewCreated, and onAttach stores the context that onViewCreated needs for
 * preferences, the adapter and analytics. loadProducts empties the grid and fetches the first 21
 * items. When the last visible row comes near the end of the grid, the scroll listener asks for
 * further pages through AllClassifiedCallback. The filter fields are shared state that every
 * request reads when it is sent; the two tag cards change them and call loadProducts again.
 */
package app.classified

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.AppConstants
import app.analytics.AppPrefs
import app.filter.FilterFragment2
import app.data.RetrofitSingleton
import app.network.api.NewCategoryWiseProductInterface
import classified.ClassifiedItem
import classified.ClassifiedProductResponse
import app.checkout.coupon.ApiResponse
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.utilities.BelriRexWebView
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Filter values live in public mutable fields rather than in the arguments Bundle, so newInstance
 * sets them on this instance only.
 */
class AllClassifiedFragment : Fragment() {

    /**
     * Set in onAttach; as a lateinit property, reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    lateinit var toolbarTV: TextView
    private lateinit var backBtn: ImageView
    private lateinit var infoBtn: ImageView
    private lateinit var customAppbarToolbarFavStar:ImageView
    private lateinit var drawerBtn: ImageView
    lateinit var categorySearch: Button
    private lateinit var filterBtn: ImageView
    lateinit var filterTaglayout: LinearLayout
    lateinit var filterTagCard: CardView
    lateinit var filterTagTV: TextView
    lateinit var filterCatTagCard: CardView
    lateinit var filterCatTagTV: TextView
    private lateinit var emptyView: TextView
    private lateinit var classifiedRecyclerView: RecyclerView
    /**
     * Nullable, so every shimmer and progress call goes through a safe call and does nothing if
     * the layout has no such view.
     */
    private var shimmerLayout: ShimmerFrameLayout? = null
    var progressBar: ProgressBar? = null
    private lateinit var sessionManager: AppPrefs
    private lateinit var newCategoryWiseProductInterface: NewCategoryWiseProductInterface
    lateinit var classifiedAdapter: ClassifiedDealAdapter
    private lateinit var layoutManagerGrid: GridLayoutManager

    /**
     * Backing list shared with classifiedAdapter; each clear or addAll here is followed by
     * notifyDataSetChanged so the grid matches the list.
     */
    val classifiedList = mutableListOf<ClassifiedItem>()

    /**
     * All ids start at 0, and the tag-card handlers put them back to 0 when a filter is removed.
     */
    var categoryId = 0
    var subCategoryId = 0
    var subSubCategoryId = 0
    var brandId = 0
    var sellerId = 0
    var colorId = 0
    var sizeId = 0
    /**
     * Sent as the last query argument; when it is non-empty, a successful response rebuilds the
     * category tag text from the names the server returns.
     */
    var routingName = ""

    /**
     * Copied from the response's decimal prices with toInt, which truncates, so 99.9 becomes 99.
     */
    private var minPrice = 0
    private var maxPrice = 0

    /**
     * Guards the scroll listener so that it does not send a second page request while one is
     * already pending; it is set to true just before enqueueing.
     */
    var isLoading = false
    /**
     * Rows left before the end at which the next page is requested: with 42 items loaded, a last
     * visible position of 37 triggers the request because 42 <= 37 + 5.
     */
    private val preloadThreshold = 5

    /**
     * Total reported by the latest response; the scroll listener sends requests only while
     * currentPage is below it.
     */
    private var totalCount = 0
    /**
     * Offset sent with scroll requests; loadProducts sets it to 21 after asking for the first
     * page.
     */
    var currentPage = 0

    /**
     * Default toolbar title; onViewCreated shows the category tag for any non-empty name except
     * the exact label compared there.
     */
    var categoryName = "ক্লাসিফাইড বিজ্ঞাপন"
    /**
     * "0" is the value that stands for no search key; the search tag appears only when the field
     * differs from it, and clearing the tag restores it.
     */
    var searchKey = "0"

    /**
     * Built lazily on the first info tap and reused for later taps.
     */
    private var webView: BelriRexWebView? = null

    companion object {
        /**
         * Builds the fragment with its filter fields already assigned, so they are in place before
         * onViewCreated reads them.
         */
        fun newInstance(
            categoryId: Int,
            subCategoryId: Int,
            subSubCategoryId: Int,
            categoryName: String,
            searchKey: String,
            routingName: String
        ) = AllClassifiedFragment().apply {
            this.categoryId = categoryId
            this.subCategoryId = subCategoryId
            this.subSubCategoryId = subSubCategoryId
            this.categoryName = categoryName
            this.searchKey = searchKey
            this.routingName = routingName
        }
    }

    /**
     * Binds the views, sets up the tags from categoryName and searchKey, builds the adapter and
     * grid, starts the first load, and installs the click and scroll handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbarTV = view.findViewById(R.id.custom_appbar_toolbar_title_tv)
        backBtn = view.findViewById(R.id.custom_appbar_toolbar_back_btn)
        infoBtn = view.findViewById(R.id.custom_appbar_toolbar_info_btn)
        drawerBtn = view.findViewById(R.id.custom_appbar_toolbar_drawer_btn)
        categorySearch = view.findViewById(R.id.all_classified_cat_search)
        filterBtn = view.findViewById(R.id.all_classified_filter)
        filterTaglayout = view.findViewById(R.id.all_classified_filter_tag_layout)
        filterTagCard = view.findViewById(R.id.om_filter_card)
        filterTagTV = view.findViewById(R.id.om_filter_text)
        emptyView = view.findViewById(R.id.all_classified_emptyView)
        filterCatTagCard = view.findViewById(R.id.all_classified_cat_filter_card)
        filterCatTagTV = view.findViewById(R.id.all_classified_cat_filter_text)
        classifiedRecyclerView = view.findViewById(R.id.all_classified_rv)
        shimmerLayout = view.findViewById(R.id.all_classified_shimmer)
        progressBar = view.findViewById(R.id.all_classified_progressBar)
        customAppbarToolbarFavStar = view.findViewById(R.id.custom_appbar_toolbar_fav_star)
        toolbarTV.text = categoryName

        // The category tag shows the given name unless it is empty or equals the plain label; the
        // tag container is shown or hidden along with it.
        if (categoryName.isNotEmpty() && categoryName != "ক্লাসিফাইড") {
            filterCatTagTV.text = categoryName
            filterCatTagCard.visibility = View.VISIBLE
            filterTaglayout.visibility = View.VISIBLE
        } else {
            filterCatTagCard.visibility = View.GONE
            filterTaglayout.visibility = View.GONE
        }

        // A search key takes precedence: its tag is shown and the category card is hidden, even if
        // the block above made that card visible.
        if (searchKey != "0") {
            filterTagTV.text = searchKey
            filterTagCard.visibility = View.VISIBLE
            filterTaglayout.visibility = View.VISIBLE
            filterCatTagCard.visibility = View.GONE
        }

        // Puts the search icon in the end (right) drawable slot and clears the other three slots.
        categorySearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_search, 0)

        sessionManager = AppPrefs.getInstance(mContext)
        sessionManager.userId

        val mRetrofit = RetrofitSingleton.getRetrofit(activity, "apiBase")
        newCategoryWiseProductInterface = mRetrofit.create(NewCategoryWiseProductInterface::class.java)

        // viewType is set before the adapter is attached to the RecyclerView.
        classifiedAdapter = ClassifiedDealAdapter(mContext, classifiedList).apply {
            viewType = 1
        }
        // Three columns, vertical, not reversed; the scroll listener reads the item count and the
        // last visible position from this same manager.
        layoutManagerGrid = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        classifiedRecyclerView.setHasFixedSize(true)
        classifiedRecyclerView.layoutManager = layoutManagerGrid
        classifiedRecyclerView.adapter = classifiedAdapter

        // The position indexes classifiedList directly, so it is valid only while the list and the
        // adapter stay in sync.
        classifiedAdapter.setOnDealClickListener(object : ClassifiedDealAdapter.OnDealClickListener {
            override fun onDealClick(v: View, position: Int) {
                val product = classifiedList[position]
                val fragmentTag = DealDetailsClassifiedFragment::class.java.name

                val detailsFragment = DealDetailsClassifiedFragment().apply {
                    productResponseModel = product
                }

                // Adds the details screen over the home container instead of replacing it, with a
                // back-stack entry so that back returns to this grid; commitAllowingStateLoss lets
                // the commit go through even after the activity has saved its state.
                activity?.supportFragmentManager?.beginTransaction()?.apply {
                    add(R.id.containerHome, detailsFragment, fragmentTag)
                    addToBackStack(fragmentTag)
                    commitAllowingStateLoss()
                }

                // Records the tapped listing's id, title, selling price and customer id under the
                // source label AllClassified.
                AnalyticsTracker.trackProduct(
                    mContext,
                    product.classifiedId,
                    product.productInfo.productTitle,
                    product.priceInfo.sellingPrice,
                    "",
                    product.customerId,
                    "AllClassified"
                )
            }
        })

        // Runs after the adapter is attached, so the clear and notify inside loadProducts act on
        // the bound list.
        loadProducts()

        backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        infoBtn.visibility=View.VISIBLE
        // The web view is constructed only once; if construction throws, the trace is printed and
        // no page is shown, but the analytics event is still logged.
        infoBtn.setOnClickListener {
            try {
                if (webView == null) {
                    webView = BelriRexWebView(mContext)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            webView?.let {
                val shopIds: List<Int> = AppConstants.spanCounts
                it.showLocationPage(
                    "https://m.marketplace.example/ShopForApp.aspx?Id=1",
                    "নিয়মাবলী"
                )
            }

            AnalyticsTracker.logEvent(mContext, "Classified_rules")

        }

        customAppbarToolbarFavStar.visibility=View.VISIBLE
        // Casts mContext to FragmentActivity, so the host must be one; the favorites screen is
        // added over the home container and can be closed with back.
        customAppbarToolbarFavStar.setOnClickListener {
            val fm = (mContext as FragmentActivity).supportFragmentManager
            val transaction = fm.beginTransaction()
            val favoriteClassifiedFragment = FavoriteClassifiedFragment()
            transaction.add(R.id.containerHome, favoriteClassifiedFragment, "ClassifiedFavoriteFragment")
            transaction.addToBackStack("fragmentsTransaction")
            transaction.commit()

            AnalyticsTracker.logEvent(mContext, "Classified_Favorite")
        }

        drawerBtn.visibility=View.VISIBLE
        drawerBtn.setOnClickListener {
            showCategoryFragment()
        }

        categorySearch.setOnClickListener {
            showCategoryFragment()
        }

        // Opening the drawer casts the activity to HomeActivity. The filter screen is then added
        // to the drawer container without a back-stack entry. Because commit is only scheduled,
        // the listener assigned afterwards is set before the transaction runs.
        filterBtn.setOnClickListener {
            activity?.let { (it as HomeActivity).openDrawer() }
            val filterTag = FilterFragment2::class.java.name
            val filterFragment = FilterFragment2().apply {
                statusFilterVisible = true
            }
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                add(R.id.filterFragment, filterFragment, filterTag)
                commit()
            }

            AnalyticsTracker.logEvent(context, "Classified_Filter")

            filterFragment.listener = FilterSelectedListener(this)
        }

        // Clearing the search tag resets brand, seller, color, size, search key and routing name.
        // The category ids are reset only when the category card is already hidden, so an active
        // category filter survives.
        filterTagCard.setOnClickListener {
            filterTagCard.visibility = View.GONE
            if (filterCatTagCard.visibility == View.GONE) {
                categoryId = 0
                subCategoryId = 0
                subSubCategoryId = 0
            }
            brandId = 0
            sellerId = 0
            colorId = 0
            sizeId = 0
            searchKey = "0"
            routingName = ""
            categorySearch.text = "প্রোডাক্ট খুঁজুন ..."
            loadProducts()
        }

        // Clearing the category tag drops the category ids and the routing name but keeps brand,
        // seller, color, size and the search key, then reloads from the first page.
        filterCatTagCard.setOnClickListener {
            filterCatTagCard.visibility = View.GONE
            categoryId = 0
            subCategoryId = 0
            subSubCategoryId = 0
            routingName = ""
            categorySearch.text = "প্রোডাক্ট খুঁজুন ..."
            loadProducts()
        }

        classifiedRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can start a page request.
                if (dy > 0) {
                    val totalItems = layoutManagerGrid.itemCount
                    val lastVisible = layoutManagerGrid.findLastVisibleItemPosition()

                    // Example: with 21 items loaded and a last visible position of 16, 21 <= 16 +
                    // 5 holds, so a request is sent if none is pending.
                    if (!isLoading && totalItems <= lastVisible + preloadThreshold) {
                        if (currentPage < totalCount) {
                            isLoading = true
                            progressBar?.visibility = View.VISIBLE

                            // Sends currentPage as the offset and 21 as the page size, with the
                            // same positional zeros as loadProducts.
                            newCategoryWiseProductInterface.getClassifiedProducts(
                                categoryId,
                                subCategoryId,
                                subSubCategoryId,
                                brandId,
                                sellerId,
                                colorId,
                                currentPage,
                                21,
                                sizeId,
                                searchKey,
                                0,
                                0,
                                0,
                                routingName
                            ).enqueue(
                                AllClassifiedCallback(
                                    this@AllClassifiedFragment,
                                    21
                                )
                            )
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * On a selection, stores the new ids and search key, empties the grid, shows the shimmer and
     * resets currentPage, then reloads unless every name is empty.
     */
    private inner class CategorySelectListener(private val fragment: AllClassifiedFragment) :
        ClassifiedCategoryFragment.CategorySelectListener {
        override fun onCategorySelected(
            catId: Int,
            subCatId: Int,
            subSubCatId: Int,
            catName: String,
            subCatName: String,
            subSubCatName: String,
            searchKey: String
        ) {
            // Empty names are dropped before joining, so "A", "", "C" becomes "A > C".
            val catNameWithSub = listOf(catName, subCatName, subSubCatName).filter { it.isNotEmpty() }.joinToString(" > ")
            with(fragment) {
                categoryId = catId
                subCategoryId = subCatId
                subSubCategoryId = subSubCatId
                // The qualified this is needed because the parameter searchKey shadows the
                // fragment's field.
                this@AllClassifiedFragment.searchKey = searchKey
                isLoading = true
                shimmerLayout?.visibility = View.VISIBLE
                shimmerLayout?.startShimmer()
                currentPage = 0
                classifiedList.clear()
                classifiedAdapter.notifyDataSetChanged()
                emptyView.visibility = View.GONE

                // With no names, only the button text is reset. With three parts (the split size
                // exceeds 2), only the top name is shown. With one or two parts, the joined path
                // goes to the tag.
                if (catNameWithSub.isEmpty()) {
                    categorySearch.text = "প্রোডাক্ট খুঁজুন ..."
                } else if (catNameWithSub.split(" > ").size > 2) {
                    routingName = ""
                    filterCatTagTV.text = catName
                    categorySearch.text = catName
                    loadProducts()
                } else {
                    routingName = ""
                    filterCatTagTV.text = catNameWithSub
                    categorySearch.text = "ক্যাটাগরিতে ফিরে যান ..."
                    loadProducts()
                }
            }
        }
    }

    /**
     * Handles a page response: it hides the loading indicators, stores the total and the prices,
     * adds one to currentPage and replaces the list contents with the returned page.
     */
    private inner class ClassifiedProductCallback internal constructor(private val fragment: AllClassifiedFragment, val _totalCount: Int) : Callback<ApiResponse<ClassifiedProductResponse>> {

        override fun onResponse(
            call: Call<ApiResponse<ClassifiedProductResponse>>,
            response: Response<ApiResponse<ClassifiedProductResponse>>
        ) {
            with(fragment) {
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
                progressBar?.visibility = View.GONE

                emptyView.visibility = View.GONE
                // The isAdded check keeps a response that arrives after the fragment is detached
                // from touching its data.
                if (!response.isSuccessful || response.body() == null || !isAdded) {
                    emptyView.visibility = View.VISIBLE
                    return
                }

                val data = response.body()?.data
                // A body without a product list ends the handler after the indicators are hidden,
                // and the grid is left unchanged.
                val productList = data?.classifiedProductResponseModel ?: return

                data.let {
                    totalCount = it?.totalCount ?: 0
                    minPrice = (it?.minPrice ?: 0.0).toInt()
                    maxPrice = (it?.maxPrice ?: 0.0).toInt()
                }
                currentPage += 1

                classifiedList.clear()
                classifiedList.addAll(productList)
                classifiedAdapter.notifyDataSetChanged()

                if (data != null) {
                    val catName = data.categoryName
                    val subCatName = data.subCategoryName
                    val subSubCatName = data.subSubCategoryName
                    // The server's category names are turned into the path text only when a
                    // routing name shaped the request; for example, "A", "B", "" gives "A > B".
                    if (routingName.isNotEmpty()) {
                        var catNameWithSub = ""
                        if (catName.isNotEmpty()) catNameWithSub += catName
                        if (subCatName.isNotEmpty()) catNameWithSub += " > $subCatName"
                        if (subSubCatName.isNotEmpty()) catNameWithSub += " > $subSubCatName"

                        categorySearch.text = catNameWithSub
                        fragment.filterCatTagTV.text = catNameWithSub
                        filterCatTagCard.visibility = View.VISIBLE
                        filterTaglayout.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * A transport failure hides the indicators and shows the empty view without touching the
         * list.
         */
        override fun onFailure(call: Call<ApiResponse<ClassifiedProductResponse>>, t: Throwable) {
            with(fragment) {
                progressBar?.visibility = View.GONE
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Restarts from the first page: it empties the grid, shows the shimmer and requests offset 0
     * with 21 items, using the filter fields as they are at call time.
     */
    fun loadProducts() {
        classifiedList.clear()
        classifiedAdapter.notifyDataSetChanged()
        shimmerLayout?.visibility = View.VISIBLE
        shimmerLayout?.startShimmer()
        // offset for the next page, the first request loads 21 items from 0
        currentPage = 21
        newCategoryWiseProductInterface.getClassifiedProducts(
            categoryId,
            subCategoryId,
            subSubCategoryId,
            brandId,
            sellerId,
            colorId,
            0,
            21,
            sizeId,
            searchKey,
            0,
            0,
            0,
            routingName
        ).enqueue(object : Callback<ApiResponse<ClassifiedProductResponse>> {
            override fun onResponse(
                call: Call<ApiResponse<ClassifiedProductResponse>>,
                response: Response<ApiResponse<ClassifiedProductResponse>>
            ) {
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
                emptyView.visibility = View.GONE

                // An HTTP error, an empty body or a detached fragment shows the empty view over
                // the grid, which was emptied before the request.
                if (!response.isSuccessful || response.body() == null || !isAdded) {
                    emptyView.visibility = View.VISIBLE
                    return
                }

                val data = response.body()?.data
                val productList = data?.classifiedProductResponseModel ?: return

                // The total and the truncated prices are stored before the list is replaced.
                if (data != null) {
                    totalCount = data.totalCount
                    minPrice = data.minPrice.toInt()
                    maxPrice = data.maxPrice.toInt()
                }

                // Replaces the contents rather than appending, because this is the first page.
                classifiedList.clear()
                classifiedList.addAll(productList)
                classifiedAdapter.notifyDataSetChanged()

                if (data != null) {
                    val catName = data.categoryName
                    val subCatName = data.subCategoryName
                    val subSubCatName = data.subSubCategoryName

                    // Only a request shaped by a routing name shows the category path from the
                    // response, joined the same way as in ClassifiedProductCallback.
                    if (routingName.isNotEmpty()) {
                        var catNameWithSub = ""
                        if (catName.isNotEmpty()) catNameWithSub += catName
                        if (subCatName.isNotEmpty()) catNameWithSub += " > $subCatName"
                        if (subSubCatName.isNotEmpty()) catNameWithSub += " > $subSubCatName"

                        categorySearch.text = catNameWithSub
                        filterCatTagTV.text = catNameWithSub
                        filterCatTagCard.visibility = View.VISIBLE
                        filterTaglayout.visibility = View.VISIBLE
                    }
                }
            }

            // Stops the shimmer and shows the empty view; the progress bar is left as it is.
            override fun onFailure(call: Call<ApiResponse<ClassifiedProductResponse>>, t: Throwable) {
                shimmerLayout?.stopShimmer()
                shimmerLayout?.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Adds the category picker to the classified container with a back-stack entry. The selection
     * listener is assigned after commit, which is only scheduled, so it is set before the picker
     * starts.
     */
    private fun showCategoryFragment() {
        val fragmentTag: String = ClassifiedCategoryFragment::class.java.getName()
        val categoryFragment = ClassifiedCategoryFragment()
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(R.id.classified_container, categoryFragment, fragmentTag)
            addToBackStack(fragmentTag)
            commit()
        }
        categoryFragment.categorySelectListener = app.classified.CategorySelectListener(this)

        AnalyticsTracker.logEvent(mContext, "Classified_Search")
    }

    /**
     * Inflates without attaching to the container, because the fragment manager attaches the
     * returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_classified_deal, container, false)
    }

    /**
     * Stores the context first, so mContext is set before onViewCreated and the click handlers
     * read it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }
}
