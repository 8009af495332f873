package app.ui.loading

import android.content.SharedPreferences

/** Gets the cart's deal ids once "cardTimeOut" has passed: a cart still holding deals waits another day, an empty one clears the time-out. */
class CardTimeoutUpdater(private val cartPrefs: SharedPreferences) : (List<Int>) -> Unit {

    override fun invoke(dealIds: List<Int>) {
        if (dealIds.isNotEmpty()) {
            cartPrefs.edit().putLong("cardTimeOut", System.currentTimeMillis() + 86400000).apply()
        } else {
            cartPrefs.edit().putLong("cardTimeOut", 0).apply()
        }
    }
}
