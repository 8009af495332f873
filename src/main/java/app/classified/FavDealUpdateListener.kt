/*
 * Receives deals from ClassifiedDealRepository and replaces the fragment's favorite list with
 * them, then updates the total count and redraws the adapter.
 */
package app.classified

import app.classified.deal.ClassifiedDealModel
import app.classified.deal.ClassifiedDealRepository

class FavDealUpdateListener(private val owner: FavoriteClassifiedFragment) :
    ClassifiedDealRepository.DealsCallback {
    override fun onResult(id: Long, deals: List<ClassifiedDealModel>) {
        owner.favoriteItems.clear()
        owner.favoriteItems.addAll(deals)

        deals.size.toString()
        deals.toString()

        owner.updateTotalFavCount()
        owner.classifiedFavDealAdapter.notifyDataSetChanged()
    }
}
