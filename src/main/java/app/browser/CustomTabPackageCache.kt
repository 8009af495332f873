/*
 * Process-wide holder for the chosen custom tab package; stays null until one is resolved.
 */
package app.browser

internal object CustomTabPackageCache {
    var cachedPackageName: String? = null
}
