/*
 * Opens the system app-details settings screen for this app when a dialog button is pressed. It
 * uses the given fragment both to read the package name and to start the activity. The screen
 * opens in a new task and is left out of history and recents.
 */
package app.category.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class SettingsClickListener (fragment: ShebaCategoryFragment) : DialogInterface.OnClickListener {
    private val mFragment: ShebaCategoryFragment = fragment
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The data URI has the form package:<name>. This is how the details screen knows which app
        // to show.
        intent.data = Uri.parse("package:" + mFragment.mActivity.getPackageName())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        mFragment.startActivity(intent)
    }
}
