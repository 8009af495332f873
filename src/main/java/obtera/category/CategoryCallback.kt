/*
 * Fills the category list of ObteRaMainCategoryFragment from the category request and redraws its
 * adapter. Failures are ignored, and the grid keeps what it had.
 */
package obtera.category

import app.remote.model.ObteraCategory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryCallback (private val fragment: ObteRaMainCategoryFragment) : Callback<List<ObteraCategory>> {

    override fun onResponse(call: Call<List<ObteraCategory>>, response: Response<List<ObteraCategory>>) {
        if (response.isSuccessful && response.body() != null && fragment.isAdded) {
            // Clearing before addAll makes a repeated fetch replace the list rather than append to
            // it.
            fragment.categories.clear()
            fragment.categories.addAll(response.body()!!)
            fragment.obteRaAdapter.notifyDataSetChanged()
        }
    }

    override fun onFailure(call: Call<List<ObteraCategory>>, t: Throwable) {
    }
}
