/*
 * Wraps four checkout API calls so that each returns a fresh LiveData at once and fills it later
 * from a coroutine in the view model scope. The launches use the scope's default main dispatcher,
 * so setting value is allowed. Failures turn into fallback values: an empty list, a CustomerData
 * built with -1, or, for delivery info, no value at all.
 */
package app.checkout2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.DealRepository
import app.live.deal.DealIdData
import app.live.deal.LiveDealInsertRequest
import app.payment.medium.CheckoutData
import app.remote.model.CustomerData
import app.remote.model.DeliveryRequest
import app.remote.model.OrderRequest
import app.remote.model.OrderResponse
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.launch

class CheckoutLiveViewModel(val repository: DealRepository) : ViewModel() {

    fun fetchDeliveryInfo(): LiveData<CheckoutData> {
        val result = MutableLiveData<CheckoutData>()
        viewModelScope.launch {
            val response = repository.mainApi.getLiveDeliveryInfo()
            if (response is NetworkResponse.Success) {
                // An error or null data leaves this LiveData unset, so observers receive nothing
                // rather than a fallback.
                response.body.data?.let { result.value = it }
            }
        }
        return result
    }

    fun insertLiveProduct(request: List<LiveDealInsertRequest>): LiveData<List<DealIdData>> {
        val result = MutableLiveData<List<DealIdData>>()
        viewModelScope.launch {
            val response = repository.mainApi.insertLiveProductDeal(request)
            result.value = if (response is NetworkResponse.Success) response.body.data ?: emptyList() else emptyList()
        }
        return result
    }

    fun placeOrder(orders: List<OrderRequest>): LiveData<List<OrderResponse>> {
        val result = MutableLiveData<List<OrderResponse>>()
        viewModelScope.launch {
            val response = repository.mainApi.placeVideoShoppingOrder(orders)
            // A successful body is passed through whole, while the other calls read its data
            // field.
            result.value = if (response is NetworkResponse.Success) response.body else emptyList()
        }
        return result
    }

    fun signUp(request: DeliveryRequest): LiveData<CustomerData> {
        val result = MutableLiveData<CustomerData>()
        viewModelScope.launch {
            val response = repository.mainApi.signUp(request)
            // Callers get CustomerData(-1) whenever the call fails or returns no data.
            result.value = if (response is NetworkResponse.Success) response.body.data ?: CustomerData(-1) else CustomerData(-1)
        }
        return result
    }
}
