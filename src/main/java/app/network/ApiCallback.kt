/*
 * Forwards a Retrofit string response to the owning ApiDispatcher's callback. It passes a success
 * flag, the HTTP status code and the body text, or status 0 with the error text when no response
 * arrived.
 */
package app.network

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallback(private val aPIServiceCall: ApiDispatcher) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.isSuccessful) {
            Log.e("aPIServiceCall s ", response.body().toString())
            aPIServiceCall.callback?.invoke(true, response.raw().code, response.body().toString())
        } else {
            // An unsuccessful HTTP response passes a null payload, so listeners get text only on
            // success or on transport failure.
            aPIServiceCall.callback?.invoke(false, response.raw().code, null)
            Log.e("aPIServiceCall f ", response.body().toString())
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        Log.e("aPIServiceCall f ", t.toString())
        aPIServiceCall.callback?.invoke(false, 0, t.toString())
    }
}
