/*
 * Checks an update's install status and, once it has finished downloading, asks the activity's
 * update manager to install it by calling completeUpdate.
 */
package app.checkout.web

import com.belrirex.app.android.home.HomeActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.tasks.OnSuccessListener

class AppUpdateInstallListener(private val activity: HomeActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.appUpdateManager.completeUpdate()
        }
    }
}
