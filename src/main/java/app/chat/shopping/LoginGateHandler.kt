/*
 * Handles a tapped deal by opening checkout for a signed-in session. Otherwise it stores the deal
 * on the fragment and starts sign-in with the fragment's request code. The position is ignored.
 */
package app.chat.shopping

import android.content.Intent

import app.remote.model.DealItem

import com.belrirex.app.android.authentication.SignInNewActivity

class LoginGateHandler(
    private val owner: VideoFragment,
) : (DealItem, Int) -> Unit {
    override fun invoke(model: DealItem, position: Int) {
        if (owner.sessionManager.isLoggedIn()) {
            owner.openCheckout(model)
        } else {
            owner.pendingDeal = model
            val intent = Intent(owner.requireContext(), SignInNewActivity::class.java)
            owner.requireActivity().startActivityForResult(intent, owner.requestCode)
        }
    }
}
