/*
 * Fetches cart products for a list of ids and reports the outcome on the main thread. The request
 * runs on whatever dispatcher invokes it, and ShopCartViewModel launches it on IO. Afterwards
 * progress of type 0 is cleared. Then either the cart list is set into the LiveData shared through
 * cartRef, or a fixed message is posted followed by ErrorViewState.
 */
package app.shopcart

import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import app.analytics.ViewState
import app.cart.CartData
import app.cart.CartDataListModel
import app.remote.model.CartProductRequest
import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCartProductsCoroutine(
    private val viewModel: ShopCartViewModel,
    private val productIds: List<Int>,
    private val cartRef: Ref.ObjectRef<MutableLiveData<List<CartDataListModel>>>
) {
    suspend operator fun invoke() {
        val resource = viewModel.repository.mainApi.loadCartProducts(productIds.map { CartProductRequest(dealId = it) })
        // LiveData.setValue must run on the main thread, so every state change happens inside this
        // block.
        withContext(Dispatchers.Main) {
            viewModel._cartState.setValue(ViewState.ProgressState(false, 0))
            if (resource is NetworkResponse.Success) {
                val cartData: CartData? = resource.body.data
                val cartDataList = cartData?.cartDataList
                // A success without a list leaves the LiveData unset, so its observers receive
                // nothing.
                if (cartDataList != null) {
                    cartRef.element.value = cartDataList
                }
            } else if (resource is NetworkResponse.ServerError) {
                viewModel._cartState.setValue(
                    ViewState.ShowMessage(
                        "দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন"
                    )
                )
                // The message is set before the error state. An observer active at that moment
                // sees both, while one that becomes active later receives only the latest value.
                viewModel._cartState.setValue(ViewState.ErrorViewState())
            } else if (resource is NetworkResponse.NetworkError) {
                viewModel._cartState.setValue(
                    ViewState.ShowMessage(
                        "দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে"
                    )
                )
                viewModel._cartState.setValue(ViewState.ErrorViewState())
            } else
                if (resource is NetworkResponse.UnknownError) {
                    viewModel._cartState.setValue(
                        ViewState.ShowMessage(
                            "কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন"
                        )
                    )
                    viewModel._cartState.setValue(ViewState.ErrorViewState())
                    Timber.e(resource.error)
                }
        }
    }
}
