/*
 * Shows the signed-in user's service orders in a paged list with pull-to-refresh, a total count
 * and an empty state. The lifecycle sets it up in order: onAttach keeps the context, onViewCreated
 * binds the views, onActivityCreated builds the list, API client, adapter and listeners, and
 * onResume fetches the first page while the list is empty. loadOrders is the only fetch path. Its
 * callback fills the one ArrayList the adapter also holds, then updates loadedCount, totalCount
 * and isLoading, which the scroll listener reads to decide when to request the next page.
 */
package app.sheba.checkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.data.RetrofitSingleton
import app.model.services.SebaOrderList
import app.model.services.SebaOrderListMainResponse
import app.network.api.CustomerInfoApi
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class OrderListFragment : Fragment() {
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var orderCountView: TextView
    private lateinit var emptyView: TextView
    private lateinit var countLayout: LinearLayout

    private lateinit var session: AppPrefs
    /**
     * Taken from AppPrefs in onActivityCreated and sent with every order request.
     */
    private var userId = 0
    /**
     * Both filters are sent with every request, and nothing in this class changes them from "0".
     */
    private var statusFilter = "0"
    private var typeFilter = "0"

    /**
     * The adapter holds this same list, so it must be changed in place and followed by a notify
     * call; assigning a new list would leave the adapter showing the old one.
     */
    private lateinit var sebaOrderList: ArrayList<SebaOrderList>
    private lateinit var userPanelApi: CustomerInfoApi
    private lateinit var context: Context
    private lateinit var sebaOrderDetailsAdapter: SebaOrderAdapter
    private var lastVisiblePosition = 0
    /**
     * Number of orders now held in sebaOrderList, which is used as the offset of the next page.
     */
    private var loadedCount = 0
    /**
     * Blocks overlapping page requests; it also stays true after a short page, so no further page
     * is requested.
     */
    private var isLoading = false
    /**
     * Total reported by the server; paging continues only while it exceeds loadedCount.
     */
    private var totalCount = 0

    override fun onResume() {
        super.onResume()
        // sebaOrderList exists by now because onActivityCreated runs before onResume; a list that
        // already has orders is kept on return instead of being fetched again.
        if (sebaOrderList.isEmpty()) loadOrders(0, 20)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.orderListProgressBar)
        recyclerView = view.findViewById(R.id.orderListRecycleView)
        swipeRefreshLayout = view.findViewById<View>(R.id.orderListSwipeRefreshLayout) as SwipeRefreshLayout
        orderCountView = view.findViewById<View>(R.id.orderListCountTv) as TextView
        emptyView = view.findViewById<View>(R.id.orderListEmptyView) as TextView
        countLayout = view.findViewById(R.id.orderListCountLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        session = AppPrefs(requireContext())
        userId = session.userId

        sebaOrderList = ArrayList()
        val retrofit: Retrofit = RetrofitSingleton.getRetrofit(context, "apiBase")
        userPanelApi = retrofit.create(CustomerInfoApi::class.java)

        val manager = LinearLayoutManager(context)
        sebaOrderDetailsAdapter = SebaOrderAdapter(context, sebaOrderList)
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = sebaOrderDetailsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    lastVisiblePosition = manager.findLastVisibleItemPosition()
                    // Loads the next page once the end of the loaded items comes into view
                    if (totalCount > loadedCount) if (lastVisiblePosition >= loadedCount - 2) if (!isLoading) {
                        // With loadedCount 20 and totalCount 45, showing row 18 or later calls
                        // loadOrders(20, 20). isLoading is set first so that later scroll events
                        // do not request the same page again.
                        isLoading = true
                        loadOrders(loadedCount, 20)
                    }
                }
            })
        }
        // A refresh loads from offset 0, and the callback then replaces the whole list.
        swipeRefreshLayout.setOnRefreshListener { loadOrders(0, 20) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    private fun loadOrders(offset: Int, limit: Int) {
        // Set for both refreshes and next-page loads; both callbacks turn it off again while the
        // fragment is added.
        swipeRefreshLayout.isRefreshing = true
        val call = userPanelApi.getThirdPartyOrders(userId, statusFilter, typeFilter, offset, limit)
        call?.enqueue(object : Callback<SebaOrderListMainResponse> {
            override fun onResponse(
                call: Call<SebaOrderListMainResponse>?,
                response: Response<SebaOrderListMainResponse>?
            ) {
                // Views are touched only while the fragment is still added, since the reply can
                // arrive after it has left its activity.
                if (isAdded) {
                    progressBar.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                }
                if (response?.isSuccessful!! && isAdded) {
                    val data = response?.body()
                    if (data != null && data.data != null) {
                        orderCountView.text = PriceFormatter.format(data.totalCount, true)
                        totalCount = data.totalCount
                        // Loading from the first page replaces the current list
                        if (offset == 0) sebaOrderList.clear()
                        sebaOrderList.addAll(data.data)
                        loadedCount = sebaOrderList.size
                        // A page shorter than requested means there is nothing more to load
                        isLoading = data.data.size < limit - 1
                        sebaOrderDetailsAdapter.notifyDataSetChanged()
                        if (sebaOrderList.isEmpty()) {
                            emptyView.visibility = View.VISIBLE
                            countLayout.visibility = View.GONE
                        } else {
                            emptyView.visibility = View.GONE
                            countLayout.visibility = View.VISIBLE
                        }
                        return
                    }
                }
                // Reached on an unsuccessful reply or a body without data: isLoading is cleared so
                // the next scroll can retry, and the empty view is shown.
                isLoading = false
                if (isAdded) {
                    emptyView.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<SebaOrderListMainResponse>?, t: Throwable?) {
                // A network failure only clears the loading state and the spinners; the list and
                // empty view stay as they were.
                isLoading = false
                if (isAdded) {
                    progressBar.visibility = View.GONE
                    swipeRefreshLayout.isRefreshing = false
                }
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_seba_order_details, container, false
        )
    }

    companion object {
    }
}
