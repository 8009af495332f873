/*
 * A function object that takes a fallback URL and opens it in the app's web view wrapper, labelled
 * Event, using the context from getAppContext.
 */
package app.home.adapter2

import com.belrirex.app.android.home.page_home.HomeNewFragment
import com.belrirex.app.android.utilities.BelriRexWebView

class FallbackUrlHandler(
    private val fragment: HomeNewFragment
) : ((String) -> Unit) {
    override fun invoke(fallbackUrl: String) {
        BelriRexWebView(HomeNewFragment.getAppContext(fragment)).showLocationPage(fallbackUrl, "Event")
    }
}
