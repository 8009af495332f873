/*
 * Bottom sheet that shows a service's title, description and image. Callers set the three public
 * properties before the sheet's view is created. onViewCreated reads them once, so later changes
 * to the properties do not reach the views already shown.
 */
package app.booking.selectedservices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ServiceDetailsSheet : BottomSheetDialogFragment() {

    var serviceTitle: String? = null
    var serviceDescription: String? = null
    var imageUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_service_details_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.service_details_sheet_title).text = serviceTitle
        view.findViewById<TextView>(R.id.service_details_sheet_description).text = serviceDescription
        val image = view.findViewById<ImageView>(R.id.service_details_sheet_image)
        // The placeholder is shown while the image loads. With a null imageUrl it stays shown,
        // because no fallback or error drawable is set.
        Glide.with(image.context)
            .load(imageUrl)
            .apply(RequestOptions().placeholder(R.drawable.ad_placeholder_220))
            .into(image)
        view.findViewById<ImageView>(R.id.service_details_sheet_close).setOnClickListener { dismiss() }
    }
}
