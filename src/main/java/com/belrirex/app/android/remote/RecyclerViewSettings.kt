package com.belrirex.app.android.remote

import androidx.recyclerview.widget.RecyclerView

/**
 * Turns off nested scrolling so the list doesn't take part in a scrolling parent's scroll.
 */
fun RecyclerView.applyDefaultSettings() {
    isNestedScrollingEnabled = false
}
