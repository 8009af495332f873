/*
 * Loads the products for a live video and publishes either the list or an error message.
 * fetchLiveProducts makes the request on the caller's coroutine context, then switches to Main
 * because LiveData.value may only be set on the main thread. A non-empty list goes into the
 * categories LiveData supplied by the caller. Meanwhile the products field carries view state:
 * progress off, then a message on each failure branch.
 */
package app.video.liveproduct

import androidx.lifecycle.MutableLiveData
import com.haroldadmin.cnradapter.NetworkResponse
import timber.log.Timber
import androidx.lifecycle.ViewModel
import app.analytics.ViewState
import app.data.repository.DealRepository
import app.remote.model.CartProduct
import app.remote.model.LiveProductRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveProductListViewModel(private val repository: DealRepository) : ViewModel() {

    /**
     * Starts Idle until the first fetch finishes.
     */
    val products = MutableLiveData<ViewState>(ViewState.Idle)

    suspend fun fetchLiveProducts(videoId: Int, categories: MutableLiveData<List<CartProduct>>) {
        val response = repository.mainApi.loadLiveVideoProducts(LiveProductRequest(videoId))
        withContext(Dispatchers.Main) {
            // Clearing progress before branching hides the loader for every outcome.
            products.value = ViewState.ProgressState(false)
            when (response) {
                // successful response
                is NetworkResponse.Success -> {
                    (response.body.data as List<CartProduct>?)?.let { products ->
                        if (products.isNotEmpty()) {
                            // Inside this let, products is the fetched list, not the LiveData
                            // field. An empty or null list leaves categories unchanged and shows
                            // no message.
                            categories.value = products
                        }
                    }
                }

                // server side failure
                is NetworkResponse.ServerError -> {
                    products.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
                }

                // no internet connection
                is NetworkResponse.NetworkError -> {
                    products.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                }

                // any other failure, logged
                is NetworkResponse.UnknownError -> {
                    products.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                    // Only unknown errors are logged; server and network errors show a message
                    // only.
                    Timber.e(response.error)
                }
            }
        }
    }

}
