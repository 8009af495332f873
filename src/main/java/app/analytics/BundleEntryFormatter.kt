/*
 * Turns a bundle key into a "key=value" string using the bundle's stored value.
 */
package app.analytics

import android.os.Bundle

internal class BundleEntryFormatter(private val bundle: Bundle) : (String) -> String {

    override fun invoke(key: String): String {
        return "%s=%s".format(key, bundle[key])
    }
}
