package app.search.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.data.PagingModel
import app.data.RetrofitSingleton
import app.data.repository.DealRepository
import app.network.api.DealDetailsApi
import app.product.model.Product
import app.product.model.ProductsThumbnail
import app.search.suggestion.SearchRequest
import app.search.suggestion.SearchSuggestion
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SearchViewModel(val repository: DealRepository) : ViewModel() {

    val state = StateLiveData()
    val suggestions = MutableLiveData<SearchSuggestion>()
    val searchResults = MutableLiveData<PagingModel>()

    fun loadSuggestions(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            SearchSuggestionCoroutine(this@SearchViewModel, query).run(this)
        }
    }

    fun searchProducts(key: String, offset: Int, minPrice: Int, maxPrice: Int) {
        state.setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.apiService.searchProducts(SearchRequest(key, offset, minPrice, maxPrice))
            withContext(Dispatchers.Main) {
                state.setLoading(false)
                when (response) {
                    is NetworkResponse.Success -> {
                        searchResults.value = PagingModel(offset == 0, response.body.products)
                    }
                    is NetworkResponse.ServerError -> {
                        state.setError(
                            "দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন"
                        )
                    }
                    is NetworkResponse.NetworkError -> {
                        state.setError(
                            "দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে"
                        )
                    }
                    is NetworkResponse.UnknownError -> {
                        state.setError("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                        Timber.e(response.error)
                    }
                }
            }
        }
    }

    /** The deal's full details ("apiBase" DealInformation), for opening it from a search row; null when the lookup fails. */
    fun fetchDealDetailsById(dealId: Int): LiveData<Product?> {
        val product = MutableLiveData<Product?>()
        RetrofitSingleton.getRetrofit(null, "apiBase").create(DealDetailsApi::class.java)
            .getDealInformation(dealId)
            .enqueue(object : Callback<ProductsThumbnail<Product>> {
                override fun onResponse(
                    call: Call<ProductsThumbnail<Product>>,
                    response: Response<ProductsThumbnail<Product>>
                ) {
                    val products = response.body()?.data?.appProductResponseModel
                    if (products.isNullOrEmpty()) {
                        state.setError("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                        product.value = null
                    } else {
                        product.value = products[0]
                    }
                }

                override fun onFailure(call: Call<ProductsThumbnail<Product>>, t: Throwable) {
                    state.setError("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                    product.value = null
                }
            })
        return product
    }

    /** The screen's state: a progress bar shown or hidden, or a message. */
    class StateLiveData : MutableLiveData<ViewState>(ViewState.Idle) {
        fun setLoading(isShow: Boolean) {
            value = ViewState.ProgressState(isShow)
        }

        fun setError(message: String) {
            value = ViewState.ShowMessage(message)
        }
    }
}
