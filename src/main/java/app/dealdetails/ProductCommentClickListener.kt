/*
 * On tap, closes the fragment's popups and adds a ProductCommentFragment for the same dealId into
 * containerHome. The transaction goes on the back stack under its class name, so Back removes it
 * again.
 */
package app.dealdetails

import android.view.View
import com.belrirex.app.android.R
import com.belrirex.app.android.product_comment.ProductCommentFragment

class ProductCommentClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.dismissPopups()

        val tag = ProductCommentFragment::class.java.name
        val productCommentFragment = ProductCommentFragment().apply {
            dealId = fragment.dealId
        }

        // If the fragment is detached, activity is null and the safe calls skip the transaction
        // without error.
        fragment.activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(R.id.containerHome, productCommentFragment, tag)
            addToBackStack(tag)
            commit()
        }
    }
}
