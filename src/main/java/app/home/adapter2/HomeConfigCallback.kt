/*
 * Receives the app configuration response and, when it succeeds with a body, stores the
 * configuration on the fragment and then applies it.
 */
package app.home.adapter2

import app.remote.model.config.AppConfigData2
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeConfigCallback(
    private val fragment: HomeNewFragment) : Callback<AppConfigData2?> {

    override fun onResponse(
        call: Call<AppConfigData2?>,
        response: Response<AppConfigData2?>
    ) {
        // Error statuses, empty bodies and network failures all leave the fragment's current
        // configuration untouched.
        if (response.isSuccessful) {
            val data = response.body()
            if (data != null) {
                fragment.setAppConfig(data)
                fragment.applyAppConfig()
            }
        }
    }

    override fun onFailure(call: Call<AppConfigData2?>, t: Throwable) {}
}
