/*
 * Handles the brand list request for the home screen's brand row. A successful, non-empty list
 * replaces the fragment's brand list, clears the row's loading state and redraws the row. An error
 * status, a null body, an empty list or a network failure each flag the row failed and remove it
 * from both the home items and the adapter.
 */
package app.home.adapter2

import brand.BrandModel
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeItemsCallback(
    private val fragment: HomeNewFragment

) : Callback<List<BrandModel>> {


    override fun onResponse(call: Call<List<BrandModel>>, response: Response<List<BrandModel>>) {

        val data = response.body()
        // If the fragment is not ready, the response is ignored and the home items are left as
        // they are.
        if (!fragment.isFragmentReady()) return
        if (!response.isSuccessful || data == null || !fragment.isFragmentReady()) {
            fragment.getHomeItems()[fragment.getBrandIndex()].isFailed = true
            fragment.getHomeItems().removeAt(fragment.getBrandIndex())
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemRemoved(fragment.getBrandIndex())
        } else if (!data.isEmpty()) {


            // Clear and then addAll, so the brand list holds exactly this response with no entries
            // left from an earlier load.
            fragment.getBrandList().clear()
            fragment.getBrandList().addAll(data)
            fragment.getHomeItems().get(fragment.getBrandIndex()).isLoading = false
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemChanged(fragment.getBrandIndex())

        } else {
            fragment.getHomeItems().get(fragment.getBrandIndex()).isFailed = true
            fragment.getHomeItems().removeAt(fragment.getBrandIndex())
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemRemoved(fragment.getBrandIndex())
        }

    }

    override fun onFailure(call: Call<List<BrandModel>>, t: Throwable) {

        // This is the same removal as for a failed response, guarded by the same readiness check.
        if (fragment.isFragmentReady()) {
            fragment.getHomeItems().get(fragment.getBrandIndex()).isFailed = true
            fragment.getHomeItems().removeAt(fragment.getBrandIndex())
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemRemoved(fragment.getBrandIndex())
        }

    }
}
