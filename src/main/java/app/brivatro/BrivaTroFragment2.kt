/*
 * Shows a paged three-column grid of deal products from the event API, with keyword search, a
 * price-range filter dialog, a banner and a countdown for the deal window. onViewCreated binds the
 * views, builds the first request and calls loadFlashDeals. That call replaces the list, stores
 * the total count and price bounds, and then compares the event window against server time, or
 * device time if that call fails, to choose between a countdown and an empty state. Scrolling near
 * the end requests further pages through ProductPageCallback. initRequestBody is shared: retry,
 * filter, close and timer completion all reload from it.
 */
package app.brivatro

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.blog.EventInfoRequest
import app.checkout.ordertype.OrderType
import app.data.RetrofitSingleton
import app.dealdetails.DealDetailsFragment
import app.talrador.BrivaTroInfo
import app.groupbuy.listing2.OptionListAdapter
import app.network.api.DateTimeApi
import app.network.api.EventApi
import app.product.model.Product
import app.product.model.ProductsThumbnail
import app.remote.model.DateTimeResponse
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

class BrivaTroFragment2 : Fragment() {
    /**
     * newInstance sets this before the fragment is shown. It is the first argument of every
     * EventInfoRequest built here, picks the toolbar title, and is passed on to
     * DealDetailsFragment.
     */
    var dealType: Int = 15
    val eventKind = "deal"
    val sortOrder = "asc"
    /**
     * Threshold in whole days. A window of 6 days gives longEvent 6 > 5, so no timer runs; a
     * window of exactly 5 days gives 5, which takes the countdown path.
     */
    private val longEventDays = 5
    /**
     * These three hold epoch milliseconds parsed from the last successful response, or 0 when
     * parseTime fails.
     */
    private var nextEventTime: Long = 0
    private var endTime: Long = 0
    private var startTime: Long = 0
    /**
     * This is the same list object handed to BrivaTroAdapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    lateinit var dealList: MutableList<BrivaTroInfo>
    /**
     * Base request reused by retry, filter, close and timer completion. The filter dialog changes
     * its price bounds in place, so those bounds carry into every later reload and scroll page.
     */
    private lateinit var initRequestBody: EventInfoRequest
    /**
     * Set before a scroll-triggered page request so that further scroll events don't enqueue
     * duplicates while it is in flight.
     */
    var isLoading = false
    /**
     * Total from the last response. Paging stops once loadedCount is no longer below it.
     */
    private var totalCount: Int = 0
    /**
     * Every loadFlashDeals call resets this to 20, matching the page size of 20 used in each
     * request. Scroll requests pass it in the slot where a fresh load passes 0.
     */
    var loadedCount = 0
    var categoryId = 0
    var subCategoryId = 0
    /**
     * Holds "0" whenever no search term is active. performSearch and the close button restore that
     * value.
     */
    var searchKeyword = "0"

    private var bannerUrl: String? = ""

    /**
     * At most one timer exists at a time, because startCountdown does nothing while this is
     * non-null.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun getFragmentName() = BrivaTroFragment2::class.java.name

        /**
         * The next page is requested once the last visible item is within this many positions of
         * the item count.
         */
        private const val PREFETCH_THRESHOLD = 5

