/*
 * Lets the user rate and review a deal and upload the result. newInstance stores the deal id,
 * title and image URL in the arguments, onCreate reads them back, and onAttach keeps the context.
 * onViewCreated then sets up the toolbar, shows the title and image, and wires Cancel and Post.
 * Post sends the rating, the review text and the customer id from AppPrefs as text/plain parts
 * through ProductRatingApi.setRatingMinimal, and ReviewUploadCallback receives the fragment and
 * the progress dialog.
 */
package app.dealdetails

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics.AppPrefs
import app.data.RetrofitSingleton
import app.network.api.ProductRatingApi
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ReviewEditorFragment : Fragment() {
    /**
     * Starts empty, and getString with an empty default keeps it non-null when an argument is
     * missing.
     */
    private var imageUrl: String = ""
    private var dealTitle: String = ""
    private lateinit var ratingBar: AppCompatRatingBar
    private lateinit var reviewEditText: TextInputEditText
    /**
     * Bundle.getInt gives 0 when "dealId" is absent, so a fragment built without newInstance posts
     * product id "0".
     */
    private var productId = 0
    private lateinit var sessionManager: AppPrefs
    /**
     * Stays -1 until onViewCreated reads it from AppPrefs, and is sent as-is in the customer part.
     */
    private var customerId = -1
    /**
     * Set in onAttach; it is read in onViewCreated, which runs after attach, so it is initialised
     * by then.
     */
    lateinit var mContext: Context

    companion object {
        /**
         * These keys must match the ones onCreate reads, or the fields keep their defaults.
         */
        fun newInstance(dealId: Int, dealTitle: String, imageUrl: String): ReviewEditorFragment =
            ReviewEditorFragment().also {
                it.arguments = bundleOf("dealId" to dealId, "dealTitle" to dealTitle, "imageUrl" to imageUrl)
            }
    }

    // What newInstance was given, kept in the arguments so that a fragment the system recreates has it too
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            productId = it.getInt("dealId")
            dealTitle = it.getString("dealTitle", "")
            imageUrl = it.getString("imageUrl", "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_review_editor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.review_editor_toolbar)
        (activity as HomeActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as HomeActivity).supportActionBar
        // supportActionBar is nullable, so the up arrow and title are enabled only when a bar is
        // present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
        ratingBar = view.findViewById(R.id.review_editor_RatingBar)
        reviewEditText = view.findViewById(R.id.review_editor_blog_title_edit)
        sessionManager=AppPrefs(mContext)
        customerId = sessionManager.getUserId()
        val reviewEditorDealTitle = view.findViewById<TextView>(R.id.review_editor_deal_title)
        reviewEditorDealTitle.text = dealTitle
        val reviewEditorDealImage = view.findViewById<ImageView>(R.id.review_editor_deal_image)
        // The placeholder is shown in the image view while the deal image loads.
        Glide.with(mContext)
            .load(imageUrl)
            .apply(RequestOptions()
                .placeholder(R.drawable.ad_placeholder_220))
            .into(reviewEditorDealImage)
        val cancel = view.findViewById<TextView>(R.id.review_editor_cancel)
        // Cancel only triggers the activity's back handling, so nothing is sent.
        cancel.setOnClickListener { (activity as HomeActivity).onBackPressed() }

        val post = view.findViewById<TextView>(R.id.review_editor_post)
        post.setOnClickListener {
            val reviewText = reviewEditText.text.toString()
            val rating = ratingBar.rating
            // RatingBar reports 0 when no star is chosen. Any positive value, for example 3.5, is
            // sent as "3.5" through Float.toString. Empty review text is still allowed.
            if (rating > 0f) {
                val mediaType = "multipart/form-data".toMediaTypeOrNull()
                val textType = "text/plain".toMediaTypeOrNull()
                val customer_idPart = customerId.toString().toRequestBody(textType)
                val productIdPart = productId.toString().toRequestBody(textType)
                val productTypePart = "Product".toRequestBody(textType)
                val customerTypePart = "Customer".toRequestBody(textType)
                val ratingValuePart = rating.toString().toRequestBody(textType)
                val blog_descriptionPart = reviewText.toRequestBody(textType)
                val postTypePart = "android".toRequestBody(textType)
                val createUserPart = "customer".toRequestBody(textType)
                val reviewTextPart = "review".toRequestBody(textType)
                // The dialog is indeterminate and not cancelable, so the user cannot close it; it
                // is passed to the callback together with this fragment.
                val currentDialog = ProgressDialog.show(mContext, "", "অনুগ্রহ করে অপেক্ষা করুন", true, false)

                // The call is enqueued, so it runs off the main thread, and its result is handled
                // only by ReviewUploadCallback.
                RetrofitSingleton.getRetrofit(mContext, "imageUploadBase")
                    .create(ProductRatingApi::class.java)
                    .setRatingMinimal(
                        customer_idPart,
                        productIdPart,
                        productTypePart,
                        customerTypePart,
                        ratingValuePart,
                        blog_descriptionPart,
                        postTypePart,
                        createUserPart,
                        reviewTextPart
                    )
                    .enqueue(ReviewUploadCallback(this, currentDialog))
            } else {
                // With no rating chosen, a short toast is shown and no request is made.
                Toast.makeText(mContext, "রেটিং দিন", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
