/*
 * Closes the rating dialog and opens the app's store listing.
 */
package app.home.adapter2

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.belrirex.app.android.home.page_home.HomeNewFragment

class RateAppClickListener(
    private val fragment: HomeNewFragment,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        // The market URI needs an installed app that handles it. Without one,
        // ActivityNotFoundException is thrown and the same listing opens as a web page instead,
        // and an exception from that second launch propagates.
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.shopping.mobile")
            )
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val fallbackIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.shopping.mobile")
            )
            fragment.startActivity(fallbackIntent)
        }
    }
}
