/*
 * Loads the banner through the view model's repository API, then on the main thread clears
 * progress and either hands the returned data to a shared holder or sets the banner state to a
 * message. The holder is a Ref.ObjectRef whose element is read only when a result arrives, so it
 * must already hold a LiveData by then.
 */
package f.a.a.a.c.a.catalog

import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState

class FetchBannerCoroutine(val viewModel: CreateCatalogViewModel,
val bannerHolder: Ref.ObjectRef<MutableLiveData<Any>>
) {
    suspend fun fetchBanner() {
        // The request runs on whatever dispatcher calls fetchBanner; only the result handling
        // switches to Main.
        val fetchState = this.viewModel.repository.mainApi.loadVsBanner()

        // The response is published on the main thread.
        withContext(Dispatchers.Main) {
            // Progress is switched off before the branch, so every outcome ends the loading state,
            // including a success with null data.
            viewModel.bannerState.value = ViewState.ProgressState(false)
            when (val result = fetchState) {
                is NetworkResponse.Success -> {
                    // A success with null data posts nothing and leaves the holder's current value
                    // in place.
                    if (result.body.data != null) {
                        bannerHolder.element.postValue(result.body.data!!)
                    }
                }
                is NetworkResponse.ServerError -> {
                    viewModel.bannerState.value = ViewState.ShowMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
                }
                is NetworkResponse.NetworkError -> {
                    viewModel.bannerState.value = ViewState.ShowMessage("\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u098f\u0987 \u09ae\u09c1\u09b9\u09c2\u09b0\u09cd\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7")
                }
                is NetworkResponse.UnknownError -> {
                    viewModel.bannerState.value = ViewState.ShowMessage("\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7, \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
                    // Only unknown errors are logged; server and network errors just show their
                    // fixed message.
                    Timber.e(result.error)
                }
            }
        }
    }
}
