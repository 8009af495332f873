/*
 * On click, saves the deal screen's state, then stacks a blog editor for the current deal over it
 * in the home container.
 */
package app.dealdetails

import android.view.View
import com.belrirex.app.android.R

class OpenBlogEditorClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.saveDealState()

        val blogFragTag = BlogEditorFragment::class.java.name
        // The deal title and image url are asserted non-null, so a missing value throws before any
        // transaction starts.
        val blogEditorFragment = BlogEditorFragment.newInstance(
            fragment.dealId, fragment.dealTitle!!, fragment.dealImageUrl!!
        )

        // The editor is added rather than replaced, so the deal fragment stays underneath. The
        // class name serves as both tag and back stack name, and the chain does nothing when no
        // activity is attached.
        fragment.activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.containerHome, blogEditorFragment, blogFragTag)
            ?.addToBackStack(blogFragTag)
            ?.commit()
    }
}
