package app.video.shopping.player.listeners

import com.google.android.exoplayer2.upstream.HttpDataSource
import f.j.a.b.d2.t_2
import f.j.a.b.d2.w_2

class PlaybackLoadErrorPolicy : t_2(6) {
    override fun b(loadErrorInfo: w_2.a): Long {
        return if (loadErrorInfo.c is HttpDataSource.HttpDataSourceException) {
            3000L // Delay before retrying
        } else {
            -9223372036854775807L // Non-recoverable error
        }
    }

    override fun d(i: Int): Int {
        return 10
    }
}
