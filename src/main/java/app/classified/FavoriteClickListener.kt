/*
 * Handles taps on the favorite button of a DealDetailsClassifiedFragment. The button's checked
 * state is read as the new state. When checked, it sets the checked background and stores a
 * ClassifiedDealModel built from the fragment's fields through the repository. When unchecked, it
 * sets the unchecked background and deletes the stored row by classifiedId. The background changes
 * right away, without waiting for the repository result.
 */
package app.classified

import android.graphics.drawable.Drawable
import android.view.View
import app.analytics.AnalyticsTracker
import app.classified.deal.ClassifiedDealModel
import app.classified.deal.ClassifiedDealRepository

class FavoriteClickListener(
   private val fragment: DealDetailsClassifiedFragment,
   private val checkedBackground: Drawable,
   private val favoriteStore: ClassifiedDealRepository,
   private val uncheckedBackground: Drawable
   ) : View.OnClickListener {

   /**
    * Delete callback that ignores the number of deleted rows.
    */
   object NoOpFavoriteListener : ClassifiedDealRepository.DeleteCallback {
      override fun onResult(rowsDeleted: Long) {}
   }

   override fun onClick(view: View) {
      if (fragment.favButton.isChecked) {
         // User has just FAVORITED the product
         fragment.favButton.background = checkedBackground

         // Insert into database
         val dealModel = ClassifiedDealModel(
            fragment.classifiedId,
            fragment.productTitle,
            fragment.firstImageUrl,
            fragment.sellingPrice,
            "",
            1,
            fragment.customerId,
            fragment.productType
         )

         favoriteStore.InsertDeal(object : ClassifiedDealRepository.InsertCallback {
            override fun onResult(rowId: Long) {
               rowId.toString()
               // requireContext throws IllegalStateException if the fragment is detached by the
               // time the insert result arrives.
               AnalyticsTracker.logEvent(fragment.requireContext(), "Classified_fav_added")
            }
         }, dealModel)
      } else {
         fragment.favButton.background = uncheckedBackground
         // The deletion result is discarded through the shared no-op callback.
         favoriteStore.deleteDeal(fragment.classifiedId, NoOpFavoriteListener)
      }
   }
}
