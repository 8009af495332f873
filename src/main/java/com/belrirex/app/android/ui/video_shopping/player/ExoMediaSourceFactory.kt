/*
 * Builds a progressive ExoPlayer source for a URI. It reads through the app-wide cache from
 * MainApplication.cache when one exists and noCache is false, and otherwise straight from
 * DefaultDataSourceFactory with the package name as user agent. Load errors follow
 * PlaybackLoadErrorPolicy.
 */
package com.belrirex.app.android.ui.video_shopping.player

import android.content.Context
import android.net.Uri
import app.video.shopping.player.listeners.PlaybackLoadErrorPolicy
import com.belrirex.app.android.home.MainApplication
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

class ExoMediaSourceFactory {

    fun buildMediaSource(context: Context, uri: Uri, noCache: Boolean): MediaSource {
        val upstream = DefaultDataSourceFactory(context, context.packageName)
        val cache = MainApplication.cache
        // A null cache falls back to the direct source, so a missing cache doesn't stop playback.
        val dataSourceFactory: DataSource.Factory = if (noCache || cache == null) upstream
        else CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream)
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .setLoadErrorHandlingPolicy(PlaybackLoadErrorPolicy())
            .createMediaSource(MediaItem.fromUri(uri))
    }
}
