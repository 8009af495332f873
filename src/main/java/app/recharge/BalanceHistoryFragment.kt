/*
 * Shows a customer's recharge history as a paged list. loadHistory fetches pages through
 * RechargeApi and appends them to historyList, which the adapter renders. HistoryScrollListener
 * reads totalCount, loadedCount, isLoading and status to request the next page. Tapping a row
 * opens a detail dialog built from that list entry. The floating button opens a
 * RechargeFilterFragment whose result replaces the date range and status, clears the list and
 * reloads from offset 0. The context is stored in onAttach and the views are bound in
 * onCreateView, both before onActivityCreated sets up the list and issues the first load.
 */
package app.recharge

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.data.RetrofitSingleton
import app.network.api.RechargeApi
import app.remote.model.HistoryResponse
import app.remote.model.RechargeHistoryItem
import com.belrirex.app.android.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class BalanceHistoryFragment : Fragment() {
    private lateinit var mContext: Context
    /**
     * Sent as the customer identifier on every history request; nothing here assigns it, so it
     * stays 0 unless it is set from outside before the first load.
     */
    @JvmField var customerId = 0
    private lateinit var historyList: MutableList<RechargeHistoryItem>
    private lateinit var historyAdapter: RechargeHistoryAdapter
    private lateinit var titleTextView: TextView
    private lateinit var backButton: ImageView
    /**
     * Server-reported total taken from the last successful page; the scroll listener keeps
     * requesting pages while this exceeds loadedCount.
     */
    var totalCount = 0
    /**
     * Size of historyList after the latest successful page, used by the scroll listener both as
     * the threshold and to build the next offset.
     */
    var loadedCount = 0
    lateinit var layoutManager: LinearLayoutManager
    var lastVisiblePosition = 0
    /**
     * True while a page request is in flight, and also left true after a short page, which stops
     * the scroll listener from asking for more.
     */
    var isLoading = false
    private lateinit var emptyText: TextView
    private lateinit var progressBar: ProgressBar
    /**
     * These date bounds are sent with every request and stay "0" until the filter dialog supplies
     * values.
     */
    private var fromDate = "0"
    private var toDate = "0"
    /**
     * Status code passed to the API, "S" by default; the filter maps its choice to "S" or "F", and
     * later scroll loads reuse it.
     */
    var status = "S"
    /**
     * This runs after onAttach and onCreateView, so mContext, progressBar and emptyText are
     * already set when loadHistory is first called at the end.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        historyList = ArrayList<RechargeHistoryItem>()
        historyAdapter = RechargeHistoryAdapter(mContext, historyList)
        layoutManager = LinearLayoutManager(mContext)
        val recyclerView =
            requireView().findViewById(R.id.recyclerViewBalanceHistory) as RecyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = historyAdapter
        // Row taps index historyList by the tapped position, so the list must hold exactly what
        // the adapter displays.
        historyAdapter.onClickListener = (object : RechargeHistoryAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                val dialog = Dialog(mContext, R.style.MyAlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.show_recharge_details)
                // The dialog is created non-cancelable and made cancelable right after show(); the
                // close icon dismisses it through DialogDismissListener.
                dialog.setCancelable(false)
                val close = dialog.findViewById(R.id.closeCartDialog) as ImageView
                val rechargeDate = dialog.findViewById(R.id.dialogDate) as TextView
                val recharge = dialog.findViewById(R.id.dialogRecharge) as TextView
                val textLabel = dialog.findViewById(R.id.dialogExpire) as TextView
                val textView = dialog.findViewById(R.id.dialogExpireTv) as TextView
                val transactionId = dialog.findViewById(R.id.dialogTransactionId) as TextView
                val rechargeType = dialog.findViewById(R.id.dialogType) as TextView
                val dialogRechargeSource = dialog.findViewById(R.id.dialogRechargeSource) as TextView
                val transactionDetails = dialog.findViewById(R.id.dialogTransactionDetails) as TextView
                dialogRechargeSource.setText(historyList[position].rechargeFrom)
                transactionId.text = historyList[position].transactionId.toString()
                recharge.text = "৳ " + PriceFormatter.format(historyList[position].amount, true)
                rechargeDate.text = historyList[position].rechargeDate
                transactionDetails.text = historyList[position].invoiceNo
                // Status "S" gets one label, and every other value gets the other.
                if (historyList[position].rechargeStatus == "S") {
                    rechargeType.text = "সফল"
                } else {
                    rechargeType.text = "ব্যর্থ"
                }
                close.setOnClickListener(DialogDismissListener(dialog))
                dialog.show()
                dialog.setCancelable(true)
            }
        })
        findFloatingButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val f = RechargeFilterFragment();
                f.spinnerType = 2;
                activity?.let { it1 ->
                    val manager = it1.supportFragmentManager
                    f.show(manager, "")
                }
                f.setFilterListener(object : RechargeFilterFragment.FilterListener{
                    override fun onFilterApplied(fDate: String, tDate: String, sType: Int) {
                        sType.toString()
                        fromDate = fDate
                        toDate = tDate
                        f.dismiss()
                        // Filter choices 0 and 1 map to "S", 2 maps to "F", and any other value
                        // falls back to "S".
                        status = when(sType){
                            0,1 -> {"S"}
                            2 -> {"F"}
                            else ->{"S"}
                        }
                        // The old rows are cleared and the adapter notified before the reload;
                        // otherwise the filtered page would be appended after the previous
                        // results.
                        historyList.clear()
                        historyAdapter.notifyDataSetChanged()
                        loadHistory(0, 20, status)
                    }
                })
            }
        })
        // First page: offset 0, 20 items, default status.
        loadHistory(0, 20, status)
        // The listener holds this fragment and reads or writes its public paging fields on every
        // scroll.
        val scrollListener = HistoryScrollListener(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewBalanceHistory)
            .addOnScrollListener(scrollListener)
    }

    private fun findFloatingButton(): FloatingActionButton {
        return requireView().findViewById(R.id.rechargeFloatingActionBar)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Enqueues an asynchronous request for limit items starting at offset, using the current date
     * range, and shows progressBar until a response or failure arrives. Results are always
     * appended, never replacing rows, so callers clear historyList before starting over.
     */
    fun loadHistory(offset: Int, limit: Int, statusType: String) {
        val retrofit = RetrofitSingleton.getRetrofit(mContext, "apiBase")
        val rechargeApi = retrofit.create(RechargeApi::class.java)

        progressBar.visibility = View.VISIBLE
         rechargeApi.loadRechargeHistory(
            customerId,
             statusType,
             fromDate,
             toDate,
            offset,
            limit
        ).enqueue(object : Callback<HistoryResponse?> {
            override fun onResponse(
                call: Call<HistoryResponse?>,
                response: Response<HistoryResponse?>
            ) {
                // isAdded keeps a late response from touching a detached fragment. An unsuccessful
                // response or a null body skips the append, but still updates the empty label and
                // hides the progress bar.
                if (response.isSuccessful && response.body() != null && isAdded) {
                    response.body().toString()
                    val bodyResponse = response.body()
                    if (bodyResponse!!.data != null) {
                        historyList.addAll(response.body()!!.data!!)
                        totalCount = bodyResponse.totalCount
                        loadedCount = historyList.size
                        // With limit 20, a page of 18 or fewer items (size < 19) leaves isLoading
                        // true, so scrolling stops requesting. A page of 19 or 20 clears it, which
                        // allows the next page.
                        isLoading = bodyResponse.data!!.size < limit - 1
                        historyAdapter.notifyDataSetChanged()
                    }
                }
                // The empty label reflects the whole accumulated list, not just this page.
                if (historyList.size < 1) {
                    emptyText.visibility = View.VISIBLE
                } else {
                    emptyText.visibility = View.GONE
                }
                progressBar.visibility = View.GONE
            }

            // Clearing isLoading on failure lets the next scroll event retry the load.
            override fun onFailure(call: Call<HistoryResponse?>, t: Throwable) {
                t.toString()
                progressBar.visibility = View.GONE
                isLoading = false
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.fragment_balance_recharge_history,
            container,
            false
        )
        backButton = view.findViewById(R.id.customToolbarBackBtn)
        titleTextView = view.findViewById(R.id.customToolbarTitleTV)
        emptyText = view.findViewById(R.id.textEmptyBalanceHistory)
        progressBar = view.findViewById(R.id.progressRecharge)
        // Sets the toolbar title; the back icon hands off to the activity's back handling, if an
        // activity is attached.
        titleTextView.text = "রিচার্জ হিস্ট্রি"
        backButton.setOnClickListener { v ->
                activity?.onBackPressed()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
