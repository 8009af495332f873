package com.belrirex.app.android.ui.video_shopping.create_catalog

// Stand-in: the first commit holds only the caller of this screen (ResellLandingFragment's
// "create a video catalog" card) and no endpoint for it, so it shows its toolbar and goes back.
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrirex.app.android.R

class CreateVideoCatalogFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_custom_toolbar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.customToolbarTitleTV).text = "ভিডিও ক্যাটালগ তৈরী করুন"
        view.findViewById<ImageView>(R.id.customToolbarBackBtn).setOnClickListener { activity?.onBackPressed() }
    }

    companion object {
        val tag: String = CreateVideoCatalogFragment::class.java.name
    }
}