        fun newInstance(type: Int): BrivaTroFragment2 {
            return BrivaTroFragment2().apply {
                dealType = type
            }
        }
    }

    /**
     * Stored in onAttach and used in onViewCreated for Retrofit, the adapter, toasts and
     * analytics.
     */
    private lateinit var context: Context
    private lateinit var eventService: EventApi
    private lateinit var timeService: DateTimeApi
    lateinit var dataAdapter: BrivaTroAdapter
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var backButton: ImageView
    private lateinit var filterButton: ImageView
    private lateinit var counterLayout: LinearLayout
    private lateinit var counterText: TextView
    lateinit var networkErrorLayout: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var titleText: TextView
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var searchEditText: EditText
    private lateinit var searchButton: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var searchToolbarButton: ImageView
    private lateinit var searchCard: CardView
    private lateinit var bannerImage: ImageView
    private lateinit var toolbarTitle: TextView

    /**
     * onAttach runs before onViewCreated, so the stored context is ready when the services and
     * adapter are created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_flash_deal, container, false)

    /**
     * Views must be bound before loadFlashDeals runs, because it immediately toggles recyclerView
     * and shimmerLayout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {
            findViewById<Toolbar>(R.id.toolbar_BrivaTro)

            backButton = findViewById(R.id.customToolbarBackBtn)
            toolbarTitle = findViewById(R.id.customToolbarTitleTV)
            filterButton = findViewById(R.id.custom_toolbar_filter_btn)
            counterLayout = findViewById(R.id.flash_deal_counterLayout)
            counterText = findViewById(R.id.flash_deal_counter)
            findViewById<TextView>(R.id.flash_deal_empty_view)
            networkErrorLayout = findViewById(R.id.brivaTro_cloudImageLayout)
            recyclerView = findViewById(R.id.flash_deal_recyclerview)
            titleText = findViewById(R.id.flash_deal_title)
            shimmerLayout = findViewById(R.id.brivaTro_shimmer)
            searchEditText = findViewById(R.id.flash_deal_searchEt)
            searchButton = findViewById(R.id.flash_deal_searchIv)
            closeButton = findViewById(R.id.closeBtn)
            searchToolbarButton = findViewById(R.id.searchBtn)
            searchCard = findViewById(R.id.searchCard)
            bannerImage = findViewById(R.id.banner)

        }


        // The toolbar title has two variants: one for dealType 141 and one for every other type.
        if (dealType == 141) {
            toolbarTitle.text = "গ্যাজেট ডিল"
        } else {
            toolbarTitle.text = "হট ডিল"
        }

        // Both services come from the same Retrofit instance.
        val retrofit = RetrofitSingleton.getRetrofit(context, "apiBase")
        eventService = retrofit.create(EventApi::class.java)
        timeService = retrofit.create(DateTimeApi::class.java)

        // The list is created before the adapter so that both share it.
        dealList = ArrayList()
        dataAdapter = BrivaTroAdapter(context, dealList)
        layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)

        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = this@BrivaTroFragment2.layoutManager
            adapter = dataAdapter
        }

        // A tap hides the keyboard and adds DealDetailsFragment on top of containerHome with a
        // back-stack entry, so Back returns here. It then records the analytics fields. dealList
        // items are read as Product here.
        dataAdapter.itemClickListener = object : BrivaTroAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                hideKeyboard(this@BrivaTroFragment2)
                val product: Product = dealList[position]

                val fragmentClass: Class<*> = DealDetailsFragment::class.java
                val fragmentName = fragmentClass.name
                val orderType = OrderType.EVENT_SINGLE
                val dealType: Int = this@BrivaTroFragment2.dealType
                val eventType: Int = product.eventType
                val fragment: Fragment = DealDetailsFragment().apply {
                    this.product = product
                    this.orderType = orderType
                    this.dealType = dealType
                    this.eventType = eventType
                }

                // The deal type and event type are also written onto the product that was handed
                // to the detail fragment.
                product.dealEventId = dealType
                product.dealEventType = eventType
                val fragmentManager: FragmentManager? =
                    this@BrivaTroFragment2.activity?.supportFragmentManager
                val transaction = fragmentManager?.beginTransaction()
                transaction?.apply {
                    add(R.id.containerHome, fragment, fragmentName)
                    addToBackStack(fragmentName)
                    commit()
                }
                Timber.d("BrivaTroDebug $product")
                // Joins the three category ids with underscores; ids 3, 7 and 12 give "3_7_12". A
                // null productCategoryDetails yields "null_null_null" through string templates.
                val category =
                    "${product.productCategoryDetails?.categoryId}_${product.productCategoryDetails?.subCategoryId}_${product.productCategoryDetails?.subSubCategoryId}"
                // The cached preference texts are set before trackProduct runs.
                AppPrefs.cachedTextOne = "BrivaTro"
                AppPrefs.cachedTextTwo = ""

                AnalyticsTracker.trackProduct(
                    context = this@BrivaTroFragment2.context,
                    productId = product.dealId,
                    productTitle = product.basicInfo?.dealTitle,
                    productPrice = product.productPrice?.appDiscountPrice ?: 0.toDouble(),
                    productCategory = category,
                    merchantId = product.merchantInfo?.profileId ?: 0,
                    tag = "BrivaTro"
                )
            }
        }

        // The first page starts at 0. Only the fifth argument differs from the scroll-page
        // requests.
        val defaultRequestBody = EventInfoRequest(
            dealType, categoryId, subCategoryId, 0, 0, 20, 0, 0, 0, 100,
            eventKind, sortOrder, searchKeyword
        )
        initRequestBody = defaultRequestBody

        // The initial load passes false, so an empty result shows no toast.
        loadFlashDeals(defaultRequestBody, false)


        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { // Scrolling down
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    // Example: with 20 items and the last visible at position 15, 20 <= 20 holds;
                    // with loadedCount 20 and totalCount 45, the next page is requested.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + PREFETCH_THRESHOLD) && loadedCount < totalCount) {
                        isLoading = true

                        val defaultRequestBody = EventInfoRequest(
                            dealType, categoryId, subCategoryId, 0, loadedCount, 20, 0, 0, 0, 100,
                            eventKind, sortOrder, searchKeyword
                        )
                        // Copies the active price range so further pages keep the filter. The
                        // keyword comes from the searchKeyword field.
                        defaultRequestBody.lowestPrice = initRequestBody.lowestPrice
                        defaultRequestBody.highestPrice = initRequestBody.highestPrice
                        eventService.getEventInfo(defaultRequestBody)
                            .enqueue(ProductPageCallback(this@BrivaTroFragment2))
                    }
                }
            }
        })

        // Retry clears the search box and the list, then reloads the stored base request. That
        // request still carries whatever keyword and price range it was built or filtered with.
        networkErrorLayout.setOnClickListener {
            searchEditText.text.clear()
            dealList.clear()
            loadFlashDeals(initRequestBody, false)
        }

        // Toggles only the search card's visibility and doesn't change the results.
        searchToolbarButton.setOnClickListener {
            if (searchCard.visibility == View.GONE) {
                searchCard.setVisibility(View.VISIBLE)
            } else {
                searchCard.setVisibility(View.GONE)
            }
        }


        // Resets the keyword to "0" and rebuilds initRequestBody from the defaults, which drops
        // any price range the filter had set.
        closeButton.setOnClickListener {
            hideKeyboard(this@BrivaTroFragment2)
            searchEditText.text.clear()
            searchCard.setVisibility(View.GONE)
            searchKeyword = "0"
            val requestBody: EventInfoRequest = EventInfoRequest(
                dealType, categoryId, subCategoryId, 0, 0, 20, 0, 0, 0, 100,
                eventKind, sortOrder, searchKeyword
            )
            initRequestBody = requestBody
            loadFlashDeals(initRequestBody, false)
        }

        searchButton.setOnClickListener {
            hideKeyboard(this@BrivaTroFragment2)
            performSearch()
        }

        // Reacts only to IME_ACTION_SEARCH. Other actions return false and get the default editor
        // handling.
        searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    return true
                }
                return false
            }
        })

        backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // Builds the filter entries once, from the minPrice and maxPrice of the latest response at
        // that moment. Entry 0 means all products; the rest are 200-wide ranges. Example: min 350
        // and max 900 loop over indexes 1..4, giving 350-400, 400-600, 600-800 and 800-1000.
        filterButton.setOnClickListener {
            // nameList is the same list object as priceFilterList, so it sees the entries added
            // below.
            val nameList = priceFilterList

            if (nameList.isEmpty()) {
                priceFilterList.add(0, "সব প্রোডাক্ট")
                var from = minPrice
                val to = maxPrice

                for (index in (from / 200)..(to / 200)) {
                    val fromText = PriceFormatter.format(from, false)
                    from = (index + 1) * 200
                    val toText = PriceFormatter.format(from, false)
                    priceFilterList.add("$fromText - $toText")
                }
            }

            launchDefaultDialog(
                list = priceFilterList,
                position = filterPosition,
                dialogTitle = "",
            ) {
                // Clears the search text and remembers the choice so the dialog reopens with it
                // selected.
                filterPosition = it
                searchEditText.text.clear()
                if (it != 0) {
                    // Each label has the form "from - to". The upper bound is the text after "- "
                    // and the lower bound is the text before " -". Both are converted back to
                    // digits, and a parse failure gives 0.
                    val priceTo = try {
                        PriceFormatter.toEnglishDigits(nameList[it].substring(nameList[it].indexOf("-") + 2))
                            .toIntOrNull() ?: 0
                    } catch (e: Exception) {
                        0
                    }
                    val priceFrom = try {
                        PriceFormatter.toEnglishDigits(nameList[it].substring(0, nameList[it].indexOf("-") - 1))
                            .toIntOrNull() ?: 0
                    } catch (e: Exception) {
                        0
                    }
                    // Changes the shared base request in place, so the range also applies to
                    // scroll pages and later retries.
                    initRequestBody.eventId = dealType
                    initRequestBody.highestPrice = priceTo
                    initRequestBody.lowestPrice = priceFrom
                    loadFlashDeals(initRequestBody, true)
                } else {
                    // Entry 0 sets both bounds back to 0 and reloads with the same request.
                    initRequestBody.lowestPrice = 0
                    initRequestBody.highestPrice = 0
                    loadFlashDeals(initRequestBody, true)
                }
            }
            AnalyticsTracker.logEvent(activity, "BrivaTro_Filter")
        }
    }

    var filterPosition = 0
    private var minPrice = 0
    private var maxPrice = 0
    private val priceFilterList = arrayListOf<String>()

    /**
     * Shows a one-column single-choice list in a title-less dialog with a transparent window. A
     * tap calls listener with the index before it updates the selection and dismisses the dialog.
     */
    private fun launchDefaultDialog(
        list: ArrayList<String>,
        position: Int,
        dialogTitle: String,
        listener: (Int) -> Unit
    ) {
        val dialog = Dialog(requireContext(), R.style.MyAlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.content_list)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.contentRv)
        val adapter = OptionListAdapter(getContext(), list)
        recyclerView.layoutManager =
            GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.selectedPosition = position
        adapter.listener = object : OptionListAdapter.ItemClickListener {
            override fun onItemClick(position: Int, previousPosition: Int) {
                listener(position)
                adapter.selectedPosition = position
                dialog.dismiss()
            }
        }
        dialog.show()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Hides the grid behind a shimmer and enqueues the request. A successful response with a body,
     * while the fragment is added, replaces the list and then settles the countdown. Any other
     * response just reveals the grid, with an optional toast. A network failure shows the retry
     * layout and leaves the grid invisible.
     */
    fun loadFlashDeals(downloadRequest: EventInfoRequest, showMessage: Boolean) {
        recyclerView.visibility = View.INVISIBLE
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()
        loadedCount = 20

        Timber.d("loadFlashData EventRequestBody: $downloadRequest")
        eventService.getEventInfo(downloadRequest)
            .enqueue(object : Callback<ProductsThumbnail<BrivaTroInfo>> {
                override fun onResponse(
                    call: Call<ProductsThumbnail<BrivaTroInfo>>,
                    response: Response<ProductsThumbnail<BrivaTroInfo>>
                ) {
                    val statusCode = response.code()
                    Timber.d("loadFlashData EventInfo LoadMore $statusCode")
                    // The retry layout is hidden on any HTTP response, including unsuccessful
                    // ones.
                    networkErrorLayout.visibility = View.GONE

                    // isAdded is checked because the callback can arrive after the fragment is
                    // detached, when requireContext would throw.
                    if (response.isSuccessful && response.body() != null && isAdded) {
                        totalCount = response.body()!!.data.totalCount
                        minPrice = response.body()!!.data.minPrice
                        maxPrice = response.body()!!.data.maxPrice

                        bannerUrl = response.body()!!.data.bannerUrl
                        Timber.d("loadFlashData bannerUrl $bannerUrl")
                        // The banner is shown only when the URL is non-empty. An empty URL leaves
                        // the banner's visibility as it was.
                        bannerUrl.let {
                            if (!bannerUrl.isNullOrEmpty()) {
                                bannerImage.visibility = View.VISIBLE
                                Glide.with(requireContext()).load(bannerUrl).into(bannerImage)
                            }
                        }
                        Timber.d("loadFlashData EventInfo TotalCount: $totalCount")
                        // The adapter also receives the total count as loadingLimit.
                        dataAdapter.loadingLimit = totalCount

                        dealList.clear()
                        dealList.addAll(response.body()!!.data.appProductResponseModel)
                        dataAdapter.notifyDataSetChanged()
                        Timber.d("loadFlashData EventInfo ListSize: ${dealList.size}")

                        nextEventTime =
                            parseTime(response.body()!!.data.duration.nextEventStartTime)
                        endTime = parseTime(response.body()!!.data.duration.endTime)
                        startTime = parseTime(response.body()!!.data.duration.startTime)

                        // Integer division gives whole days. A window of 7 days and 3 hours yields
                        // 7, which skips the countdown and sets endTime to 0.
                        val longEvent = ((endTime - startTime) / (1000 * 60 * 60 * 24))
                        Timber.d("loadFlashData longEvent $longEvent")
                        if (longEvent > longEventDays) {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                            endTime = 0
                        } else {
                            // Server time decides whether the window is active, so the device
                            // clock doesn't affect that decision on this path.
                            timeService.serverDateTime.enqueue(object : Callback<DateTimeResponse> {
                                override fun onResponse(
                                    call: Call<DateTimeResponse>,
                                    response: Response<DateTimeResponse>
                                ) {
                                    Timber.d("onResponse DateTime ${response.raw().code} ${response.raw().message}")
                                    shimmerLayout.stopShimmer()
                                    shimmerLayout.visibility = View.GONE
                                    recyclerView.visibility = View.VISIBLE
                                    if (response.isSuccessful && response.body() != null) {
                                        // This check comes after the shimmer is stopped, so those
                                        // view changes run before it.
                                        if (!isAdded) {
                                            return
                                        }
                                        val currentTime = response.body()!!.timeInMillis
                                        // Shrinking the window by 1 ms on each side makes a
                                        // current time exactly equal to startTime or endTime count
                                        // as outside.
                                        val from = startTime + 1
                                        val to = endTime - 1
                                        // Outside the window, refreshFlashState empties the grid
                                        // and may count down to the next event instead.
                                        if (from > currentTime || to < currentTime) {
                                            refreshFlashState()
                                        } else {
                                            // Example: endTime 10,000,000 and currentTime
                                            // 6,400,000 give 3,600,000 ms, which displays as
                                            // 01:00:00.
                                            val millisInFuture = endTime - currentTime
                                            showFlashCountdown(
                                                millisInFuture,
                                                endTime
                                            )
                                        }
                                    }
                                }

                                // Applies the same window test as onResponse, using the device
                                // clock instead.
                                override fun onFailure(call: Call<DateTimeResponse>, t: Throwable) {
                                    Timber.d("onFailure DateTime ${t.message}")

                                    shimmerLayout.stopShimmer()
                                    shimmerLayout.visibility = View.GONE
                                    recyclerView.visibility = View.VISIBLE
                                    val from = startTime + 1
                                    val to = endTime - 1
                                    val currentTime = System.currentTimeMillis()
                                    if (from > currentTime || to < currentTime) {
                                        refreshFlashState()
                                    } else {
                                        val millisInFuture = endTime - System.currentTimeMillis()
                                        showFlashCountdown(
                                            millisInFuture,
                                            endTime
                                        )
                                    }
                                }
                            })
                        }

                    } else {
                        // An unsuccessful response, an empty body or a detached fragment reaches
                        // this branch. The list keeps its previous contents.
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        if (showMessage)
                            Toast.makeText(
                                context, "কোনো প্রোডাক্ট পাওয়া যায়নি",
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }

                // The grid stays INVISIBLE here; tapping networkErrorLayout triggers the retry.
                override fun onFailure(call: Call<ProductsThumbnail<BrivaTroInfo>>, t: Throwable) {
                    networkErrorLayout.visibility = View.VISIBLE
                    shimmerLayout.stopShimmer()
                    shimmerLayout.visibility = View.GONE
                    Timber.d("onFailure LoadFlashDeals: ${t.message}")
                }

            })
    }

    /**
     * Blank input, including whitespace only, restores "0" and toasts without a request. A search
     * builds a fresh first-page request but does not replace initRequestBody, so retry and timer
     * reloads use the earlier base.
     */
    private fun performSearch(
    ) {
        searchKeyword = searchEditText.text.toString()

        if (searchKeyword.trim().isEmpty()) {
            searchKeyword = "0"
            Toast.makeText(context, "কিছু লিখে সার্চ করুন", Toast.LENGTH_SHORT).show()
        } else {
            val defaultRequestBody = EventInfoRequest(
                dealType, categoryId, subCategoryId, 0, 0, 20, 0, 0, 0, 100,
                eventKind, sortOrder, searchKeyword
            )
            loadFlashDeals(defaultRequestBody, true)
        }
    }

    /**
     * Sets the running-deal title, starts the timer and shows the counter row.
     */
    private fun showFlashCountdown(
        timeMillis: Long,
        endTime: Long
    ) {
        titleText.text = "ফ্ল্যাশ ডিল চলবে: "
        startCountdown(timeMillis)
        counterLayout.visibility = View.VISIBLE
    }

    /**
     * Parses in Locale.US with the formatter's default time zone, which is the device zone. A
     * ParseException yields 0.
     */
    private fun parseTime(date: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return try {
            val parsedDate = sdf.parse(date)
            val timeInMillis = parsedDate.time
            timeInMillis
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Empties the grid when no deal is running. If the next event start is still ahead, it counts
     * down to it; otherwise it hides the counter.
     */
    private fun refreshFlashState() {
        dealList.clear()
        dataAdapter.notifyDataSetChanged()
        if (nextEventTime > System.currentTimeMillis()) {
            startCountdown(nextEventTime - System.currentTimeMillis())
            titleText.text = "পরবর্তী ফ্ল্যাশ ডিল"
            counterLayout.visibility = View.VISIBLE
        } else {
            counterLayout.visibility = View.GONE
        }
    }

    private val timerFormat = "%02d:%02d:%02d"
    /**
     * Does nothing while a timer already exists, so a second call keeps the old timer and its
     * remaining time. Ticks every second. Hours are not wrapped at 24: 90,061,000 ms shows as
     * 25:01:01.
     */
    private fun startCountdown(timeMillis: Long) {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(timeMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val text = PriceFormatter.format(String.format(
                        Locale.US,
                        timerFormat,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(
                                        millisUntilFinished
                                    )
                                ),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        millisUntilFinished
                                    )
                                )
                    ))
                    counterText.text = text
                }

                override fun onFinish() {
                    // Allow a new countdown to start after the reload
                    countDownTimer = null
                    counterText.text = ""
                    // Reloading from the base request re-evaluates the window, for example
                    // switching to the next event's countdown.
                    loadFlashDeals(initRequestBody, false)
                }
            }
            countDownTimer!!.start()
        }
    }

    /**
     * Cancelling here stops onFinish from later calling loadFlashDeals against views that no
     * longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Returns without action when the activity has no focused view, because there is then no
     * window token to hide the keyboard from.
     */
    private fun hideKeyboard(fragment: Fragment) {
        val inputMethodManager: InputMethodManager =
            fragment?.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        val view = fragment.activity?.currentFocus ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
