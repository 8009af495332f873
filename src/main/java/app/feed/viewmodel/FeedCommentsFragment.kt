package app.feed.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import app.feed.model.FeedDataModel
import app.network.api.FeedApi
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.fragment_feed_comments.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("SetTextI18n")
class FeedCommentsFragment : f.j.a.e.h.e()
{
    lateinit var parentLayout: LinearLayout
    private lateinit var backButton: ImageView
    private lateinit var postAnswerButton: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var commentsProgressBar: ProgressBar
    private lateinit var tvTotalComments: TextView
    lateinit var feedApi: FeedApi
    lateinit var bundle: Bundle
    private lateinit var commentAdapter: CommentsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    var blogType                                            = 0
    var blogId                                              = 0
    private var commentsCount                               = 0
    private var adapterPosition                             = 0
    private var shopName                                    = ""
    private var title                                       = ""
    private var profileImage                                = ""
    private val SIGN_IN_REQUEST_CODE                        = 10
    private val loadMoreItemThreshold                       = 6
    private lateinit var answer: String
    private var isLoading                                   = false
    var feedIndex                                           = 0

    companion object
    {
        @JvmField
        val TAG: String = FeedCommentsFragment::class.java.name
    }

    private var commentCountListener: CommentCountListener?     = null

    interface CommentCountListener
    {
        fun onCommentCountChanged(commentsCount: Int, adapterPosition: Int)
    }

    fun setCommentCountListener(listener: CommentCountListener)
    {
        this.commentCountListener = listener
    }

