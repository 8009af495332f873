/*
 * Starts checkout for a signed-in user. Otherwise it opens SignInNewActivity for a result, so the
 * sign-in outcome comes back to this fragment under fragment.requestCode and checkout does not
 * start directly.
 */
package app.shopcart

import android.content.Intent
import android.view.View
import com.belrirex.app.android.authentication.SignInNewActivity

/**
 * CheckoutClickListener - Handles checkout button click with login validation
 */
class CheckoutClickListener(private val fragment: ShopCartFragment) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val sessionManager = fragment.sessionManager
        if (sessionManager.isLoggedIn()) {
            fragment.proceedToCheckout()
        } else {
            val loginIntent = Intent(fragment.requireContext(), SignInNewActivity::class.java)
            val activityRequestCode = fragment.requestCode
            fragment.startActivityForResult(loginIntent, activityRequestCode)
        }
    }
}
