/*
 * Supplies a FeedViewModel by asking the Koin container, reached through the component callbacks,
 * on every invoke, passing no qualifier or parameters.
 */
package com.belrirex.app.android.feed_management

import android.content.ComponentCallbacks
import app.feed.viewmodel.FeedViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

class KoinServiceLookup(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: (() -> Any?)?
) : () -> FeedViewModel {
    override fun invoke(): FeedViewModel = callbacks.getKoin().get<FeedViewModel>(FeedViewModel::class, null, null)
}
