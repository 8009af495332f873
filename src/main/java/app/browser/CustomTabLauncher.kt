package app.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.belrirex.app.android.R

/**
 * Opens a url in a custom tab.
 * @param context used to find a suitable browser and to start it
 * @param url Url to open in the custom tab
 * @param fallback invoked with the url when no browser supporting custom tabs is found
 */
fun openCustomTab(
    context: Context,
    url: String,
    fallback: ((String) -> Unit)?
) {

    val builder = CustomTabsIntent.Builder()
    val colorValue = ContextCompat.getColor(context, R.color.aDheaderColor)
    builder.setToolbarColor(colorValue)
    builder.setShowTitle(true)
    builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
    val customTabsIntent: CustomTabsIntent = builder.build()
    // Browser support is probed with a fixed https URL rather than the url being opened. The
    // cached choice therefore does not depend on the link.
    val packageName = getPackageNameToUse(context, "https://www.shop.example")
    if (packageName != null) {
        customTabsIntent.intent.setPackage(packageName)
        customTabsIntent.intent.data = Uri.parse(url)
        ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle)
    } else {
        // If no package is found and fallback is null, the call does nothing.
        fallback?.invoke(url)
    }
}

/**
 * Picks the browser package to open custom tabs with; the result is cached once found.
 * Prefers the default browser unless it has specialized handlers, then known Chrome builds.
 */
private fun getPackageNameToUse(context: Context, url: String): String? {
    // A cache hit skips every PackageManager query. A null result is not remembered, so probing
    // repeats on each call until a package is found.
    CustomTabPackageCache.cachedPackageName?.let { return it }
    val packageManager = context.packageManager
    val activityIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
    val defaultHandlerInfo = packageManager.resolveActivity(activityIntent, 0)
    var defaultHandlerPackageName: String? = null
    if (defaultHandlerInfo != null) {
        defaultHandlerPackageName = defaultHandlerInfo.activityInfo.packageName
    }
    val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
    val packagesSupportingCustomTabs = ArrayList<String>()
    for (info in resolvedActivityList) {
        val serviceIntent = Intent()
        // Only packages exporting this service count as supporting custom tabs.
        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
        serviceIntent.setPackage(info.activityInfo.packageName)
        if (packageManager.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
        }
    }
    // Precedence: no candidates gives null, and a single candidate wins outright. Otherwise the
    // default handler is used if it supports tabs and no specialized handler exists. The known
    // Chrome builds are tried last, in this order.
    if (packagesSupportingCustomTabs.isEmpty()) {
        CustomTabPackageCache.cachedPackageName = null
    } else if (packagesSupportingCustomTabs.size == 1) {
        CustomTabPackageCache.cachedPackageName = packagesSupportingCustomTabs[0]
    } else if (!TextUtils.isEmpty(defaultHandlerPackageName)
        && !hasSpecializedHandlerIntents(context, activityIntent)
        && packagesSupportingCustomTabs.contains(defaultHandlerPackageName)
    ) {
        CustomTabPackageCache.cachedPackageName = defaultHandlerPackageName
    } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
        CustomTabPackageCache.cachedPackageName = "com.android.chrome"
    } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
        CustomTabPackageCache.cachedPackageName = "com.chrome.beta"
    } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
        CustomTabPackageCache.cachedPackageName = "com.chrome.dev"
    } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
        CustomTabPackageCache.cachedPackageName = "com.google.android.apps.chrome"
    }
    // Null when there are several candidates but none is the eligible default or a listed Chrome
    // build.
    return CustomTabPackageCache.cachedPackageName
}

/**
 * Whether some activity handles the intent through a filter with data authorities and paths.
 */
private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
    // Any RuntimeException from the package manager is treated as "no specialized handlers".
    try {
        val handlers = context.packageManager
            .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
        if (handlers.size == 0) {
            return false
        }
        for (resolveInfo in handlers) {
            val filter = resolveInfo.filter ?: continue
            // Only filters declaring both data authorities and data paths count as specialized.
            // Filters lacking either one are skipped.
            if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
            if (resolveInfo.activityInfo == null) continue
            return true
        }
    } catch (e: RuntimeException) {
    }
    return false
}
