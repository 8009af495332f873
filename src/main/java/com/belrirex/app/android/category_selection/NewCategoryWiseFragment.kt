/*
 * Shows one category's products in a paged grid, with a strip of child categories above it, four
 * sort tabs, price-range and merchant filters, and links out to search, deal details, classified
 * listings and video shopping. A companion factory writes ids, names, modes and price bounds
 * straight into public fields before the fragment is attached. onViewCreated then binds views,
 * builds the Retrofit services and adapter, and picks one initial request from those fields. Click
 * and scroll listeners rewrite the shared sort fields (sortType, sortOrder, sortField) and call
 * loadProducts, sortProducts or loadFilteredProducts, which refill listOfNewCate, the list the
 * adapter renders. Callback classes that receive the fragment also read and write this state.
 */
package com.belrirex.app.android.category_selection

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrirex.app.android.R
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.ui.video_shopping.VideoShoppingActivity
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.data.RetrofitSingleton
import app.network.api.NewCategoryWiseProductInterface
import app.remote.model.MerchantProductCountRequest
import app.network.model.PriceRangeRequest
import app.network.model.PriceRequest
import app.remote.model.ItemCount
import app.remote.model.CategoryWiseProductRequest
import f.a.a.a.h.i.category.SubAndSubSubModel
import f.a.a.a.h.i.category.SubSubCategoryModel
import classified.ClassifiedItem
import app.product.model.Product
import app.product.model.ProductsThumbnail
import app.shopping.feed.VideoShoppingFeed
import app.category.selection.CategoryApi
import app.category.selection.CategoryViewModel
import app.category.selection.ClassifiedProductsCallback
import app.category.selection.FilterOpenClickListener
import app.category.selection.LayoutToggleClickListener
import app.category.selection.CategoryProductsCallback
import app.category.selection.PriceFilterCallback
import app.category.selection.PriceRangeCallback
import app.category.selection.SubCategoriesCallback
import app.category.selection.VideoShoppingObserver
import app.category.SubSubCategoryAdapter
import app.category.adapter.CategoryAdapter
import app.classified.ClassifiedParentFragment
import app.classified.DealDetailsClassifiedFragment
import app.wishlist.db.ImageLoaderInitializer
import app.dealdetails.DealDetailsFragment
import app.search.result.SearchFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds all listing state in mutable public fields, so the factory methods and the callback
 * classes that receive `this` can read and change it directly.
 */
class NewCategoryWiseFragment : Fragment() {

    @BindView(R.id.moreNew)
    lateinit var MoreNewLoad: Button

    @BindView(R.id.categoryProgressbar)
    lateinit var cateProgressBar: ProgressBar

    @BindView(R.id.categoryListingProgressbar)
    lateinit var categoryListingProgressbar: ProgressBar

    @BindView(R.id.CancelButtonforFilter)
    lateinit var clearFilterBtn: ImageView

    @BindView(R.id.content_cat_total_ly)
    lateinit var content_cat_total_ly: LinearLayout

    /**
     * The filter opener, bound to R.id.aaa. When the host is HomeActivity, the session listener
     * makes it visible again each time onSessionChanged reports true.
     */
    @BindView(R.id.aaa)
    lateinit var filterBtn: LinearLayout

    @BindView(R.id.categorynameClick)
    lateinit var mCategoryNameClick: LinearLayout

    @BindView(R.id.empty_textView)
    lateinit var mEmptyTextView: TextView

    @BindView(R.id.layoutImage)
    lateinit var mLayoutImage: ImageView

    /**
     * Shown when a product request fails. Tapping it retries only in sub-category or merchant
     * mode.
     */
    @BindView(R.id.cloudImage)
    lateinit var mLayoutNetworkNotfound: LinearLayout

    @BindView(R.id.new_text)
    lateinit var mNewText: TextView

    @BindView(R.id.price_sorting)
    lateinit var mPriceLayout: LinearLayout

    @BindView(R.id.price_asc)
    lateinit var mPrice_asc: ImageView

    @BindView(R.id.price_desc)
    lateinit var mPrice_dsce: ImageView

    /**
     * The main product grid. Its layout manager comes from setupLayoutManager and its adapter is
     * productAdapter.
     */
    @BindView(R.id.my_recycler_view)
    lateinit var mRecyclerView: RecyclerView

    /**
     * The grid of child categories filled by loadCategoryList.
     */
    @BindView(R.id.subAndsubSubCatRecylerViewWithoutChild)
    lateinit var mRecyclerViewWithOutChild: RecyclerView

    @BindView(R.id.search_button)
    lateinit var mSearchButton: LinearLayout

    @BindView(R.id.search_btn_voice)
    lateinit var mSearchVoiceIV: ImageView

    @BindView(R.id.newRela)
    lateinit var mSubCategoryLayout: RelativeLayout

    @BindView(R.id.textviewMaxPrice)
    lateinit var mTextViewMaxPrice: TextView

    @BindView(R.id.textviewMinPrice)
    lateinit var mTextViewMinPrice: TextView

    @BindView(R.id.textviewPriceRange)
    lateinit var mTextViewPriceRange: TextView

    @BindView(R.id.textviewPriceRangeDash)
    lateinit var mTextViewPriceRangeDash: TextView

    @BindView(R.id.sortingHead)
    lateinit var mTextViewSortingHead: TextView

    @BindView(R.id.categoryTitle)
    lateinit var mTextViewTitle: TextView

    /**
     * The product-count header is built from three TextViews: One, Two (the formatted count) and
     * Three (a suffix plus the category name).
     */
    @BindView(R.id.totalNumberOfProductOne)
    lateinit var mTextViewTotalProductOne: TextView

    @BindView(R.id.totalNumberOfProductThree)
    lateinit var mTextViewTotalProductThree: TextView

