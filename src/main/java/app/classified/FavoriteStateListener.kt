/*
 * Restores the favorite button from a repository existence check: any non-zero result shows it as
 * checked with the checked background, and zero shows it unchecked.
 */
package app.classified

import android.graphics.drawable.Drawable
import app.classified.deal.ClassifiedDealRepository

class FavoriteStateListener(
   private val fragment: DealDetailsClassifiedFragment,
   private val checkedBackground: Drawable,
   private val uncheckedBackground: Drawable
   ) : ClassifiedDealRepository.ExistCallback {

   override fun onResult(exists: Long) {
      // The Long is narrowed to Int before the test; for example, 1 marks the deal as favorited.
      if (exists.toInt() != 0) {
         fragment.favButton.background = checkedBackground
         fragment.favButton.isChecked = true
      } else {
         fragment.favButton.background = uncheckedBackground
         fragment.favButton.isChecked = false
      }
   }
}
