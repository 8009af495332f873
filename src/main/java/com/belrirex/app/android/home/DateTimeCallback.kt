/*
 * Retrofit callback that stores the server's date and time in RetrofitSingleton.serverDateTime.
 * Failures, unsuccessful responses and empty bodies leave the stored value unchanged.
 */
package com.belrirex.app.android.home

import app.data.RetrofitSingleton
import app.remote.model.DateTimeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DateTimeCallback : Callback<DateTimeResponse> {
    override fun onFailure(call: Call<DateTimeResponse>, t: Throwable) {
    }

    override fun onResponse(call: Call<DateTimeResponse>, response: Response<DateTimeResponse>) {
        if (response.isSuccessful) {
            response.body()?.let {
                RetrofitSingleton.serverDateTime = it.dateTime
            }
        }
    }
}
