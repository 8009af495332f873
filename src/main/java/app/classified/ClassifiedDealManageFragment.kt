/*
 * Shows the signed-in user's classified deals in a vertical list that loads in pages of 20, and
 * lets the user close a deal after giving a reason. fetchDeals loads the first page. A scroll
 * listener asks for later pages through ClassifiedPaginationCallback, which is handed this
 * fragment. The fields deals, currentOffset, totalCount and loadingMore are shared by all of
 * these. onAttach must run first, because onViewCreated uses mContext to build the Retrofit
 * service, the prefs and the adapter. Closing a deal goes from the adapter's delete callback,
 * through a reason dialog, to closeClassifiedDeal.
 */
package app.classified

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.checkout.coupon.ApiResponse
import app.data.RetrofitSingleton
import app.network.api.NewCategoryWiseProductInterface
import app.util.OnOnce
import app.util.logData
import classified.ClassifiedDealDelete
import classified.ClassifiedDetailsRequest
import classified.ClassifiedDetailsResponseV
import classified.WebPClassifiedDetailsModel
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loading happens at most once per instance: whichever of onViewCreated or setUserVisibleHint
 * first finds the fragment visible sets dataLoaded and calls fetchDeals.
 */
class ClassifiedDealManageFragment : Fragment() {

    /**
     * Assigned only in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private lateinit var emptyView: LinearLayout

    private lateinit var sessionManager: AppPrefs
    /**
     * Wraps the same deals list instance, so changing deals and then calling a notify method is
     * what updates the screen.
     */
    lateinit var dealAdapter: ClassifiedDealAdapter2

    private var userId: Int = 0
    private var dataLoaded = false
    /**
     * Set to true by the scroll listener before it enqueues a page, and it blocks further page
     * requests while true. Nothing in this class sets it back to false.
     */
    var loadingMore = false

    /**
     * Sent as orderType in every request; it stays 0 unless a caller sets it before loading
     * starts.
     */
    var categoryId = 0
    private val DEFAULT_OFFSET = 0
    /**
     * Stays 0 until a non-empty first page arrives, and while it is 0 the check currentOffset <
     * totalCount blocks paging.
     */
    private var totalCount = 0
    /**
     * Index of the next page to request; fetchDeals sets it to 20 before the first response
     * arrives.
     */
    var currentOffset = 0

