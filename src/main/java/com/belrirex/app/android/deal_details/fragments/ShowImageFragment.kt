/*
 * Shows one image from a list of URLs, using Glide to display a thumbnail while the full image
 * loads. The host sets thumbnailUrls, imageUrls and position before the view exists. onCreateView
 * inflates the layout and binds imageView with ButterKnife, and onViewCreated then loads the entry
 * at position from each list. Nothing is loaded unless both lists are non-null.
 */
package com.belrirex.app.android.deal_details.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber

class ShowImageFragment : Fragment() {

    @BindView(R.id.imageView_android)
    lateinit var imageView: ImageView
    /**
     * These lists are read only in onViewCreated, so they must be assigned before the fragment's
     * view is created.
     */
    var thumbnailUrls: List<String>? = null
    var imageUrls: List<String>? = null
    var position = 0
    /**
     * Used only in the debug log below.
     */
    var totalCount = 0

    /**
     * The same drawable serves as both placeholder and error image, for the thumbnail and for the
     * full request.
     */
    private val requestOptions: RequestOptions = RequestOptions()
        .placeholder(R.drawable.ad_placeholder_220)
        .error(R.drawable.ad_placeholder_220)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d(
            "ShowImageFragment position "
                    + position + " totalCount "
                    + totalCount + " " + thumbnailUrls
                    + " " + imageUrls, *arrayOfNulls<Any>(0)
        )
        if (thumbnailUrls != null && imageUrls != null) {
            var thumbnailRequest: RequestBuilder<Drawable>? = null
            // The bounds check means that with three URLs (lastIndex 2), position 2 loads and
            // position 3 is skipped, leaving thumbnailRequest null.
            if (!thumbnailUrls!!.isEmpty() && position >= 0 && thumbnailUrls!!.lastIndex >= position) {
                val thumbnailImage = thumbnailUrls!![position]
                thumbnailRequest = Glide.with(requireContext())
                    .load(thumbnailImage)
                    .apply(requestOptions)
            }
            // If imageUrls has no entry at position, nothing is loaded, even when a thumbnail
            // request was built.
            if (!imageUrls!!.isEmpty() && position >= 0 && imageUrls!!.lastIndex >= position) {
                val image = imageUrls!![position]
                val requestBuilder = Glide.with(requireContext())
                    .load(image)
                // Attaching the thumbnail request lets Glide show the smaller image until the full
                // one arrives.
                val builderThumb = requestBuilder.thumbnail(thumbnailRequest)
                    .apply(requestOptions)
                builderThumb
                    .into(imageView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.single_image_fragment,
            container,
            false
        )
        // Binding must happen here, before onViewCreated reads the lateinit imageView, which would
        // throw if accessed unbound.
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onStart() {
        super.onStart()
    }
}
