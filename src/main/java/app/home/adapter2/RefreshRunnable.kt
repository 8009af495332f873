/*
 * Calls refreshHome on the owner's homeFragment when run, so a home refresh can be passed anywhere
 * a Runnable is accepted.
 */
package app.home.adapter2

import app.ui.binding.HomeRefreshOwner

internal class RefreshRunnable(
    private val refresher: HomeRefreshOwner
) : Runnable {

    override fun run() {
        refresher.homeFragment.refreshHome()
    }
}
