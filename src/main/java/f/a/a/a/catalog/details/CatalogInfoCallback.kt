/*
 * Handles the reply to a catalog request made by id. When the reply succeeded, has a body and the
 * fragment is still added, it stores the data as the fragment's catalog and builds its views.
 * Failures are ignored.
 */
package f.a.a.a.catalog.details

import app.remote.model.reselling.ResellBannerDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CatalogInfoCallback (private val fragment: CatalogDetailsFragment) : Callback<ResellBannerDetails?> {

        override fun onResponse(
            call: Call<ResellBannerDetails?>,
            response: Response<ResellBannerDetails?>?
        ) {

            if (response != null && response.isSuccessful && response.body() != null && fragment.isAdded) {
                val resellDetails: ResellBannerDetails = response.body()!!
                fragment.catalog = resellDetails.getData()
                fragment.setupCatalogView()
            }

        }

        override fun onFailure(call: Call<ResellBannerDetails?>, t: Throwable) {
        }
}
