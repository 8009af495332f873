/*
 * Click handler that ignores which view was clicked and calls startSpeechIfPermitted on its
 * SearchFragment.
 */
package app.search.result

import android.view.View

class ClickAction (private val owner: SearchFragment) : (View) -> Unit {

	override fun invoke (view : View) {
		owner.startSpeechIfPermitted()
	}
}
