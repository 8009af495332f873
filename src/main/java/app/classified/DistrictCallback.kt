/*
 * Appends the districts from a successful reply to DealUploadFragment.districtList. A failed call,
 * or a null body or data, leaves the list as it was, so the district field keeps showing its wait
 * toast.
 */
package app.classified

import app.remote.model.DistrictListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds the fetched districts to the deal upload form's district list.
 */
internal class DistrictCallback(
    private val fragment: DealUploadFragment
) : Callback<DistrictListResponse> {

    override fun onResponse(
        call: Call<DistrictListResponse>,
        response: Response<DistrictListResponse>
    ) {
        if (response.isSuccessful &&
            response.body() != null &&
            response.body()!!.data != null
        ) {
            response.body().toString()
            fragment.districtList.addAll(response.body()!!.data.districtInfo)
        }
    }

    override fun onFailure(call: Call<DistrictListResponse>, t: Throwable) {
        t.message
    }
}
