/*
 * Replaces the adapter's items with each emitted list, redraws it, and then appends one blank
 * VideoItem after the redraw.
 */
package com.belrirex.app.android.feed_management

import androidx.lifecycle.Observer
import app.home.adapter.VideoShoppingAdapter
import app.remote.model.VideoItem

class FeedListObserver(val adapter: VideoShoppingAdapter) : Observer<List<VideoItem>> {

    override fun onChanged(t: List<VideoItem>) {
        adapter.items.clear()
        adapter.items.addAll(t)
        adapter.notifyDataSetChanged()
        adapter.items.add(VideoItem())
    }
}
