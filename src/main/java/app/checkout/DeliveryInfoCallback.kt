/*
 * Feeds the given LiveData with the delivery-address check result: a successful response with a
 * body posts its data, and every other path posts a DeliveryAddressInfo whose districtOptions is
 * "-1", the value DeliveryCheckObserver handles as a connection error.
 */
package app.checkout

import androidx.lifecycle.MutableLiveData
import app.checkout.coupon.ApiResponse
import app.remote.model.delivery.DeliveryAddressInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DeliveryInfoCallback(private val liveData: MutableLiveData<DeliveryAddressInfo?>) :
    Callback<ApiResponse<DeliveryAddressInfo>?> {
    override fun onResponse(
        call: Call<ApiResponse<DeliveryAddressInfo>?>,
        response: Response<ApiResponse<DeliveryAddressInfo>?>,
    ) {
        val responseRaw = response.raw()
        val responseCode = responseRaw.code
        val responseMessage = responseRaw.message
        if (response.isSuccessful) {
            val mainModel = response.body()
            if (mainModel != null) {
                // A successful call whose data is null gets the same "-1" marker as a failed one.
                val data = mainModel.data ?: DeliveryAddressInfo(districtOptions = "-1")
                liveData.value = data
                return
            }
        }
        liveData.value = DeliveryAddressInfo(districtOptions = "-1")
    }

    override fun onFailure(call: Call<ApiResponse<DeliveryAddressInfo>?>, t: Throwable) {
        val errorMessage = t.message ?: ""
        liveData.value = DeliveryAddressInfo(districtOptions = "-1")
    }
}
