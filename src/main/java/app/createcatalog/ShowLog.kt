/*
 * Extension that logs any value, null included, at debug level under the given tag via toString().
 */
package app.createcatalog

import android.util.Log

fun Any?.showLog(tag: String) {
    Log.d(tag, toString())
}
