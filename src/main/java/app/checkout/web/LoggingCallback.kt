/*
 * Retrofit callback that only logs: the request URL and HTTP status on response, the throwable on
 * failure.
 */
package app.checkout.web

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class LoggingCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        Timber.d("%s %s", call.request().url, response.code())
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Timber.d(t)
    }
}
