/*
 * Handles taps on FavoriteClassifiedFragment's favorites list. An item tap shows a progress dialog
 * and requests that one deal's details, passing the dialog to DealDetailsCallback. A delete tap
 * asks ClassifiedDealRepository to remove the deal and updates the list only when the repository
 * reports success.
 */
package app.classified

import android.app.ProgressDialog
import app.classified.deal.ClassifiedDealRepository
import app.data.RetrofitSingleton
import app.network.api.ClassifiedDealApi
import classified.ProductIdRequest

/**
 * Opens a favorite deal's details or removes it from the favorites.
 */
internal class FavoriteDealListener(
    private val host: FavoriteClassifiedFragment,
    private val product: app.classified.deal.ClassifiedDealRepository
) : FavoriteDealAdapter.FavoriteDealListener {

    override fun onItemClick(position: Int) {
        val dealId = host.favoriteItems.get(position).dealId
        val progressDialog = ProgressDialog(host.mContext)
        progressDialog.setMessage("অনুগ্রহপূর্বক অপেক্ষা করুন")
        progressDialog.show()
        // The details request takes a list of ids, so the single id is wrapped in a one-element
        // list.
        val dealIds = ArrayList<Int>()
        dealIds.add(dealId)
        val requestModel = ProductIdRequest(dealIds)
        val api = RetrofitSingleton.getRetrofit(
            host.getActivity(), "apiBase"
        ).create<ClassifiedDealApi>(
            ClassifiedDealApi::class.java
        )
        api.loadClassifiedDealDetails(requestModel)?.enqueue(
            DealDetailsCallback(host, progressDialog)
        )
    }

    override fun onDeleteClick(position: Int) {
        val dealId = host.favoriteItems.get(position).dealId
        product.deleteDeal(dealId, object : ClassifiedDealRepository.DeleteCallback {
            override fun onResult(result: Long) {
                // A positive result means rows were deleted; zero or less leaves the list and
                // adapter untouched. position is the one captured at tap time.
                if (result.toInt() > 0) {
                    host.favoriteItems.removeAt(position)
                    host.updateTotalFavCount()
                    host.classifiedFavDealAdapter.notifyItemRemoved(position)
                }
            }
        })
    }
}
