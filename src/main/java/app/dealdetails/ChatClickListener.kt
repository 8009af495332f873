/*
 * Handles taps on the deal screen's chat control. A signed-out user is sent to sign-in with the
 * fragment's signInRequestCode, so the fragment's own result handling decides what happens next. A
 * signed-in user opens the one-to-one chat only when merchantProId is non-zero. Every tap logs a
 * "Chat" event, whichever branch ran.
 */
package app.dealdetails

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity
import com.facebook.FacebookSdk

class ChatClickListener(private val fragment: DealDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!fragment.sessionManager.isLoggedIn()) {
            val intent = Intent(fragment.activity, SignInNewActivity::class.java)
            fragment.startActivityForResult(intent, fragment.signInRequestCode)
        } else {

            // When merchantProId is zero, no chat opens and no merchant-specific event is logged,
            // but the generic event below still fires.
            if (fragment.merchantProId != 0) {
                val i = Intent(fragment.activity, OTOChatActivity::class.java)
                i.putExtra("merchantProId", fragment.merchantProId.toString())
                i.putExtra("merchantName", fragment.merchantName)
                i.putExtra("roomName", fragment.roomName)
                // dealId and position are sent as strings while classified is sent as an Int, so
                // the receiver must read each one with the matching getter.
                i.putExtra("dealID", "" + fragment.dealId.toString())
                i.putExtra("merchantImgUrl", fragment.merchantImgUrl)
                i.putExtra(
                    "position",
                    0.toString()
                )
                i.putExtra("historyKey", "robinGray")
                i.putExtra("classified", 0)
                fragment.startActivity(i)

                AnalyticsTracker.logEvent(fragment.activity, "MerchantChat_" + fragment.merchantProId)
            }
        }
        AnalyticsTracker.logEvent(FacebookSdk.getApplicationContext(), "Chat")
    }
}