    private lateinit var layoutManagerGrid: LinearLayoutManager
    val deals = ArrayList<WebPClassifiedDetailsModel>()
    private lateinit var newCategoryWiseInterface: NewCategoryWiseProductInterface
    /**
     * Example: with 40 items loaded, a page is requested once the last visible position reaches
     * 35, because 40 <= 35 + 5.
     */
    private val preloadThreshold = 5 // preload when 5 items left

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_classified_deal_manage_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.flash_categoryWise_recyclerView)
        shimmerFrameLayout = view.findViewById(R.id.flash_categoryWise_shimmer)
        emptyView = view.findViewById(R.id.classified_deal_manage_empty_view)

        newCategoryWiseInterface = RetrofitSingleton.getRetrofit(mContext, "apiBase")
            .create(NewCategoryWiseProductInterface::class.java)

        sessionManager = AppPrefs.getInstance(mContext)
        userId = sessionManager.getUserId()

        // Receives the deals list itself, not a copy made here, so the fragment and the adapter
        // share one list.
        dealAdapter = ClassifiedDealAdapter2(mContext, deals)
        layoutManagerGrid = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManagerGrid
        recyclerView.adapter = dealAdapter

        dealAdapter.listener = object : ClassifiedDealAdapter2.OnItemClickListener {
            override fun onItemDelete(v: View?, i: Int, model: WebPClassifiedDetailsModel?, deletingCases: Int) {

                val dialog1 = Dialog(mContext, R.style.MyAlertDialogTheme)

                // dialogIssue 0 means no reason yet, 1 to 5 mean a preset button and 6 means typed
                // text. The click lambdas capture these, and each delete tap builds a new dialog
                // with fresh state.
                var dataIssue = ""
                var dialogIssue = 0
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog1.setContentView(R.layout.dialog_classified_delete_layout)

                val yes = dialog1.findViewById<Button>(R.id.dialog_classified_yes_btn)
                val no = dialog1.findViewById<Button>(R.id.dialog_classified_no_btn)
                val select_layout = dialog1.findViewById<ConstraintLayout>(R.id.dialog_classified_issue_layout)

                val submit_btn = dialog1.findViewById<Button>(R.id.dialog_classified_submit_btn)

                val text1 = dialog1.findViewById<Button>(R.id.dialog_classified_btn1)
                val text2 = dialog1.findViewById<Button>(R.id.dialog_classified_btn2)
                val text3 = dialog1.findViewById<Button>(R.id.dialog_classified_btn3)
                val text4 = dialog1.findViewById<Button>(R.id.dialog_classified_btn4)
                val text5 = dialog1.findViewById<Button>(R.id.dialog_classified_btn5)
                val issueEt = dialog1.findViewById<EditText>(R.id.dialog_classified_issue_et)


                // Confirming does not close the deal yet; it reveals the reason picker and the
                // cancel button, so submitting is a second step.
                yes.OnOnce {

                    select_layout.visibility = View.VISIBLE
                    no.visibility = View.VISIBLE
                    yes.visibility = View.GONE
                }

                // Resets the visibility it changed, then dismisses the dialog.
                no.OnOnce {


                    select_layout.visibility = View.GONE
                    no.visibility = View.GONE
                    yes.visibility = View.VISIBLE

                    dialog1.dismiss()

                }


                // Each preset button selects only itself and stores its own label as the reason.
                // It also clears the typed text, so old text cannot override the choice at submit.
                text1.OnOnce {
                    dataIssue = text1.text.toString()

                    text1.isSelected = true
                    text2.isSelected = false
                    text3.isSelected = false
                    text4.isSelected = false
                    text5.isSelected = false

                    issueEt.setText("")
                    dialogIssue = 1
                }
                text2.OnOnce {
                    val q1 = text2.text.toString()
                    dataIssue = q1
                    text1.isSelected = false
                    text2.isSelected = true
                    text3.isSelected = false
                    text4.isSelected = false
                    text5.isSelected = false
                    issueEt.setText("")
                    dialogIssue = 2
                }
                text3.OnOnce {
                    dataIssue = text3.text.toString()

                    text1.isSelected = false
                    text2.isSelected = false
                    text3.isSelected = true
                    text4.isSelected = false
                    text5.isSelected = false
                    issueEt.setText("")
                    dialogIssue = 3
                }
                text4.OnOnce {

                    dataIssue = text4.text.toString()

                    text1.isSelected = false
                    text2.isSelected = false
                    text3.isSelected = false
                    text4.isSelected = true
                    text5.isSelected = false
                    issueEt.setText("")
                    dialogIssue = 4
                }
                text5.OnOnce {
                    dataIssue=text5.text.toString()

                    text1.isSelected = false
                    text2.isSelected = false
                    text3.isSelected = false
                    text4.isSelected = false
                    text5.isSelected = true
                    issueEt.setText("")
                    dialogIssue = 5
                }


                // Example: tapping button 3 and then typing "sold" sends "sold" with dialogIssue
                // 6. Choosing nothing and typing nothing leaves dialogIssue at 0 and falls to the
                // else branch.
                submit_btn.OnOnce {

                    // a typed reason takes precedence over the selected option
                    if (issueEt.text!!.isNotEmpty()) {
                        dataIssue = issueEt.text.toString().trim()
                        dialogIssue = 6
                    }

                    when (dialogIssue) {

                        -1, 1, 2, 3, 4, 5, 6 -> {
                            // Requires the adapter to pass a non-null model; a null model throws
                            // NullPointerException here.
                            closeClassifiedDeal(model!!, dataIssue)

                            dialogIssue = 0
                            dialog1.dismiss()
                        }
                        else -> {
                            dialog1.dismiss()
                            // The dialog is dismissed before the alert shows, so the user has to
                            // tap delete again and gets a fresh dialog.
                            showAlertDialog(getString(R.string.important_info), getString(R.string.select_delete_option))
                        }
                    }


                }


                dialog1.show()

            }

            override fun onItemClick(v: View?, pos: Int) {}
        }

        // Initial data load
        if (userVisibleHint && dataLoaded.not()) {
            dataLoaded = true
            fetchDeals()
        }

        // Preload scroll listener
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls and layout passes with dy of 0 never trigger paging.
                if (dy > 0) { // scrolling down only
                    val totalItemCount = layoutManagerGrid.itemCount
                    val lastVisiblePos = layoutManagerGrid.findLastVisibleItemPosition()

                    if (!loadingMore && totalItemCount <= (lastVisiblePos + preloadThreshold)) {
                        if (currentOffset < totalCount) {
                            loadingMore = true
                            // The page size of 20 matches the step fetchDeals adds to
                            // currentOffset for the first page.
                            val request = ClassifiedDetailsRequest(userId, categoryId, currentOffset, 20)

                            // The callback gets the fragment, so it can reach deals,
                            // currentOffset, totalCount and loadingMore.
                            newCategoryWiseInterface.getClassifiedDeals(request)
                                .enqueue(ClassifiedPaginationCallback(this@ClassifiedDealManageFragment, 20))
                        }
                    }
                }
            }
        })
    }

    /**
     * The isResumed check makes sure onViewCreated has already set the views and the adapter that
     * fetchDeals uses.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed && dataLoaded.not()) {
            dataLoaded = true
            fetchDeals()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        activity?.let {
        }
    }




    /**
     * Clears the list and starts the shimmer, then sets currentOffset to 20 before the request
     * goes out. The next page request therefore starts at index 20 even if this first one fails.
     */
    fun fetchDeals() {



        deals.clear()
        dealAdapter.notifyDataSetChanged()
        shimmerFrameLayout.visibility = View.VISIBLE
        shimmerFrameLayout.startShimmer()
        currentOffset = DEFAULT_OFFSET+20

        // Initial fetch with pageSize=20
        val request = ClassifiedDetailsRequest(
            customerId = userId, orderType = categoryId, index = DEFAULT_OFFSET, count = 20
        )
        logData("fetchClassifiedDeal $request")
        newCategoryWiseInterface.getClassifiedDeals(request)
            .enqueue(object : Callback<ApiResponse<ClassifiedDetailsResponseV>> {

                override fun onResponse(
                    call: Call<ApiResponse<ClassifiedDetailsResponseV>>?,
                    response: Response<ApiResponse<ClassifiedDetailsResponseV>>?
                ) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE


                   logData(
                        "fetchClassifiedDeal onResponse ${response?.raw()?.code} ${response?.raw()?.message}"
                    )

                    // If the fragment is no longer added, the response is ignored after the
                    // shimmer has already been stopped.
                    if (response != null && response.isSuccessful && response.body() != null && isAdded) {


                        val list = response.body()?.data?.classifiedDetailsModel
                        // An empty first page shows the empty view and returns before totalCount
                        // is set, so paging never starts.
                        if (list.isNullOrEmpty()) {
                            // show Empty Layout
                            if (emptyView.visibility == View.GONE) {
                                emptyView.visibility = View.VISIBLE
                            }
                            return
                        }
                        // Example: when the server sends no totalCount, it becomes 20. With
                        // currentOffset at 20, the check 20 < 20 is false, so no further pages are
                        // requested.
                        totalCount = response.body()?.data?.totalCount ?: 20
                        // Initial items (replace is OK here)
                        deals.clear()
                        deals.addAll(response.body()!!.data!!.classifiedDetailsModel!!)
                        dealAdapter.notifyDataSetChanged()
                    }
                }

                // On failure the list stays empty and the empty view is not shown. dataLoaded is
                // still true, so visibility changes do not retry the load.
                override fun onFailure(
                    call: Call<ApiResponse<ClassifiedDetailsResponseV>>?,
                    t: Throwable?
                ) {
                   logData("fetchClassifiedDeal onFailure ${t?.message}")
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }
            })

    }


    /**
     * Sends the deal's classifiedId with the "IsClosed" field set to 1 and the reason text. The
     * progress dialog cannot be cancelled and nothing here dismisses it, so closing it is left to
     * ProductCountCallback.
     */
    fun closeClassifiedDeal(model: WebPClassifiedDetailsModel, message:String) {

       val progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8")
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.show()
        val req = ClassifiedDealDelete(model.classifiedId, "IsClosed", 1,message)
        newCategoryWiseInterface.closeDeal(req)
                .enqueue(ProductCountCallback(this, progressDialog))



    }

    /**
     * Passing null as the OK listener means the button only dismisses the alert.
     */
    private fun showAlertDialog(title: String, message: String) {
        AlertDialog.Builder(mContext)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
