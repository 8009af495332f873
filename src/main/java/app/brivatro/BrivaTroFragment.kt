/*
 * Shows a three-column grid of deals for one event, fetched page by page from EventApi and drawn
 * by DealAdapter. The first page loads once the fragment is visible, from either onViewCreated or
 * setUserVisibleHint, and dataRequested keeps the second path from starting it again. Later pages
 * are requested from the scroll listener and handed to FlashLoadMoreCallback. dealList is shared
 * with the adapter, so results reach the screen by filling that list and calling
 * notifyDataSetChanged. Tapping a deal opens DealDetailsFragment over containerHome and records
 * the view with AnalyticsTracker.
 */
package app.brivatro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.checkout.coupon.ApiResponse
import app.checkout.ordertype.OrderType
import app.data.RetrofitSingleton
import app.dealdetails.DealDetailsFragment
import app.talrador.BrivaTroInfo
import app.network.api.EventApi
import app.product.model.Product
import app.remote.model.brivatro.DealListResponse
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BrivaTroFragment : Fragment() {

    private lateinit var mContext: Context
    private lateinit var recyclerView: RecyclerView
    lateinit var dealAdapter: DealAdapter
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var emptyView: TextView

    /**
     * Passed to DealAdapter as showPrices when the view is built, and read again on each tap to
     * pick the order type, so a later change reaches only the tap handler.
     */
    var isEventDeal: Boolean = false
    /**
     * Lets the two entry points start the first-page request at most once per view; onViewCreated
     * resets it, so a recreated view fetches again.
     */
    private var dataRequested: Boolean = false
    /**
     * While true, the scroll listener starts no further page request.
     */
    var isLoadingMore: Boolean = false
    /**
     * How many items from the end of the list the next page is requested.
     */
    private val loadThreshold: Int = 5
    /**
     * Total reported by the server; paging stops once currentOffset reaches it. It stays 0 until a
     * first page arrives, so no extra page can be requested before then.
     */
    private var totalCount: Int = 0
    /**
     * Offset of the next page; the first fetch sets it to 20, the size of one page.
     */
    var currentOffset: Int = 0
    var eventId: Int = 0

    private lateinit var layoutManagerGrid: GridLayoutManager
    private lateinit var eventInterface: EventApi
    lateinit var dealList: MutableList<BrivaTroInfo>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_flash_deal_categorywise, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.flash_categoryWise_recyclerView)
        shimmerFrameLayout = view.findViewById(R.id.flash_categoryWise_shimmer)
        emptyView = view.findViewById(R.id.flash_categoryWise_empty_view)

        // mContext is assigned in onAttach, which the fragment lifecycle runs before
        // onViewCreated.
        eventInterface = RetrofitSingleton.getRetrofit(mContext, "apiBase").create(EventApi::class.java)

        dealList = ArrayList()
        dataRequested = false
        // The adapter keeps this same list object, so dealList must exist first, and later changes
        // to it are what the grid shows.
        dealAdapter = DealAdapter(mContext, dealList, isEventDeal)
        dealAdapter.viewType= DealAdapter.ViewType.GRID

        layoutManagerGrid = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManagerGrid
        recyclerView.setAdapter(dealAdapter)

        dealAdapter.listener = object : DealAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The list holds BrivaTroInfo, which this assignment shows is a Product, so the
                // item goes straight to the details screen.
                val product: Product = dealList[position]
                val tag = DealDetailsFragment::class.java.name
                val fragment = DealDetailsFragment().apply {
                    this.product = product
                    // Event deals also carry the event id and event type 2, set on both the
                    // details fragment and the product itself.
                    if(isEventDeal) {
                        orderType = OrderType.EVENT_SINGLE
                        dealEventId = eventId
                        dealEventType = 2
                        product.dealEventId = eventId
                        this.product?.dealEventType = 2
                    } else {
                        orderType = OrderType.SINGLE
                    }
                }
                // add rather than replace keeps this grid under the details screen, and the
                // back-stack entry lets Back return to it.
                val transaction = activity?.supportFragmentManager?.beginTransaction()
                transaction?.add(R.id.containerHome, fragment, tag)
                transaction?.addToBackStack(tag)
                transaction?.commit()


                // Joins the three category ids with underscores, so 12, 34 and 56 give "12_34_56";
                // a missing id is written as "null".
                val category = "${product.productCategoryDetails?.categoryId}_${product.productCategoryDetails?.subCategoryId}_${product.productCategoryDetails?.subSubCategoryId}"

                AppPrefs.cachedTextOne = "BrivaTro"
                AppPrefs.cachedTextTwo = ""

                AnalyticsTracker.trackProduct(
                    context = mContext,
                    productId = product.dealId,
                    productTitle = product.basicInfo?.dealTitle,
                    productPrice = product.productPrice?.appDiscountPrice?.toDouble() ?: 0.0,
                    productCategory = category,
                    merchantId = product.merchantInfo?.profileId ?: 0,
                    tag = "BrivaTro"
                )
            }
        }

        // Covers a fragment already visible when its view is made; setUserVisibleHint covers one
        // that becomes visible later.
        if (userVisibleHint
            && !dataRequested
        )
        {
            dataRequested = true
            fetchFlashDeals(eventId)
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // itemCount is the total number of items, and findLastVisibleItemPosition
                    // gives the index of the last visible one.
                    val visibleItemCount: Int = layoutManagerGrid.itemCount
                    val firstVisibleItem: Int = layoutManagerGrid.findLastVisibleItemPosition()

                    // Loads more near the end: with 20 items and position 15 last visible, 20 <=
                    // 15 + 5 holds, so a page is requested if currentOffset < totalCount.
                    if (!isLoadingMore && visibleItemCount <= firstVisibleItem + loadThreshold && currentOffset < totalCount) {
                        isLoadingMore = true

                        // Asks for 20 deals starting at currentOffset; the callback gets the
                        // fragment and the page size.
                        eventInterface.getEventFlashDeals(eventId, currentOffset, 20).enqueue(FlashLoadMoreCallback(this@BrivaTroFragment, 20))
                    }
                }
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isResumed keeps this from running before onViewCreated has set up the views and
        // eventInterface.
        if (isVisibleToUser && isResumed && !dataRequested) {
            dataRequested = true
            fetchFlashDeals(eventId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun fetchFlashDeals(eventId: Int) {
        shimmerFrameLayout.setVisibility(View.VISIBLE)
        shimmerFrameLayout.startShimmer()
        // The request below uses offset 0 and currentOffset as the count, so the first page holds
        // 20 deals and currentOffset already points at the second page.
        currentOffset = 20

        eventInterface.getEventFlashDeals(eventId, 0, currentOffset).enqueue(object : Callback<ApiResponse<DealListResponse>> {
            override fun onResponse(call: Call<ApiResponse<DealListResponse>>, response: Response<ApiResponse<DealListResponse>>?) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.setVisibility(View.GONE)

                "fetchBrivaTro onResponse ${response?.code()} ${response?.message()}"

                // Only a successful response with a non-empty list fills the grid; an empty list,
                // a missing body or an error code shows the empty view instead.
                if (response?.isSuccessful == true && response.body()?.data?.responseData?.isEmpty() == false) {
                    // Falls back to 20 when the body has no total; that equals currentOffset, so
                    // no further page is requested.
                    totalCount = response.body()?.totalCount ?: 20

                    // Clearing first makes a repeated first-page fetch replace the list rather
                    // than append to it.
                    dealList.clear()
                    dealList.addAll(response.body()?.data?.responseData!!)
                    dealAdapter.notifyDataSetChanged()

                    if (emptyView.visibility == View.VISIBLE) {
                        emptyView.visibility = View.GONE
                    }
                } else {
                    emptyView.visibility = View.VISIBLE
                }
            }

            // A network failure ends the shimmer and shows the empty view, leaving any deals
            // already in the list.
            override fun onFailure(call: Call<ApiResponse<DealListResponse>>, t: Throwable?) {
                t?.message
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.setVisibility(View.GONE)
                emptyView.visibility = View.VISIBLE
            }
        })
    }
}
