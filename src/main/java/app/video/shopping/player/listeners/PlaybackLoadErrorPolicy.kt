/*
 * Retries HTTP data source failures after 3 seconds, while other load errors return the library's
 * unset-time value, which it treats as no retry.
 */
package app.video.shopping.player.listeners

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

class PlaybackLoadErrorPolicy : DefaultLoadErrorHandlingPolicy(6) {
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return if (loadErrorInfo.exception is HttpDataSource.HttpDataSourceException) {
            3000L // Delay before retrying
        } else {
            -9223372036854775807L // Non-recoverable error
        }
    }

    /**
     * Returns 10 for every data type, whatever the argument.
     */
    override fun getMinimumLoadableRetryCount(i: Int): Int {
        return 10
    }
}
