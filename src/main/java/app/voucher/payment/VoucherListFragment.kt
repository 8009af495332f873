/*
 * Shows a scrolling list of sellable vouchers, fetched page by page through Retrofit and appended
 * as the user scrolls down. The context saved in onAttach feeds the adapter, layout manager and
 * Retrofit setup in onViewCreated, which then starts the shimmer and sends the first request.
 * loadVouchers and the scroll listener share voucherList, loadedCount, totalCount and isLoading:
 * the callbacks update them, and the listener reads them to decide when to ask for more. Tapping a
 * row opens a VoucherBuyFragment for that voucher.
 */
package app.voucher.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.coupon.ApiResponse
import app.data.RetrofitSingleton
import app.network.api.AppConfigApi
import app.voucher.model.VoucherListItem
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherListFragment : Fragment() {
    private lateinit var rvVoucherList: RecyclerView
    private lateinit var voucherListRvAdapter: VoucherListAdapter2
    private lateinit var voucherInterface: AppConfigApi
    private lateinit var voucherListShimmerViewContainer: ShimmerFrameLayout
    /**
     * Set by the pager adapter or from the "page" argument, and sent as the first argument of
     * every voucher request.
     */
    internal var page: Int = 0
    private var pageSize = 20
    private lateinit var voucherList: ArrayList<VoucherListItem>

    private var lastVisiblePosition = 0
    private var loadedCount = 0
    /**
     * True from when a request is sent until its callback runs, so scrolling cannot start a second
     * request for the same range.
     */
    private var isLoading = false
    /**
     * Total reported by the server; it stays 0 until a successful response, so the scroll listener
     * asks for nothing more before then.
     */
    private var totalCount = 0
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    // the page the adapter gave, kept in the arguments so that a fragment the system recreates has it too
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { page = it.getInt("page") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_voucher_sell_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rvVoucherList = view.findViewById(R.id.rv_voucher_list)

        // Initialize voucherListShimmerViewContainer
        voucherListShimmerViewContainer = view.findViewById(R.id.voucher_list_shimmer_view_container)

        // The adapter gets this list, and click positions index straight into it.
        voucherList = ArrayList<VoucherListItem>()
        voucherListRvAdapter = VoucherListAdapter2(mContext,voucherList)

        val layoutManager = LinearLayoutManager(mContext)
        rvVoucherList.layoutManager = layoutManager
        rvVoucherList.adapter = voucherListRvAdapter

        voucherListRvAdapter.listener = object : VoucherListAdapter2.OnItemClickListener {
            override fun onItemClick(position: Int) {
                var voucher = voucherList.get(position)
                var voucherBuyFragment = VoucherBuyFragment()
                voucherBuyFragment.voucher = voucher
                // Adds the buy screen on top of containerHome rather than replacing it, and the
                // back stack entry lets Back remove it; mContext must be a FragmentActivity or the
                // cast throws.
                val fragmentTransaction = (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.containerHome,voucherBuyFragment,"FragmentVoucherBuy")
                fragmentTransaction.addToBackStack("FragmentVoucherBuy")
                fragmentTransaction.commit()
            }
        }

        var retrofit = RetrofitSingleton.getRetrofit(mContext,"apiBase")
        voucherInterface = retrofit.create(AppConfigApi::class.java)

        // Start shimmer effect
        voucherListShimmerViewContainer.visibility = View.VISIBLE
        voucherListShimmerViewContainer.startShimmer()
        loadVouchers(page, 0, pageSize) // Load the first items initially

        rvVoucherList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { // scrolling down
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // Example: with 20 loaded, 45 in total and row 19 visible, 19 >= 19, so the
                    // next request starts at offset 20; once 45 are loaded, 45 < 45 fails and
                    // loading stops.
                    if (lastVisiblePosition >= loadedCount - 1 && !isLoading && loadedCount < totalCount) {
                        loadVouchers(page, loadedCount, pageSize) // Load the next items
                    }
                }
            }
        })
    }

    private fun loadVouchers(userId: Int, page: Int, pageSize: Int) {
        isLoading = true

        // The tab's page value goes in the first argument, and the number of items already loaded
        // goes in the second.
        val call:Call<ApiResponse<List<VoucherListItem>>> = voucherInterface.getSellableVouchers(userId, page, pageSize)
        call?.enqueue(object : Callback<ApiResponse<List<VoucherListItem>>> {

            override fun onResponse(call: Call<ApiResponse<List<VoucherListItem>>>, response: Response<ApiResponse<List<VoucherListItem>>>) {
                val apiResponse = response.body()
                isLoading = false

                // Stop shimmer effect
                voucherListShimmerViewContainer.visibility = View.GONE
                voucherListShimmerViewContainer.stopShimmer()

                if (response.isSuccessful && apiResponse != null && apiResponse.data != null) {
                    voucherList.addAll(apiResponse.data)
                    loadedCount = voucherList.size
                    totalCount = apiResponse.totalCount
                    voucherListRvAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<ApiResponse<List<VoucherListItem>>>, t: Throwable) {
                t.toString()
                // Stop shimmer effect in case of failure
                voucherListShimmerViewContainer.visibility = View.GONE
                voucherListShimmerViewContainer.stopShimmer()
                // Cleared on failure too, so a later scroll can retry the same offset.
                isLoading = false
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }
}
