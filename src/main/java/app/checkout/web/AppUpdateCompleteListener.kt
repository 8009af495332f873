/*
 * Receives the Play Core update check result and, only when an update is available and the
 * flexible type is allowed, starts the flexible update flow from the home activity, tagged with a
 * request code the activity can match in its result callback.
 */
package app.checkout.web

import com.belrirex.app.android.home.HomeActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener

class AppUpdateCompleteListener(private val activity: HomeActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        // Both checks are needed, since an update can exist while the flexible flow is not allowed
        // for it.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            activity.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE
            )
        }
    }

    companion object {
        /**
         * Passed to startUpdateFlowForResult so the activity can recognise this flow's result.
         */
        const val UPDATE_REQUEST_CODE = 530
    }
}