    @BindView(R.id.totalNumberOfProductTow)
    lateinit var mTextViewTotalProductTwo: TextView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.top_sell_text)
    lateinit var mTopsellText: TextView

    @BindView(R.id.trending)
    lateinit var mTrending: LinearLayout

    @BindView(R.id.trending_text)
    lateinit var mTrendingText: TextView

    @BindView(R.id.layoutchange)
    lateinit var mlayoutButton: LinearLayout

    @BindView(R.id.rb_newArrival)
    lateinit var newArrivalLayout: LinearLayout

    @BindView(R.id.progressBarsubAndsubSubCat)
    lateinit var progressBarsubAndsubSubCat: ProgressBar

    /**
     * A "back to top" control. The scroll listener shows it once the last visible position passes
     * 5.
     */
    @BindView(R.id.tap_to_top_lay)
    lateinit var scrollToTapBtn: LinearLayout

    @BindView(R.id.rb_popular)
    lateinit var topSellLayout: LinearLayout

    /**
     * view1 to view4 underline the sort tabs; updateSortingUi highlights the one whose number
     * equals sortType.
     */
    @BindView(R.id.highlighter1)
    lateinit var view1: View

    @BindView(R.id.highlighter2)
    lateinit var view2: View

    @BindView(R.id.highlighter3)
    lateinit var view3: View

    @BindView(R.id.highlighter4)
    lateinit var view4: View

    val logTag = "NewCategoryWise"
    var pageIndex = 1

    /**
     * These string constants are the values sent as sortOrder and sortField in every
     * CategoryWiseProductRequest.
     */
    val sortAsc = "asc"
    val sortDesc = "desc"
    val sortTrending = "Trending"
    val sortTopSelling = "TopSelling"
    val sortDeal = "Deal"
    val sortPrice = "Price"

    /**
     * Created in onViewCreated from mContext.
     */
    var loader: AppPrefs? = null
    /**
     * The same list instance is handed to CategoryAdapter, so clearing or adding to it changes
     * what the adapter shows. It must be created before the adapter.
     */
    lateinit var listOfNewCate: MutableList<VideoShoppingFeed>
    /**
     * A second list that receives a copy of each loaded page. loadProducts clears it first;
     * sortProducts and loadFilteredProducts only append to it.
     */
    lateinit var obteraProducts: MutableList<Product>

    var categoryApi: CategoryApi? = null
    var productApi: NewCategoryWiseProductInterface? = null

    /**
     * Total product count reported by the last successful listing response. The load-more toast
     * shows it.
     */
    var totalCount = 0
    var categoryName: String? = null
    /**
     * saved* hold the ids and names as they were at onViewCreated. The category-name click
     * restores them after the user has drilled into a child category.
     */
    var savedCategoryId = 0
    var savedSubCategoryId = 0
    var savedSubSubCategoryId = 0
    var savedRoutingName: String? = null
    var savedCategoryName: String? = null
    var subCategoryName: String? = null
    /**
     * Set to R.id.filterFragment only when the host is HomeActivity; otherwise it stays 0 and
     * openFilterFragment replaces into container id 0.
     */
    var filterContainerId = 0

    var mContext: Context? = null
    /**
     * While true, the scroll listener never shows the "more" button. The factory methods fill it
     * from their hideHeader argument.
     */
    var isEndReached = false

    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Set to true when a load-more request is sent; while true, the "more" button is not shown.
     */
    var isLoadingMore = false

    /**
     * loadProducts' callbacks reset this to false after every response or failure.
     */
    var isRequesting = false
    var gridLayoutManager: GridLayoutManager? = null

    /**
     * When 1, onViewCreated hides the whole product-count header block.
     */
    var hideHeader = 0

    private val viewModel: CategoryViewModel by viewModel()

    /**
     * Selects the grid: 1 gives three columns, 2 or 3 give one column. It is also copied to the
     * adapter's defaultViewType.
     */
    var defaultLayout: Int = 1

    var totalProductCount = 0

    var productAdapter: CategoryAdapter? = null

    var lastVisiblePosition: Int = 0

    /**
     * For every id, 0 means "not selected". The zero/non-zero pattern decides whether the
     * child-category strip is loaded.
     */
    @JvmField var categoryId: Int = 0
    @JvmField var subCategoryId: Int = 0
    @JvmField var subSubCategoryId: Int = 0
    var leafCategoryId: Int = 0
    /**
     * Both are 0.0 when no price range applies. They are sent as Doubles in listing requests and
     * truncated to Int for the range and count requests.
     */
    var minPrice: Double = 0.0
    var maxPrice: Double = 0.0
    /**
     * sortType runs from 1 to 4: 1 is trending, 2 top selling, 3 deal/new arrivals and 4 price.
     * Each tab sets it together with a matching sortField.
     */
    var sortType = 1
    var sortOrder: String? = "asc"
    var sortField: String = "Trending"
    var hasPriceRange = false
    /**
     * When true, onViewCreated starts with loadProducts(0), and this check wins over sorting,
     * price-range and merchant mode.
     */
    @JvmField var isSubCategoryMode = false
    var isSortingMode = false
    var isMerchantFlag = false
    /**
     * Tracks the price tab's toggle: 2 means the price sort is currently ascending. The other tabs
     * set 3, so the next price tap starts ascending.
     */
    var sortMode = 0
    /**
     * Comma-separated deal ids of the page loaded last. Load-more requests send it when no price
     * range is active.
     */
    val dealIdBuilder = StringBuilder()
    /**
     * Passed unchanged to FilterFragment.newInstance.
     */
    var filterEnabled = true
    var merchantId = 0
    var brandId = 0

    /**
     * Total available products. Load-more fires only while this exceeds endlessIndex;
     * loadFilteredProducts sets it from the merchant count request instead.
     */
    var productLimit: Long = 0

    /**
     * Scroll threshold for loading more. Each fresh load resets it to 10 and each load-more adds
     * 20. Example: 10, then past position 10 it becomes 30, then past 30 it becomes 50.
     */
    var endlessIndex: Int = 0

    @JvmField var routingName: String? = ""

    /**
     * Keeps the host context for preferences, drawables and analytics. openFilterFragment casts it
     * to FragmentActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu runs and can hide the toolbar search icon.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching; the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_new_category_wise, container, false)
    }

    /**
     * Runs in order: bind views, set up the host toolbar, build services, lists and adapter,
     * snapshot the ids, fill the header and child-category strip, start the initial load for the
     * active mode, then register every listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before any @BindView field is touched; every later step here reads those
        // fields.
        ButterKnife.bind(this, view)

        // Only a HomeActivity host gets this toolbar as its action bar, the filter container id
        // and the session listener that reveals the filter button.
        if (activity is HomeActivity) {
            (activity as HomeActivity?)!!.setSupportActionBar(mToolbar)
            (activity as HomeActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            filterContainerId = R.id.filterFragment
            (activity as HomeActivity?)!!.mVisibilityListener = object :
                HomeActivity.SessionStateListener {

                override fun onSessionChanged(isVisible: Boolean) {
                    if (isVisible) {
                        filterBtn.setVisibility(View.VISIBLE)
                    }
                }
            }

        }
        // hideHeader is 1 only when a factory passed filterType or layoutType 1.
        if (hideHeader == 1) {
            content_cat_total_ly.setVisibility(View.GONE)
        }
        loader = AppPrefs(mContext)
        ImageLoaderInitializer(mContext)
        // Both API services below are created from this one Retrofit instance.
        val retrofit = RetrofitSingleton.getRetrofit(activity, "apiBase")
        categoryApi = retrofit.create(CategoryApi::class.java)
        productApi = retrofit.create(NewCategoryWiseProductInterface::class.java)
        listOfNewCate = ArrayList()
        obteraProducts = ArrayList()

        // setupLayoutManager comes after this line because its span lookup calls productAdapter,
        // which must already be non-null.
        productAdapter = CategoryAdapter(requireContext(), listOfNewCate)
        mRecyclerView.setHasFixedSize(true)
        mLayoutImage.setImageResource(R.drawable.layout)
        setupLayoutManager()
        mlayoutButton.setOnClickListener(LayoutToggleClickListener(this))

        mRecyclerView.adapter = productAdapter
        // Sets the first load-more threshold: the first extra page is requested once the last
        // visible position passes 10.
        endlessIndex = 10
        loader!!.isLoggedIn()
        // Snapshot of the starting ids and names, used later by the category-name click to undo
        // child-category navigation.
        savedCategoryId = categoryId
        savedSubCategoryId = subCategoryId
        savedSubSubCategoryId = subSubCategoryId
        savedRoutingName = routingName
        savedCategoryName = categoryName

        // Normalizes a missing order: null, the literal text "null" or an empty string all become
        // "asc".
        if (sortOrder == null || sortOrder == "null" || sortOrder == "") {
            sortOrder = sortAsc
        }

        // With a usable name, the header shows it and both names are cached in AppPrefs statics;
        // cachedTextOne is later sent with product analytics.
        if (categoryName != null && categoryName != "" && categoryName != "null") {
            mCategoryNameClick.setVisibility(View.VISIBLE)
            mTextViewTitle.setText(categoryName)
            mTextViewTotalProductThree.setText(" \u099f\u09bf " + categoryName)
            AppPrefs.cachedTextOne = categoryName
            AppPrefs.cachedTextTwo = routingName
        } else {
            // Only a null name sets the default suffix text. An empty name or the text "null"
            // leaves the layout's own text.
            if (categoryName == null) {
                mTextViewTotalProductThree.setText(" \u099f\u09bf \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f")
            }
            mCategoryNameClick.setVisibility(View.GONE)
        }

        // Chooses the child-category strip from the ids. No sub, sub-sub or leaf id fetches the
        // category's children. A leaf id hides the strip. A sub id without a sub-sub id fetches
        // that sub-category's children. A sub-sub id hides the strip.
        if (subCategoryId == 0 && subSubCategoryId == 0 && leafCategoryId == 0) {
            loadCategoryList()
        } else {
            if (leafCategoryId != 0) {
                mSubCategoryLayout.setVisibility(View.GONE)
            } else {
                if (subSubCategoryId == 0) {
                    loadSubCategories(categoryId, subCategoryId)
                } else {
                    mSubCategoryLayout.setVisibility(View.GONE)
                }
            }
        }

        mSearchButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    openSearchFragment(false)
                }
            })

        mSearchVoiceIV.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    openSearchFragment(true)
                }
            })

        filterBtn.setOnClickListener(FilterOpenClickListener(this))

        // The initial request follows a fixed precedence: sub-category mode, then sorting mode,
        // then price range, then merchant. If none is set, nothing is requested here.
        if (isSubCategoryMode) {
            loadProducts(0)
        } else if (isSortingMode) {
            // Each case sets the matching sortField, repaints the tabs and fetches page one. A
            // sortType outside 1 to 4 loads nothing.
            when (sortType) {
                1 -> {
                    sortField = sortTrending
                    updateSortingUi()
                    sortProducts()
                }

                2 -> {
                    sortField = sortTopSelling
                    updateSortingUi()
                    sortProducts()
                }

                3 -> {
                    sortField = sortDeal
                    updateSortingUi()
                    sortProducts()
                }
                4 -> {
                    sortField = sortPrice
                    updateSortingUi()
                    sortProducts()
                }
            }
        } else if (hasPriceRange) {
            endlessIndex = 10
            sortType = 3
            sortOrder = sortDesc
            sortField = sortDeal
            updateSortingUi()
            val priceMax = maxPrice
            val priceMin = minPrice
            categoryListingProgressbar.visibility = View.VISIBLE

            val productsCall = productApi!!.getCategoryWiseProducts(
                CategoryWiseProductRequest(
                    categoryId, subCategoryId, subSubCategoryId, leafCategoryId,
                    priceMin, priceMax, sortType, sortOrder, sortField,
                    0, "-1", merchantId, 0, 20, 0, routingName, brandId
                )
            )

            // The PriceRequest built here only goes into the log; it is never sent.
            Log.e(
                logTag, "priceFilter: " + PriceRequest(
                    categoryId, subCategoryId, subSubCategoryId, leafCategoryId,
                    priceMin, priceMax, sortOrder, sortField, 0, "-1", merchantId, 0, 60
                ).toString()
            )

            productsCall.enqueue(
                PriceFilterCallback(this, priceMin, priceMax)
            )

            // Asks the server for the price range inside the given bounds. Prices are truncated to
            // whole numbers as text, e.g. 150.75 becomes "150".
            productApi?.getPriceRange(
                categoryId, subCategoryId, subSubCategoryId,
                PriceRangeRequest(
                    leafCategoryId.toString(), merchantId.toString(),
                    priceMin.toInt().toString(), priceMax.toInt().toString(),
                    "-1"
                )
            )?.enqueue(
                PriceRangeCallback(this)
            )
        } else {
            // Merchant entry uses the deal sort in descending order, but loadFilteredProducts then
            // sets sortOrder back to asc before building its request.
            if (isMerchantFlag) {
                sortType = 3
                sortOrder = sortDesc
                sortField = sortDeal
                updateSortingUi()
                loadFilteredProducts(merchantId)
            }
        }

        // Clearing the filter zeroes both price bounds and switches to the deal sort, then reloads
        // through the merchant path or the normal sort path.
        clearFilterBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                sortMode = 3
                maxPrice = 0.0
                minPrice = 0.0
                sortType = 3
                sortOrder = sortDesc
                sortField = sortDeal
                updateSortingUi()
                if (isMerchantFlag) {
                    loadFilteredProducts(merchantId)
                } else {
                    sortProducts()
                }
            }
        })

        // Retry resets the load-more threshold and reloads only in sub-category or merchant mode.
        // In every mode it hides the error layout.
        mLayoutNetworkNotfound.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isSubCategoryMode) {
                    endlessIndex = 10
                    loadProducts(0)
                } else if (isMerchantFlag) {
                    endlessIndex = 10
                    loadFilteredProducts(merchantId)
                }
                mLayoutNetworkNotfound.setVisibility(View.GONE)
            }
        })

        // A name containing ">" pops the back stack. Otherwise the saved ids, routing name and
        // name are restored, sorting returns to trending ascending, the child strip is rebuilt
        // with the same rules as at startup, and page one is reloaded.
        mCategoryNameClick.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (categoryName!!.contains(">")) {
                    requireActivity().onBackPressed()
                } else {
                    endlessIndex = 10
                    sortMode = 1
                    sortType = 1
                    sortOrder = sortAsc
                    sortField = sortTrending
                    categoryId = savedCategoryId
                    subCategoryId = savedSubCategoryId
                    subSubCategoryId = savedSubSubCategoryId
                    routingName = savedRoutingName
                    categoryName = savedCategoryName
                    updateSortingUi()
                    mTextViewTotalProductThree.text = " \u099f\u09bf " + categoryName
                    mTextViewTitle.text = categoryName

                    if (subCategoryId == 0 && subSubCategoryId == 0 && leafCategoryId == 0) {
                        loadCategoryList()
                    } else if (leafCategoryId != 0) {
                        mSubCategoryLayout.visibility = View.GONE
                    } else if (subSubCategoryId == 0) {
                        loadSubCategories(categoryId, subCategoryId)
                    } else {
                        mSubCategoryLayout.visibility = View.GONE
                    }
                    loadProducts(0)
                }
            }
        })

        // The three fixed tabs below share one pattern: reset the threshold, set sortMode 3, set
        // sortType and sortField, repaint, refetch page one and log an analytics event.
        mTrending.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                endlessIndex = 10
                sortMode = 3
                sortType = 1
                sortOrder = sortAsc
                sortField = sortTrending
                updateSortingUi()
                sortProducts()
                AnalyticsTracker.logEvent(mContext, "CategoryTrending")
            }
        })

        topSellLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                endlessIndex = 10
                sortMode = 3
                sortType = 2
                sortOrder = sortAsc
                sortField = sortTopSelling
                updateSortingUi()
                sortProducts()
                AnalyticsTracker.logEvent(mContext, "CategoryTopSell")
            }
        })

        // "New" sorts by deal in descending order, unlike the two tabs above, which use asc.
        newArrivalLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                endlessIndex = 10
                sortMode = 3
                sortType = 3
                sortOrder = sortDesc
                sortField = sortDeal
                updateSortingUi()
                sortProducts()
                AnalyticsTracker.logEvent(mContext, "CategoryNew")
            }
        })

        // Each tap flips the price order. First tap: sortMode is not 2, so it becomes 2 and asc.
        // Second tap: desc and sortMode 3. Third tap: asc again.
        mPriceLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                endlessIndex = 10
                sortType = 4
                sortField = sortPrice
                if (sortMode != 2) {
                    sortMode = 2
                    sortOrder = sortAsc
                } else {
                    sortMode = 3
                    sortOrder = sortDesc
                }
                updateSortingUi()
                sortProducts()
                AnalyticsTracker.logEvent(mContext, "CategoryPrice")
            }
        })

        // Drives the back-to-top control, load-more paging and the "more" button from the last
        // visible item position.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The installed manager is a GridLayoutManager, which extends LinearLayoutManager,
                // so the cast works and the result fits the LinearLayoutManager field.
                linearLayoutManager = mRecyclerView.getLayoutManager() as GridLayoutManager?
                lastVisiblePosition = linearLayoutManager!!.findLastVisibleItemPosition()

                Log.d(
                    logTag,
                    "onScrolled: " + lastVisiblePosition + " mIndexForEndless " + endlessIndex
                            + " " + productLimit
                )

                // The visibility checks make each animation play once per crossing of position 5,
                // not on every scroll event.
                if (lastVisiblePosition > 5) {
                    if (scrollToTapBtn.getVisibility() == View.INVISIBLE) {
                        scrollToTapBtn.setVisibility(View.VISIBLE)
                        val animation = AnimationUtils.loadAnimation(mContext, R.anim.click_to_top)
                        animation.setFillAfter(true)
                        scrollToTapBtn.startAnimation(animation)
                    }
                } else {
                    if (scrollToTapBtn.getVisibility() == View.VISIBLE) {
                        scrollToTapBtn.setVisibility(View.INVISIBLE)
                        val animation = AnimationUtils.loadAnimation(mContext, R.anim.click_to_top_rev)
                        animation.setFillAfter(true)
                        scrollToTapBtn.startAnimation(animation)
                    }
                }

                Log.d(
                    "lazyLoadLog",
                    "LastVisibleItemPosition " + lastVisiblePosition + "  > mIndexForEndless " + endlessIndex
                            + " && mCategorywiseProductLimit " + productLimit
                            + " > mIndexForEndless " + endlessIndex
                )

                // Fetch the next page once scrolling passes the loaded threshold and more products remain
                if (lastVisiblePosition > endlessIndex && productLimit > endlessIndex) {
                    Log.d(
                        "lazyLoadLog",
                        "LastVisibleItemPosition " + lastVisiblePosition + " mIndexForEndless " + endlessIndex
                                + " mCategorywiseProductLimit " + productLimit
                    )
                    // Example: with endlessIndex 10, productLimit 85 and 21 items loaded,
                    // scrolling to position 11 requests 20 items at offset 21 and raises
                    // endlessIndex to 30.
                    cateProgressBar.setVisibility(View.VISIBLE)
                    // The toast shows the formatted total count and the formatted number of
                    // products already loaded.
                    Toast.makeText(
                        activity,
                        PriceFormatter.format(totalCount.toString()) + " \u098f\u09b0  \u09ae\u09a7\u09cd\u09af\u09c7 " +
                                PriceFormatter.format(listOfNewCate.size.toString()) + " \u099f\u09bf ",
                        Toast.LENGTH_SHORT
                    ).show()
                    isLoadingMore = true
                    val loadedCount = listOfNewCate.size
                    Log.e("subCaregoryResponse1122", listOfNewCate.size.toString() + " on load more")

                    // With a price range active, the deal id list is "-1"; otherwise the previous
                    // page's comma list goes along. The offset is the current list size in both
                    // cases.
                    val request = if (hasPriceRange) {
                        CategoryWiseProductRequest(
                            categoryId, subCategoryId, subSubCategoryId, leafCategoryId,
                            minPrice, maxPrice, sortType, sortOrder, sortField,
                            0, "-1", merchantId, loadedCount, 20, 0, routingName, brandId
                        )
                    } else {
                        CategoryWiseProductRequest(
                            categoryId, subCategoryId, subSubCategoryId, leafCategoryId,
                            minPrice, maxPrice, sortType, sortOrder, sortField,
                            0, dealIdBuilder.toString(), merchantId, loadedCount, 20, 0, routingName, brandId
                        )
                    }
                    productApi!!.getCategoryWiseProducts(request)
                        .enqueue(CategoryProductsCallback(this@NewCategoryWiseFragment))

                    // onScrolled fires many times during one fling. Raising the threshold here
                    // stops repeated requests until the user scrolls past the next one.
                    endlessIndex = endlessIndex + 20
                } else {
                    // The "more" button appears only near the end (last visible position equal to
                    // size, size-1 or size-2), when no load is running, the end flag is false, the
                    // sort is trending and more than 20 products are loaded. Otherwise it is
                    // hidden.
                    if (!isLoadingMore && !isEndReached && (lastVisiblePosition == listOfNewCate.size ||
                                lastVisiblePosition == listOfNewCate.size - 1 || lastVisiblePosition == listOfNewCate.size - 2)
                    ) {
                        if (sortType == 1 && listOfNewCate.size > 20) {
                            MoreNewLoad.setText("\u0986\u09b0\u09cb " + categoryName)
                            MoreNewLoad.setVisibility(View.VISIBLE)
                        }
                    } else {
                        if (MoreNewLoad.visibility == View.VISIBLE) {
                            MoreNewLoad.setText("\u0986\u09b0\u09cb " + categoryName)
                            MoreNewLoad.setVisibility(View.GONE)
                        }
                    }

                    // This listener is reinstalled on every scroll event that reaches this branch.
                    // A click styles the tabs directly, not through updateSortingUi, then reloads
                    // with the deal sort in ascending order.
                    MoreNewLoad.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            endlessIndex = 10
                            view1.setBackground(activity!!.getDrawable(android.R.color.transparent))
                            view3.setBackground(activity!!.getDrawable(R.color.aDheaderColor))
                            view3.setBackground(activity!!.getDrawable(android.R.color.transparent))
                            view4.setBackground(activity!!.getDrawable(android.R.color.transparent))
                            mTopsellText.setTextColor(getResources().getColor(R.color.colorText))
                            mTrendingText.setTextColor(getResources().getColor(R.color.colorText))
                            mNewText.setTextColor(getResources().getColor(R.color.aDheaderColor))
                            mTextViewSortingHead.setTextColor(getResources().getColor(R.color.colorText))
                            mPrice_asc.setImageResource(R.drawable.price_up)
                            mPrice_dsce.setImageResource(R.drawable.price_down)

                            sortMode = 3
                            sortType = 3
                            sortOrder = sortAsc
                            sortField = sortDeal
                            sortProducts()
                        }
                    })
                }
            }
        })

        // Item clicks add a new fragment over R.id.containerHome with a back-stack entry, or start
        // a video activity for result.
        productAdapter!!.itemClickListener = object : CategoryAdapter.ItemClickListener {
            // Opens the classified listing for the current category, sub-category and
            // sub-sub-category ids; the first argument is 0.
            override fun onMoreClick(position: Int) {
                if (activity != null) {
                    val fragmentTag = ClassifiedParentFragment::class.java.name
                    val classifiedParentFragment =
                        ClassifiedParentFragment.newInstance(0, categoryId, subCategoryId, subSubCategoryId)
                    val transaction = requireActivity().supportFragmentManager.beginTransaction()
                    transaction.add(R.id.containerHome, classifiedParentFragment, fragmentTag)
                    transaction.addToBackStack(fragmentTag)
                    transaction.commit()
                }
            }

            override fun onClassifiedItemClick(model: ClassifiedItem, position: Int) {
                if (activity != null) {
                    val dealDetailsClassifiedTag = DealDetailsClassifiedFragment.getFragmentName()
                    val fragment = DealDetailsClassifiedFragment.newInstance(model)
                    val transaction = activity!!.supportFragmentManager.beginTransaction()
                    transaction.add(R.id.containerHome, fragment, dealDetailsClassifiedTag)
                    transaction.addToBackStack(dealDetailsClassifiedTag)
                    transaction.commit()
                }
            }

            // A position outside listOfNewCate is ignored. Otherwise the click opens deal details
            // and then logs the product.
            override fun onItemClick(model: Product, position: Int) {
                if (position < 0 || position >= listOfNewCate.size) {
                    return
                }

                // A product without merchant info is logged with profile id 0.
                val merchantInfo = model.merchantInfo
                val profileId = if (merchantInfo != null) {
                    merchantInfo.profileId
                } else {
                    0
                }

                if (activity != null) {
                    val dealDetailsTag = DealDetailsFragment.getFragmentTag()
                    val detailsFragment = DealDetailsFragment.newInstance(model)
                    val transaction = activity!!.supportFragmentManager.beginTransaction()
                    transaction.add(R.id.containerHome, detailsFragment, dealDetailsTag)
                    transaction.addToBackStack(dealDetailsTag)
                    transaction.commit()
                }

                // The category ids are joined with underscores, e.g. 12, 34 and 0 give "12_34_0".
                // Without category details it is empty; without a title it is "" and without a
                // price it is 0.
                val categoryIds = if (model.productCategoryDetails != null) {
                    "${model.productCategoryDetails!!.categoryId}_${model.productCategoryDetails!!.subCategoryId}_${model.productCategoryDetails!!.subSubCategoryId}"
                } else {
                    ""
                }

                val title = if (model.basicInfo != null) {
                    model.basicInfo!!.dealTitle
                } else {
                    ""
                }

                val price = if (model.productPrice != null) {
                    model.productPrice!!.appDiscountPrice
                } else {
                    0
                }

                AnalyticsTracker.trackProduct(
                    mContext, model.dealId, title, price, categoryIds, profileId, AppPrefs.cachedTextOne
                )
            }

            // Catalog id 0 is ignored. Otherwise a cancelable progress dialog is shown while the
            // video list for that category is observed.
            override fun onVsCatalogClick(videoCategoryId: Int, position: Int) {
                if (videoCategoryId == 0) return

                val progressDialog = ProgressDialog(requireContext()).apply {
                    setMessage(getString(R.string.loading_checkorder_process))
                    setCancelable(true)
                    show()
                }

                // The observer is tied to the view lifecycle, so it stops when the view is
                // destroyed. Each emission dismisses the dialog and starts the pager at index 0.
                viewModel.getVideoListByCategory(videoCategoryId).observe(viewLifecycleOwner, Observer { videoList ->
                    progressDialog.dismiss()
                    val intent = Intent(requireContext(), VideoPagerActivity::class.java)
                    intent.putParcelableArrayListExtra("videoList", videoList as ArrayList<out Parcelable>)
                    intent.putExtra("playIndex", 0)
                    requireActivity().startActivityForResult(intent, 8920)
                    AnalyticsTracker.logEvent(requireContext(), "VideoShopping_open_category_catalog_$videoCategoryId")
                })
            }
        }

        // A single video opens the pager with a one-item list, starting at index 0.
        productAdapter!!.videoClickListener = { videoFeed, _ ->
            val intent = Intent(requireContext(), VideoPagerActivity::class.java)
            intent.putParcelableArrayListExtra("videoList", arrayListOf(videoFeed))
            intent.putExtra("playIndex", 0)
            requireActivity().startActivityForResult(intent, 8920)
        }

        // A product click here ignores both arguments and just opens VideoShoppingActivity.
        productAdapter!!.productClickListener = { _, _ ->
            val intent = Intent(requireContext(), VideoShoppingActivity::class.java)
            requireActivity().startActivityForResult(intent, 8920)
        }

        scrollToTapBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mRecyclerView.smoothScrollToPosition(0)
            }
        })
    }

    /**
     * Adds the search screen with a back-stack entry. commitAllowingStateLoss lets it commit even
     * after the activity state has been saved.
     */
    fun openSearchFragment(isVoiceSearch: Boolean) {
        if (activity != null) {
            val searchFragment = SearchFragment.newInstance(isVoiceSearch)
            val name = SearchFragment::class.java.name
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.add(R.id.containerHome, searchFragment, name)
            transaction.addToBackStack(name)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Highlights the underline whose number equals sortType and colours the matching label. Only
     * the price tab (4) swaps its arrow drawables based on sortOrder. Values outside 1 to 4 change
     * nothing.
     */
    fun updateSortingUi() {
        when (sortType) {
            1 -> {
                view1.background = mContext!!.getDrawable(R.color.aDheaderColor)
                view2.background = mContext!!.getDrawable(android.R.color.transparent)
                view3.background = mContext!!.getDrawable(android.R.color.transparent)
                view4.background = mContext!!.getDrawable(android.R.color.transparent)
                mTopsellText.setTextColor(resources.getColor(R.color.colorText))
                mTrendingText.setTextColor(resources.getColor(R.color.aDheaderColor))
                mNewText.setTextColor(resources.getColor(R.color.colorText))
                mTextViewSortingHead.setTextColor(resources.getColor(R.color.colorText))
                mPrice_asc.setImageResource(R.drawable.price_up)
                mPrice_dsce.setImageResource(R.drawable.price_down)
            }

            2 -> {
                view1.background = mContext!!.getDrawable(android.R.color.transparent)
                view2.background = mContext!!.getDrawable(R.color.aDheaderColor)
                view3.background = mContext!!.getDrawable(android.R.color.transparent)
                view4.background = mContext!!.getDrawable(android.R.color.transparent)
                mTopsellText.setTextColor(resources.getColor(R.color.aDheaderColor))
                mTrendingText.setTextColor(resources.getColor(R.color.colorText))
                mNewText.setTextColor(resources.getColor(R.color.colorText))
                mTextViewSortingHead.setTextColor(resources.getColor(R.color.colorText))
                mPrice_asc.setImageResource(R.drawable.price_up)
                mPrice_dsce.setImageResource(R.drawable.price_down)
            }

            3 -> {
                view1.background = mContext!!.getDrawable(android.R.color.transparent)
                view2.background = mContext!!.getDrawable(android.R.color.transparent)
                view3.background = mContext!!.getDrawable(R.color.aDheaderColor)
                view4.background = mContext!!.getDrawable(android.R.color.transparent)
                mTopsellText.setTextColor(resources.getColor(R.color.colorText))
                mTrendingText.setTextColor(resources.getColor(R.color.colorText))
                mNewText.setTextColor(resources.getColor(R.color.aDheaderColor))
                mTextViewSortingHead.setTextColor(resources.getColor(R.color.colorText))
                mPrice_asc.setImageResource(R.drawable.price_up)
                mPrice_dsce.setImageResource(R.drawable.price_down)
            }

            4 -> {
                // This branch gets drawables from requireContext(); the other branches use
                // mContext.
                view1.background = requireContext().getDrawable(android.R.color.transparent)
                view2.background = requireContext().getDrawable(android.R.color.transparent)
                view3.background = requireContext().getDrawable(android.R.color.transparent)
                view4.background = requireContext().getDrawable(R.color.aDheaderColor)
                mTopsellText.setTextColor(resources.getColor(R.color.colorText))
                mTrendingText.setTextColor(resources.getColor(R.color.colorText))
                mNewText.setTextColor(resources.getColor(R.color.colorText))
                mTextViewSortingHead.setTextColor(resources.getColor(R.color.aDheaderColor))

                if (sortOrder == sortAsc) {
                    mPrice_asc.setImageResource(R.drawable.price_up)
                    mPrice_dsce.setImageResource(R.drawable.price_color_down)
                } else {
                    mPrice_asc.setImageResource(R.drawable.price_color_up)
                    mPrice_dsce.setImageResource(R.drawable.price_down)
                }
            }
        }
    }

    /**
     * The factories write straight into the new fragment's fields; nothing goes into its arguments
     * Bundle.
     */
    companion object {

        /**
         * The class name, for use as a fragment tag.
         */
        @JvmField
        val className: String = NewCategoryWiseFragment::class.java.name

        /**
         * Parameters are stored as written: isInit goes to filterEnabled, defaultIndex to
         * categoryId, layoutType to brandId and hideHeader to isEndReached. sortType and
         * isSortingMode keep their defaults (1 and false).
         */
        @JvmStatic
        fun newInstanceWithSubCategory(
            isInit: Boolean,
            defaultIndex: Int,
            subIndex: Int,
            subSubIndex: Int,
            name: String?,
            isSubCategory: Boolean,
            routingName: String?,
            layoutType: Int,
            hideHeader: Boolean,
            leafCatId: Int
        ): NewCategoryWiseFragment {
            val fragment = NewCategoryWiseFragment()
            fragment.filterEnabled = isInit
            fragment.categoryId = defaultIndex
            fragment.subCategoryId = subIndex
            fragment.subSubCategoryId = subSubIndex
            fragment.categoryName = name
            fragment.isSubCategoryMode = isSubCategory
            fragment.routingName = routingName
            fragment.brandId = layoutType
            fragment.isEndReached = hideHeader
            fragment.leafCategoryId = leafCatId
            Log.e("subCaregoryIDDDi",fragment.categoryName + " " +fragment.isSubCategoryMode + " 0 " +  fragment.routingName + " " + fragment.brandId + " " + fragment.isEndReached)
            return fragment
        }

        /**
         * Forwards every argument except sortType to the overload above.
         */
        @JvmStatic
        fun newInstanceWithSubCategory(
            isInit: Boolean, defaultIndex: Int, subIndex: Int, subSubIndex: Int, name: String?, isSubCategory: Boolean,
            sortType: Int, routingName: String?, layoutType: Int, hideHeader: Boolean, leafCatId: Int
        ): NewCategoryWiseFragment = newInstanceWithSubCategory(
            isInit, defaultIndex, subIndex, subSubIndex, name, isSubCategory, routingName, layoutType, hideHeader, leafCatId
        )

        /**
         * Same field assignments as the first factory, plus filterType goes to hideHeader, where a
         * value of 1 hides the product-count header.
         */
        @JvmStatic
        fun newInstanceWithSubCategoryAndLayout(
            isInit: Boolean,
            defaultIndex: Int,
            subIndex: Int,
            subSubIndex: Int,
            name: String?,
            isSubCategory: Boolean,
            sortType: Int,
            routingName: String?,
            layoutType: Int,
            hideHeader: Boolean,
            leafCatId: Int,
            filterType: Int
        ): NewCategoryWiseFragment {
            val fragment = NewCategoryWiseFragment()
            fragment.filterEnabled = isInit
            fragment.categoryId = defaultIndex
            fragment.subCategoryId = subIndex
            fragment.subSubCategoryId = subSubIndex
            fragment.categoryName = name
            fragment.isSubCategoryMode = isSubCategory
            fragment.routingName = routingName
            fragment.brandId = layoutType
            fragment.isEndReached = hideHeader
            fragment.leafCategoryId = leafCatId
            fragment.hideHeader = filterType
            Log.e("subCaregoryIDDDi",fragment.categoryName + " " +fragment.isSubCategoryMode + " 0 " +  fragment.routingName + " " + fragment.brandId + " " + fragment.isEndReached)
            return fragment
        }

        /**
         * Sets sorting mode, so onViewCreated fetches the given sortType's first page. layoutType
         * is stored in hideHeader here, and a null or empty sortOrder is later replaced with asc.
         */
        @JvmStatic
        fun newInstanceForSorting(
            isInit: Boolean,
            defaultIndex: Int,
            subIndex: Int,
            subSubIndex: Int,
            sortType: Int,
            sortOrder: String?,
            isSortingMode: Boolean,
            categoryName: String?,
            routingName: String?,
            layoutType: Int
        ): NewCategoryWiseFragment {
            val fragment = NewCategoryWiseFragment()
            fragment.filterEnabled = isInit
            fragment.categoryId = defaultIndex
            fragment.subCategoryId = subIndex
            fragment.subSubCategoryId = subSubIndex
            fragment.sortType = sortType
            fragment.isSortingMode = isSortingMode
            fragment.sortOrder = sortOrder
            fragment.categoryName = categoryName
            fragment.routingName = routingName
            fragment.hideHeader = layoutType
            return fragment
        }

        /**
         * Integer prices become Doubles, e.g. 500 gives 500.0. With hasPriceRange true,
         * onViewCreated takes the price-range path unless isSubCategory is also true.
         */
        @JvmStatic
        fun newInstanceWithPriceRange(
            isInit: Boolean,
            priceMax: Int,
            priceMin: Int,
            hasPriceRange: Boolean,
            defaultIndex: Int,
            subIndex: Int,
            subSubIndex: Int,
            categoryName: String?,
            isSubCategory: Boolean,
            merchantId: Int,
            layoutType: Int,
            routingName: String?,
            brandId: Int,
            hideHeader: Boolean
        ): NewCategoryWiseFragment {
            val fragment = NewCategoryWiseFragment()
            fragment.filterEnabled = isInit
            fragment.categoryId = defaultIndex
            fragment.subCategoryId = subIndex
            fragment.subSubCategoryId = subSubIndex
            fragment.categoryName = categoryName
            fragment.isSubCategoryMode = isSubCategory
            fragment.maxPrice = priceMax.toDouble()
            fragment.minPrice = priceMin.toDouble()
            fragment.hasPriceRange = hasPriceRange
            fragment.merchantId = merchantId
            fragment.routingName = routingName
            fragment.brandId = brandId
            fragment.isEndReached = hideHeader
            return fragment
        }
    }

    /**
     * Fetches the first 21 products at offset 0 with deal id list "-1" and passes requestFlag
     * through. On success it replaces the list, rebuilds the deal id list, resets the header, then
     * requests classified products and category videos.
     */
    fun loadProducts(requestFlag: Int) {
        categoryListingProgressbar.setVisibility(View.VISIBLE)
        // The filter panel is recreated before every load so it reflects the current ids and
        // merchant flag.
        openFilterFragment()

        val request = CategoryWiseProductRequest(
            categoryId, subCategoryId, subSubCategoryId, leafCategoryId,
            minPrice, maxPrice, sortType, sortOrder, sortField,
            0, "-1", merchantId, 0, 21, requestFlag, routingName, brandId
        )
        productApi!!.getCategoryWiseProducts(request).enqueue(object : Callback<ProductsThumbnail<VideoShoppingFeed>> {
            override fun onResponse(
                call: Call<ProductsThumbnail<VideoShoppingFeed>>,
                response: Response<ProductsThumbnail<VideoShoppingFeed>>
            ) {
                if (response.body() != null && response.isSuccessful) {
                    categoryListingProgressbar.visibility = View.GONE
                    mLayoutNetworkNotfound.visibility = View.GONE
                    val body = response.body()!!
                    Log.e("catResponse", body.data.appProductResponseModel.toString())
                    totalCount = body.data.totalCount
                    // Paging stops once endlessIndex reaches this total.
                    productLimit = totalCount.toLong()
                    mTextViewTotalProductTwo.text =
                        PriceFormatter.format(totalCount)
                    listOfNewCate.clear()
                    if ((sortType == 1 && sortField == sortTrending) || (sortType == 2 && sortField == sortTopSelling)) {
                        productLimit = body.data.totalCount.toLong()
                        totalProductCount = body.data.totalCount
                    }
                    listOfNewCate.clear()
                    obteraProducts.clear()
                    listOfNewCate.addAll(body.data.appProductResponseModel)
                    obteraProducts.addAll(listOfNewCate)
                    // Setting the adapter again makes the RecyclerView rebind everything after the
                    // list was replaced in place.
                    productAdapter!!.defaultViewType = defaultLayout
                    mRecyclerView.adapter = productAdapter
                    dealIdBuilder.setLength(0)
                    val size = body.data.appProductResponseModel.size
                    // Comma-separated deal ids of this page, sent with load-more requests
                    for (i in 0 until size) {
                        // Example: deal ids 5, 8 and 13 give "5,8,13". An empty page leaves the
                        // builder empty.
                        if (i < body.data.appProductResponseModel.size - 1) {
                            dealIdBuilder.append(body.data.appProductResponseModel[i].dealId.toString() + ",")
                        } else {
                            dealIdBuilder.append(body.data.appProductResponseModel[i].dealId.toString())
                        }
                    }
                    mTextViewTotalProductOne.visibility = View.VISIBLE
                    mTextViewTotalProductTwo.visibility = View.VISIBLE
                    mTextViewTotalProductThree.visibility = View.VISIBLE
                    // An unfiltered load hides the price-range labels and the clear-filter
                    // control.
                    mTextViewPriceRange.visibility = View.GONE
                    mTextViewPriceRangeDash.visibility = View.GONE
                    mTextViewMaxPrice.visibility = View.GONE
                    mTextViewMinPrice.visibility = View.GONE
                    clearFilterBtn.visibility = View.GONE
                    // Fetches classified items (20 at offset 0, other filters zero or empty) for
                    // the same category ids; ClassifiedProductsCallback gets the fragment to
                    // handle the response.
                    productApi!!.getClassifiedProducts(
                        categoryId, subCategoryId, subSubCategoryId,
                        0, 0, 0, 0, 20, 0, "", 0, 0, 0, ""
                    ).enqueue(ClassifiedProductsCallback(this@NewCategoryWiseFragment))
                    // This observer is bound to the fragment's lifecycle, not the view's, so each
                    // call adds another observer that lasts until the fragment is destroyed.
                    viewModel.getCategoryVideoList(categoryId, subCategoryId, subSubCategoryId)
                        .observe(this@NewCategoryWiseFragment, VideoShoppingObserver(this@NewCategoryWiseFragment))
                } else {
                    // A failed or empty response shows a toast and hides the progress bar, and
                    // keeps the retry layout hidden.
                    Toast.makeText(
                        mContext,
                        "\u0995\u09cb\u09a8 \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df \u09a8\u09bf",
                        Toast.LENGTH_SHORT
                    ).show()
                    categoryListingProgressbar.visibility = View.GONE
                    mLayoutNetworkNotfound.visibility = View.GONE
                }
                isRequesting = false
            }

            // A network failure shows the retry layout, whose click calls loadProducts again in
            // sub-category mode.
            override fun onFailure(call: Call<ProductsThumbnail<VideoShoppingFeed>>, t: Throwable) {
                categoryListingProgressbar.visibility = View.GONE
                mLayoutNetworkNotfound.visibility = View.VISIBLE
                isRequesting = false
            }
        })
    }

    /**
     * Shows the strip's progress bar and fetches children of the given ids with the field
     * routingName; SubCategoriesCallback receives the fragment and both ids.
     */
    fun loadSubCategories(categoryId: Int, subCategoryId: Int) {
        progressBarsubAndsubSubCat.setVisibility(View.VISIBLE)
        categoryApi!!.getSubCategories(categoryId, subCategoryId, routingName).enqueue(
            SubCategoriesCallback(this, categoryId, subCategoryId)
        )
    }

    /**
     * Builds a grid for defaultLayout: 1 gives 3 columns, 2 or 3 give 1 column. Any other value
     * keeps the previous manager, so on the first call the value must be 1, 2 or 3.
     */
    fun setupLayoutManager() {
        if (activity == null) return

        if (defaultLayout == 1) {
            gridLayoutManager = GridLayoutManager(activity, 3)
        } else if (defaultLayout == 2) {
            gridLayoutManager = GridLayoutManager(activity, 1)
        } else if (defaultLayout == 3) {
            gridLayoutManager = GridLayoutManager(activity, 1)
        }

        gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View types 4 and 5 fill a whole row: 3 spans in the three-column grid, 1 in the
                // one-column grid. Every other item takes one span.
                val spanCount = if (productAdapter!!.getItemViewType(position) == 4 || productAdapter!!.getItemViewType(position) == 5) {
                    if (defaultLayout == 1) 3 else 1
                } else {
                    1
                }
                return spanCount
            }
        }

        mRecyclerView.setLayoutManager(gridLayoutManager)
        productAdapter!!.defaultViewType = defaultLayout
    }

    /**
     * Fetches the first 20 products for the current sort at offset 0 with deal id list "-1". On
     * success it replaces the list shown by the adapter and rebuilds the deal id list.
     */
    fun sortProducts() {
        categoryListingProgressbar.setVisibility(View.VISIBLE)
        openFilterFragment()

        val request = CategoryWiseProductRequest(
            categoryId, subCategoryId, subSubCategoryId, leafCategoryId,
            minPrice, maxPrice, sortType, sortOrder, sortField,
            0, "-1", merchantId, 0, 20, 0, routingName, brandId
        )

        // The request logged here is a separate object built with the same arguments as the one
        // sent below.
        Log.e("sortingNewPrice:", "sortingNewPrice: $request")

        productApi!!.getCategoryWiseProducts(
            CategoryWiseProductRequest(
                categoryId, subCategoryId, subSubCategoryId, leafCategoryId,
                minPrice, maxPrice, sortType, sortOrder, sortField,
                0, "-1", merchantId, 0, 20, 0, routingName, brandId
            )
        ).enqueue(object : Callback<ProductsThumbnail<VideoShoppingFeed>> {
            override fun onResponse(
                call: Call<ProductsThumbnail<VideoShoppingFeed>>,
                response: Response<ProductsThumbnail<VideoShoppingFeed>>
            ) {
                // The adapter is detached before listOfNewCate changes and set again after it is
                // refilled, so the RecyclerView never binds a half-updated list.
                mRecyclerView.adapter = null
                if (response.isSuccessful && response.body() != null) {
                    categoryListingProgressbar.visibility = View.GONE
                    mLayoutNetworkNotfound.visibility = View.GONE
                    val body = response.body()!!
                    totalCount = body.data.totalCount
                    productLimit = totalCount.toLong()
                    Log.e("manussssHo", "onResponse: $totalCount")
                    mTextViewTotalProductTwo.text =
                        PriceFormatter.format(totalCount)
                    listOfNewCate.clear()
                    // === compares references; the sort constants are the same string instances
                    // that the tabs assign to sortField.
                    if (sortType == 1 && sortField === sortTrending || sortType == 2 && sortField === sortTopSelling) {
                        productLimit = body.data.totalCount.toLong()
                        totalProductCount = body.data.totalCount
                    }
                    listOfNewCate.addAll(body.data.appProductResponseModel)
                    obteraProducts.addAll(listOfNewCate)
                    productAdapter!!.defaultViewType = defaultLayout
                    mRecyclerView.adapter = productAdapter
                    dealIdBuilder.setLength(0)
                    val size = body.data.appProductResponseModel.size
                    for (i in 0 until size) {
                        if (i < body.data.appProductResponseModel.size - 1) {
                            dealIdBuilder.append(body.data.appProductResponseModel[i].dealId.toString() + ",")
                        } else {
                            dealIdBuilder.append(body.data.appProductResponseModel[i].dealId.toString())
                        }
                    }
                    mTextViewTotalProductOne.visibility = View.VISIBLE
                    mTextViewTotalProductTwo.visibility = View.VISIBLE
                    mTextViewTotalProductThree.visibility = View.VISIBLE
                    mTextViewPriceRange.visibility = View.GONE
                    mTextViewPriceRangeDash.visibility = View.GONE
                    mTextViewMaxPrice.visibility = View.GONE
                    mTextViewMinPrice.visibility = View.GONE
                    clearFilterBtn.visibility = View.GONE
                } else {
                    if (activity != null) {
                        Toast.makeText(
                            activity,
                            " \u0995\u09cb\u09a8    \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f  \u09aa\u09be\u0993\u09df\u09be  \u09af\u09be\u09df  \u09a8\u09bf ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    categoryListingProgressbar.visibility = View.GONE
                    mLayoutNetworkNotfound.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ProductsThumbnail<VideoShoppingFeed>>, t: Throwable) {
                categoryListingProgressbar.visibility = View.GONE
                mLayoutNetworkNotfound.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Loads a merchant's first 20 products and separately fetches the merchant's product count.
     * The count response sets productLimit and the displayed total. Both failure callbacks do
     * nothing.
     */
    fun loadFilteredProducts(merchantId: Int) {
        openFilterFragment()
        categoryListingProgressbar.setVisibility(View.VISIBLE)
        // This always forces asc and the deal sort, overriding what the caller set just before
        // (e.g. desc from clear-filter).
        sortOrder = sortAsc
        sortField = sortDeal

        val request = CategoryWiseProductRequest(
            categoryId, subCategoryId, subSubCategoryId, leafCategoryId,
            minPrice, maxPrice, sortType, sortOrder, sortField,
            0, "-1", merchantId, 0, 20, 0, routingName, brandId
        )
        // This request uses the merchantId argument; the count request below uses the field
        // this.merchantId.
        productApi!!.getCategoryWiseProducts(request).enqueue(object : Callback<ProductsThumbnail<VideoShoppingFeed>> {
            override fun onResponse(
                call: Call<ProductsThumbnail<VideoShoppingFeed>>,
                response: Response<ProductsThumbnail<VideoShoppingFeed>>
            ) {
                if (response.body() != null && response.isSuccessful) {
                    listOfNewCate.clear()
                    listOfNewCate.addAll(response.body()!!.data.appProductResponseModel)
                    obteraProducts.addAll(listOfNewCate)
                    productAdapter!!.defaultViewType = defaultLayout
                    mRecyclerView.adapter = productAdapter
                    categoryListingProgressbar.visibility = View.GONE
                    mTextViewTotalProductOne.visibility = View.VISIBLE
                    mTextViewTotalProductTwo.visibility = View.VISIBLE
                    mTextViewTotalProductThree.visibility = View.VISIBLE
                } else {
                    if (activity != null) {
                        Toast.makeText(
                            activity,
                            " \u0995\u09cb\u09a8  \u09aa\u09cd\u09b0\u09cb\u09a1\u09be\u0995\u09cd\u099f  \u09aa\u09be\u0993\u09df\u09be  \u09af\u09be\u09df  \u09a8\u09bf ",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    categoryListingProgressbar.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ProductsThumbnail<VideoShoppingFeed>>, t: Throwable) {
            }
        })
        // Truncates toward zero, e.g. 99.9 becomes 99.
        val priceMax = maxPrice.toInt()
        val priceMin = minPrice.toInt()
        productApi?.getMerchantProductCount(
            MerchantProductCountRequest(
                this.merchantId,
                0,
                0,
                priceMin,
                priceMax
            ))?.enqueue(object : Callback<ItemCount> {
            override fun onResponse(call: Call<ItemCount>, response: Response<ItemCount>) {
                if (response.body() != null && response.isSuccessful) {
                    productLimit = response.body()!!.count.toLong()
                    mTextViewTotalProductTwo.text =
                        PriceFormatter.format(response.body()!!.count.toString())
                }
            }

            override fun onFailure(call: Call<ItemCount>, t: Throwable) {
            }
        })
    }

    /**
     * Fetches the category's children. A non-empty result shows them in a three-column grid and
     * returns early. An empty, unsuccessful or failed response hides the strip.
     */
    fun loadCategoryList() {
        progressBarsubAndsubSubCat.setVisibility(View.VISIBLE)
        categoryApi!!.getSubCategories(categoryId, subCategoryId, routingName).enqueue(object : Callback<List<SubAndSubSubModel>> {
            override fun onResponse(call: Call<List<SubAndSubSubModel>>, response: Response<List<SubAndSubSubModel>>) {
                val subCategories = ArrayList<SubAndSubSubModel>()
                val subSubCategories = ArrayList<SubSubCategoryModel>()
                if (response.isSuccessful) {
                    if (response.body() != null && response.body()!!.isNotEmpty()) {
                        progressBarsubAndsubSubCat.visibility = View.GONE
                        mSubCategoryLayout.visibility = View.VISIBLE
                        subCategories.clear()
                        subCategories.addAll(response.body()!!)
                        // The sub-sub list passed in is empty; the adapter gets the raw response,
                        // the category name and ids, and 1 as its last argument.
                        val subSubCategoryAdapter = SubSubCategoryAdapter(
                            response.body(), subSubCategories, categoryName, categoryId, subCategoryId, 1
                        )
                        if (activity != null) {
                            mRecyclerViewWithOutChild.layoutManager =
                                GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
                        }
                        mRecyclerViewWithOutChild.adapter = subSubCategoryAdapter
                        subSubCategoryAdapter.listener = object : SubSubCategoryAdapter.SubSubCategoryClickListener {
                            // Tapping a child fetches its own children, makes it the current
                            // sub-category (sub-sub reset to 0), takes its routing name and name,
                            // shows "Parent > Child" as the title and reloads page one.
                            override fun onItemClick(position: Int, view: View) {
                                loadSubCategories(categoryId, subCategories[position].subCategoryId)
                                subCategoryId = subCategories[position].subCategoryId
                                subSubCategoryId = 0
                                routingName = subCategories[position].categoryRoutingName
                                categoryName = subCategories[position].subCategoryName
                                subCategoryName = categoryName
                                mTextViewTitle.text = savedCategoryName + " > " + subCategoryName
                                mTextViewTotalProductThree.text = " \u099f\u09bf " + categoryName
                                loadProducts(0)
                            }
                        }
                        return
                    }
                }
                progressBarsubAndsubSubCat.visibility = View.GONE
                mSubCategoryLayout.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<SubAndSubSubModel>>, t: Throwable) {
                progressBarsubAndsubSubCat.visibility = View.GONE
                mSubCategoryLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Expects the host's menu to already contain searchIconForToolbar; findItem returns null
     * otherwise and this line throws.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.findItem(R.id.searchIconForToolbar).setVisible(false)
    }

    /**
     * Builds a new FilterFragment from the current ids, name, merchant id (as text) and flags, and
     * replaces whatever is in filterContainerId with a normal commit.
     */
    fun openFilterFragment() {
        val filterFragment = FilterFragment.newInstance(
            filterEnabled, categoryId, subCategoryId, categoryName, subSubCategoryId,
            merchantId.toString(), isMerchantFlag
        )

        val fm = (mContext as FragmentActivity?)!!.supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(filterContainerId, filterFragment)
        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