    override fun P0()
    {
        super.P0()
        (this.q0 as f.j.a.e.h.d?)?.setCanceledOnTouchOutside(false)

        val sheet = (this.q0 as f.j.a.e.h.d?)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (sheet != null)
        {
            val behavior = BottomSheetBehavior.G(sheet)
            behavior.L(BottomSheetBehavior.STATE_EXPANDED)

            // Peek height is set from a background thread once the layout height is known
            f.j.a.e.b.b.r2(false, false, null, null, 0, {
                N()?.runOnUiThread(ExpandSheetRunnable(this, sheet))
            }, 31)
            BottomSheetBehavior.G(sheet).let { bottomSheetBehavior ->
                bottomSheetBehavior.w = true
                bottomSheetBehavior.J(false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun n0(savedInstanceState: Bundle?)
    {
        super.n0(savedInstanceState)
        blogType        = bundle.getInt("blogType", 0)
        blogId          = bundle.getInt("blogId", 0)
        commentsCount   = bundle.getInt("commentsCount", 0)
        adapterPosition = bundle.getInt("adapterPosition", 0)
        shopName        = bundle.getString("shopName", "")
        title           = bundle.getString("title", "")
        profileImage    = bundle.getString("profileImage", "")

        tvTotalComments.text            = "সবগুলো মন্তব্য (${PriceFormatter.format(commentsCount, true)})"
        feedApi                         = RetrofitSingleton.getRetrofit(N(), "apiBase")
            .create(FeedApi::class.java)
        backButton.setOnClickListener()     { t1() }
        val prefs                       = AppPrefs(b1())
        feedIndex                       = prefs.getUserId()
        commentAdapter                  = CommentsAdapter()
        layoutManager                   = LinearLayoutManager(b1(), RecyclerView.VERTICAL, false)
        recyclerView.layoutManager      = layoutManager
        recyclerView.adapter            = commentAdapter

        loadComments(0, 20)

        postAnswerButton.setOnClickListener()
        {
                val commentText = edit_answer.text.toString().trim()

                if (commentText.isEmpty())
                {
                    Q()?.let {
                        RetrofitSingleton.showToast(it, "আপনার মন্তব্য লিখুন") }
                    return@setOnClickListener
                }

                answer = commentText
                if (prefs.isLoggedIn())
                {
                    postComment(answer, feedIndex)
                }
                else
                {
                    Q()?.let {
                        RetrofitSingleton.showToast(it, "পোস্টে মন্তব্য করতে লগইন করুন") }
                    Intent(N(), SignInNewActivity::class.java).apply {
                        r1(this, SIGN_IN_REQUEST_CODE)
                    }
                }
        }

        recyclerView.i(object : RecyclerView.r()
        {
            override fun b(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                if (dy > 0)
                {
                    val visibleItemCount   = recyclerView.layoutManager?.I() ?: 0
                    val lastVisibleItem    = (recyclerView.layoutManager as LinearLayoutManager)
                        .l1()

                    h0.a.a.d.a("onScrolled ${ !isLoading } ${visibleItemCount} <= ${ lastVisibleItem + 5}")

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
        f.e.a.c.f(b1())
            .v(profileImage)
            .b((f.c.b.a.a.d(R.drawable.ic_merchant_vec) as f.e.a.p.g)
                .k(R.drawable.ic_merchant_vec)
                .e())
            .S(cmntProfileIv)
    }

    override fun o0(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.o0(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == SIGN_IN_REQUEST_CODE)
        {
            val prefs   = AppPrefs(b1())
            feedIndex   = prefs.getUserId()
            postComment(answer, feedIndex)
        }
    }

    override fun t0(savedInstanceState: Bundle?)
    {
        super.t0(savedInstanceState)
        x1(0, R.style.BottomSheetDialogTheme)
    }

    override fun x0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_feed_comments, container, false)
        parentLayout        = view.findViewById(R.id.parent)
        backButton          = view.findViewById(R.id.cross_btn)
        postAnswerButton    = view.findViewById(R.id.post_answer)
        recyclerView        = view.findViewById(R.id.rvFeedComments)
        commentsProgressBar = view.findViewById(R.id.commentsProgressBar)
        tvTotalComments     = view.findViewById(R.id.tvTotalComments)
        return view
    }

    override fun z0() {
        super.z0()
    }
    private fun postComment(commentText: String, userId: Int)
    {
        commentsProgressBar.visibility = View.VISIBLE
        postAnswerButton.isEnabled = false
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
                        if( response.body()?.data == 1 && h0() )
                        {
                            edit_answer.setText(null)
                            loadComments(0, 20)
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

    private fun loadComments(offset: Int, limit: Int)
    {
        commentsProgressBar.visibility = View.VISIBLE
        val callApi = if (blogType == 0) feedApi.getFeedCommentList(blogId, offset, limit)
            else feedApi.getFeedVsCommentList(blogId, offset, limit)
        callApi.enqueue(object : Callback<ApiResponse<List<FeedDataModel>>> {
                override fun onResponse(call: Call<ApiResponse<List<FeedDataModel>>>, response: Response<ApiResponse<List<FeedDataModel>>>)
                {
                    isLoading = false
                    commentsProgressBar.visibility = View.GONE
                    if (response.isSuccessful && response.body() != null && h0())
                    {
                            if ( response.body()?.data != null && response.body()?.data!!.isNotEmpty())
                            {
                                if ( offset > 0 )
                                {
                                    val startPosition   = commentAdapter.comments.size
                                    val itemCount       = response.body()?.data!!.size
                                    commentAdapter.comments.addAll(response.body()?.data!!)
                                        commentAdapter.a_4.d(
                                        startPosition,
                                        itemCount
                                    )
                                }
                                else
                                {
                                    commentAdapter.comments.clear()
                                    commentAdapter.comments.addAll(response.body()?.data!!)
                                    commentAdapter.a_4.b()
                                }
                            }
                            else
                            {
                                // No more comments to page in
                                isLoading = true
                            }
                    }
                }

                override fun onFailure(call: Call<ApiResponse<List<FeedDataModel>>>, t: Throwable)
                {
                    commentsProgressBar.visibility = View.GONE
                }
            })
    }

}
