/*
 * On click, saves the deal screen's state, then stacks a review editor for the current deal over
 * it in the home container.
 */
package app.dealdetails

import android.view.View
import com.belrirex.app.android.R

class OpenReviewEditorClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.saveDealState()

        val blogFragTag = ReviewEditorFragment::class.java.name
        // The title and image url are asserted non-null, so a null value throws before the editor
        // is built.
        val reviewEditorFragment = ReviewEditorFragment.newInstance(
            fragment.dealId, fragment.dealTitle!!, fragment.dealImageUrl!!
        )

        // The editor is added on top, and the back stack entry is named after the editor's class.
        // A detached fragment skips the transaction.
        fragment.activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.containerHome, reviewEditorFragment, blogFragTag)
            ?.addToBackStack(blogFragTag)
            ?.commit()
    }
}
