/*
 * Function object that, when invoked, gives a HomeActivity a new BelriRexWebView and shows the
 * given URL in it, with a Bengali title chosen by kind. host must be a HomeActivity. Only kinds 0
 * and 1 are handled; any other kind throws NullPointerException.
 */
package com.belrirex.app.android.home

import com.belrirex.app.android.utilities.BelriRexWebView

class WebViewLoader(val kind: Int, val host: Any) : (String) -> Unit {
    override fun invoke(fallbackUrl: String) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                val activity = this.host as HomeActivity
                // Each call replaces any earlier web view held in activity.webView.
                activity.webView = BelriRexWebView(activity)
                val webView = activity.webView
                if (webView != null) {
                    webView.showLocationPage(fallbackUrl, "প্রাইভেসি পলিসি")
                }
            } else {
                throw NullPointerException()
            }
        } else {
            val activity = this.host as HomeActivity
            activity.webView = BelriRexWebView(activity)
            val webView = activity.webView
            if (webView != null) {
                webView.showLocationPage(fallbackUrl, "যোগাযোগের ঠিকানা")
            }
        }
    }
}
