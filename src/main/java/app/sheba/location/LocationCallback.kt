/*
 * Receives the result of the vendor locations request sent by ShebaLocationFragment and writes it
 * into that fragment's shared state. On either outcome it hides the fragment's shimmer. A usable
 * response is filtered and copied into the fragment's locationList, which is the same list its
 * ShebaLocationAdapter reads, and then the adapter is told to redraw.
 */
package app.sheba.location

import android.view.View
import android.widget.Toast
import app.model.services.LocationDataModel
import app.model.services.LocationModel
import app.util.logD
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationCallback(private val shebaLocationFragment: ShebaLocationFragment) : Callback<LocationDataModel> {

    override fun onResponse(call: Call<LocationDataModel>?, response: Response<LocationDataModel>?) {
        // check response
        "onResponse: loadServiceList: ${response?.raw()?.code} ${response?.raw()?.message}".logD()

        // shimmer
        shebaLocationFragment.apply {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }

        // The isAdded check keeps the list and adapter from being touched once the fragment has
        // left its activity. A null, unsuccessful or body-less response falls through to the
        // toast.
        if (response != null && response.isSuccessful && response.body() != null && shebaLocationFragment.isAdded) {

            "onResponse: loadServiceList Body: ${response.body()}".logD()

            //get response body
            val responseBody = response.body()!!

            // keep only the locations with id 1 or 2
            responseBody.data?.let {

                // Example: ids 1, 3, 2 in the data yield a list holding the id-1 entry, then the
                // id-2 entry, keeping the server's order.
                val namelist = ArrayList<LocationModel>()
                for(item in it){
                    if(item.id == 1){
                        namelist.add(item)
                    }else if(item.id ==2){
                        namelist.add(item)
                    }
                }

                shebaLocationFragment.apply {

                    // The list is cleared and refilled in place rather than replaced, because the
                    // adapter holds this exact list instance.
                    locationList.clear()
                    locationList.addAll(namelist)

                    shebaLocationAdapter.notifyDataSetChanged()
                }
                namelist.clear()
            }


        } else {
            Toast.makeText(shebaLocationFragment.mContext, "Location not available!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<LocationDataModel>?, t: Throwable?) {
        // On failure there is only a log and no toast, and the list keeps whatever it held before.
        t?.message?.logD()

        shebaLocationFragment.apply {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }

}
