/*
 * Shows the comments of one feed post in a bottom sheet and lets the user add one. newInstance
 * stores the arguments, and onCreateView binds the views. onActivityCreated then reads the
 * arguments, builds the FeedApi client and adapter, loads the first 20 comments, and wires the
 * post button and the paging scroll listener. loadComments fetches a page from one of two
 * endpoints chosen by blogType and either replaces or appends the adapter's list. postComment
 * submits the text and, on success, reloads the first page and reports the new count through
 * CommentCountListener.
 */
package app.feed.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.blog.BlogAnswerRequest
import app.checkout.coupon.ApiResponse
import app.data.RetrofitSingleton
import app.feed.action.CommentsAdapter
import app.feed.model.CustomerFeedAnswer
import app.remote.model.BlogCommentMainList
import app.network.api.FeedApi
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.concurrent.thread
import timber.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("SetTextI18n")
class FeedCommentsFragment : BottomSheetDialogFragment()
{
    /**
     * Read by ExpandSheetRunnable to size the sheet's peek height, so it is not private.
     */
    lateinit var parentLayout: LinearLayout
    private lateinit var backButton: ImageView
    private lateinit var postAnswerButton: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var commentsProgressBar: ProgressBar
    private lateinit var tvTotalComments: TextView
    private lateinit var edit_answer: EditText
    private lateinit var cmntShopName: TextView
    private lateinit var cmntTitlTv: TextView
    private lateinit var cmntProfileIv: ImageView
    lateinit var feedApi: FeedApi
    /**
     * Set by newInstance; onActivityCreated falls back to arguments when it was never set.
     */
    lateinit var bundle: Bundle
    private lateinit var commentAdapter: CommentsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * 0 selects the feed endpoints and any other value selects the "FeedVs" list endpoint. It also
     * changes which BlogAnswerRequest field carries blogId.
     */
    var blogType                                            = 0
    var blogId                                              = 0
    /**
     * Count passed in by the caller; shown in the header and used as the base for the count
     * reported after a successful post.
     */
    private var commentsCount                               = 0
    /**
     * Position of the post in the caller's feed adapter, passed back unchanged to
     * CommentCountListener.
     */
    private var adapterPosition                             = 0
    private var shopName                                    = ""
    private var title                                       = ""
    private var profileImage                                = ""
    private val SIGN_IN_REQUEST_CODE                        = 10
    /**
     * A new page is requested once the last visible row is within this many rows of the end of the
     * list.
     */
    private val loadMoreItemThreshold                       = 6
    /**
     * Holds the text typed before a sign-in detour so that onActivityResult can post it
     * afterwards.
     */
    private lateinit var answer: String
    /**
     * Blocks overlapping page requests from the scroll listener; it is also left true after an
     * empty page, which stops further scroll paging.
     */
    private var isLoading                                   = false
    /**
     * Despite the name, this holds the signed-in user's id from AppPrefs, which is sent as userId
     * when posting.
     */
    var feedIndex                                           = 0

    companion object
    {
        @JvmField
        val TAG: String = FeedCommentsFragment::class.java.name

        // Keeps the bundle both in the field and as the fragment arguments, so the values are
        // still there when the system recreates the fragment.
        fun newInstance(bundle: Bundle): FeedCommentsFragment = FeedCommentsFragment().also { it.bundle = bundle; it.arguments = bundle }
    }

    /**
     * Optional; when none is set, a successful post updates only this sheet.
     */
    private var commentCountListener: CommentCountListener?     = null

    interface CommentCountListener
    {
        fun onCommentCountChanged(commentsCount: Int, adapterPosition: Int)
    }

    fun setCommentCountListener(listener: CommentCountListener)
    {
        this.commentCountListener = listener
    }

