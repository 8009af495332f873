package app.ui.loading

import android.view.View
import com.belrirex.app.android.activities.LoadingActivity

/** The retry button of the loading screen: asks for the app config again. */
class RetryClickListener(private val activity: LoadingActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.retryLoadingBtn.visibility = View.GONE
        activity.fetchAppConfig()
    }
}