    /**
     * Opens the sheet fully expanded and disables dismissal by touching outside, leaving the back
     * button's dismiss() as the in-sheet way to close it.
     */
    override fun onStart()
    {
        super.onStart()
        (this.dialog as BottomSheetDialog?)?.setCanceledOnTouchOutside(false)

        // design_bottom_sheet is the Material container view inside BottomSheetDialog; the null
        // check covers a missing dialog or view.
        val sheet = (this.dialog as BottomSheetDialog?)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (sheet != null)
        {
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            // Peek height is set from a background thread once the layout height is known
            thread {
                // runOnUiThread queues the runnable behind pending UI work, so the parent layout's
                // height is read after it has been measured. If the activity is gone, nothing
                // runs.
                activity?.runOnUiThread(ExpandSheetRunnable(this, sheet))
            }
            // With isHideable false, a downward drag cannot hide the sheet.
            BottomSheetBehavior.from(sheet).let { bottomSheetBehavior ->
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.isHideable = false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)
        // When the fragment is recreated without newInstance, only arguments survive. An absent
        // bundle gives every value its default of 0 or an empty string.
        if (!::bundle.isInitialized) bundle = arguments ?: Bundle()
        blogType        = bundle.getInt("blogType", 0)
        blogId          = bundle.getInt("blogId", 0)
        commentsCount   = bundle.getInt("commentsCount", 0)
        adapterPosition = bundle.getInt("adapterPosition", 0)
        shopName        = bundle.getString("shopName", "")
        title           = bundle.getString("title", "")
        profileImage    = bundle.getString("profileImage", "")

        // PriceFormatter formats the count shown in the header; the surrounding text is a fixed
        // label.
        tvTotalComments.text            = "সবগুলো মন্তব্য (${PriceFormatter.format(commentsCount, true)})"
        // feedApi must be created before loadComments and postComment, which both use it.
        feedApi                         = RetrofitSingleton.getRetrofit(requireContext(), "apiBase")
            .create(FeedApi::class.java)
        backButton.setOnClickListener()     { dismiss() }
        val prefs                       = AppPrefs(requireContext())
        feedIndex                       = prefs.getUserId()
        commentAdapter                  = CommentsAdapter()
        layoutManager                   = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.layoutManager      = layoutManager
        recyclerView.adapter            = commentAdapter

        // Offset 0 replaces whatever the adapter holds, and later pages start at the current item
        // count.
        loadComments(0, 20)

        postAnswerButton.setOnClickListener()
        {
                val commentText = edit_answer.text.toString().trim()

                // A blank or whitespace-only entry shows a toast and sends nothing.
                if (commentText.isEmpty())
                {
                    context?.let {
                        RetrofitSingleton.showToast(it, "আপনার মন্তব্য লিখুন") }
                    return@setOnClickListener
                }

                answer = commentText
                // A logged-out user is sent to SignInNewActivity; the text stays in answer and is
                // posted from onActivityResult once sign-in returns RESULT_OK.
                if (prefs.isLoggedIn())
                {
                    postComment(answer, feedIndex)
                }
                else
                {
                    context?.let {
                        RetrofitSingleton.showToast(it, "পোস্টে মন্তব্য করতে লগইন করুন") }
                    Intent(activity, SignInNewActivity::class.java).apply {
                        startActivityForResult(this, SIGN_IN_REQUEST_CODE)
                    }
                }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                // Only downward scrolls can trigger a load, so layout passes with dy of 0 do not.
                if (dy > 0)
                {
                    // This is the total number of adapter items, not only the visible ones, and it
                    // doubles as the next offset.
                    val visibleItemCount   = recyclerView.layoutManager?.itemCount ?: 0
                    val lastVisibleItem    = (recyclerView.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()

                    Timber.d("onScrolled ${ !isLoading } ${visibleItemCount} <= ${ lastVisibleItem + 5}")

                    // For example, with 20 items loaded and row 14 as the last visible row, 20 <=
                    // 14 + 6 holds, so offset 20 is requested. At row 13 the sum is 19 and nothing
                    // happens.
                    if (
                        !isLoading &&
                        visibleItemCount <= ( lastVisibleItem + loadMoreItemThreshold )
                    ) {
                        isLoading = true
                        loadComments(visibleItemCount, 20)
                    }
                }
            }
        })

        cmntShopName.text = shopName
        cmntTitlTv.text = title
        // The merchant icon is shown both while loading and when the image URL is empty or fails,
        // and the image is cropped to a circle.
        Glide.with(requireContext())
            .load(profileImage)
            .apply(RequestOptions().placeholder(R.drawable.ic_merchant_vec)
                .error(R.drawable.ic_merchant_vec)
                .circleCrop())
            .into(cmntProfileIv)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the code and the result are checked, so other results reaching this fragment are
        // ignored. The user id is re-read because it changes with the sign-in.
        if (resultCode == Activity.RESULT_OK && requestCode == SIGN_IN_REQUEST_CODE)
        {
            val prefs   = AppPrefs(requireContext())
            feedIndex   = prefs.getUserId()
            postComment(answer, feedIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style; the theme gives the sheet its look.
        setStyle(0, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All lateinit views are bound here, before onActivityCreated uses them; touching one
        // earlier throws UninitializedPropertyAccessException.
        val view = inflater.inflate(R.layout.fragment_feed_comments, container, false)
        parentLayout        = view.findViewById(R.id.parent)
        backButton          = view.findViewById(R.id.cross_btn)
        postAnswerButton    = view.findViewById(R.id.post_answer)
        recyclerView        = view.findViewById(R.id.rvFeedComments)
        commentsProgressBar = view.findViewById(R.id.commentsProgressBar)
        tvTotalComments     = view.findViewById(R.id.tvTotalComments)
        edit_answer         = view.findViewById(R.id.edit_answer)
        cmntShopName        = view.findViewById(R.id.cmntShopName)
        cmntTitlTv          = view.findViewById(R.id.cmntTitlTv)
        cmntProfileIv       = view.findViewById(R.id.cmntProfileIv)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Disabling the button until the call ends prevents a second submit of the same text while one
     * is pending.
     */
    private fun postComment(commentText: String, userId: Int)
    {
        commentsProgressBar.visibility = View.VISIBLE
        postAnswerButton.isEnabled = false
        // Both branches call submitFeedAnswer. For blogType 0, blogId goes in the first field;
        // otherwise it goes in the fifth field and the first is 0.
        val callApi = if (blogType == 0) feedApi.submitFeedAnswer(
            BlogAnswerRequest( blogId, userId, commentText, 0, 0)
        ) else feedApi.submitFeedAnswer(
            BlogAnswerRequest(0, userId, commentText, 0, blogId)
        )

        callApi.enqueue(object : Callback<CustomerFeedAnswer> {
                override fun onResponse( call: Call<CustomerFeedAnswer>, response: Response<CustomerFeedAnswer>)
                {
                    commentsProgressBar.visibility = View.GONE
                    postAnswerButton.isEnabled = true
                    if (response.isSuccessful && response.body() != null)
                    {
                        // Only a body with data equal to 1 counts as posted. The fragment must
                        // still be added because the views and listener belong to a live sheet.
                        if( response.body()?.data == 1 && isAdded )
                        {
                            edit_answer.setText(null)
                            loadComments(0, 20)
                            // The reported count is the opening count plus one, since
                            // commentsCount itself is not changed here.
                            commentCountListener?.onCommentCountChanged(commentsCount + 1, adapterPosition)
                        }

                    }
                }

                override fun onFailure(call: Call<CustomerFeedAnswer>, t: Throwable)
                {
                    commentsProgressBar.visibility = View.GONE
                    postAnswerButton.isEnabled = true
                }
            })
    }

    /**
     * The callbacks run on the main thread, so they can touch the adapter and views directly.
     */
    private fun loadComments(offset: Int, limit: Int)
    {
        commentsProgressBar.visibility = View.VISIBLE
        val callApi = if (blogType == 0) feedApi.getFeedCommentList(blogId, offset, limit)
            else feedApi.getFeedVsCommentList(blogId, offset, limit)
        callApi.enqueue(object : Callback<ApiResponse<List<BlogCommentMainList>>> {
                override fun onResponse(call: Call<ApiResponse<List<BlogCommentMainList>>>, response: Response<ApiResponse<List<BlogCommentMainList>>>)
                {
                    // The flag is reset before the checks, so a failed or rejected response lets
                    // the next scroll try again.
                    isLoading = false
                    commentsProgressBar.visibility = View.GONE
                    if (response.isSuccessful && response.body() != null && isAdded)
                    {
                            if ( response.body()?.data != null && response.body()?.data!!.isNotEmpty())
                            {
                                // Offset 0 replaces the list and redraws everything. For example,
                                // 20 existing comments and a page of 20 at offset 20 append the
                                // new ones as an insert at positions 20 to 39.
                                if ( offset > 0 )
                                {
                                    val startPosition   = commentAdapter.comments.size
                                    val itemCount       = response.body()?.data!!.size
                                    commentAdapter.comments.addAll(response.body()?.data!!)
                                        commentAdapter.notifyItemRangeInserted(
                                        startPosition,
                                        itemCount
                                    )
                                }
                                else
                                {
                                    commentAdapter.comments.clear()
                                    commentAdapter.comments.addAll(response.body()?.data!!)
                                    commentAdapter.notifyDataSetChanged()
                                }
                            }
                            else
                            {
                                // No more comments to page in
                                isLoading = true
                            }
                    }
                }

                // A network failure leaves the list as it is and re-allows paging.
                override fun onFailure(call: Call<ApiResponse<List<BlogCommentMainList>>>, t: Throwable)
                {
                    isLoading = false
                    commentsProgressBar.visibility = View.GONE
                }
            })
    }

}
