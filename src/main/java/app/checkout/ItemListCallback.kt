/*
 * Keeps cartItemsLiveData set after every cart-items call: a non-empty body is posted as is, while
 * an empty body, an unsuccessful response or a failure each post a new empty list, so observers
 * always get a non-null list from here.
 */
package app.checkout

import app.remote.model.CartItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ItemListCallback(private val viewModel: CheckoutViewModel) :
    Callback<ArrayList<CartItem?>?> {
    override fun onResponse(
        call: Call<ArrayList<CartItem?>?>,
        response: Response<ArrayList<CartItem?>?>,
    ) {
        if (response.isSuccessful) {
            val items = response.body()
            if (items != null) {
                if (items.isNotEmpty()) {
                    items.toString() + ""
                    viewModel.cartItemsLiveData.value = items
                } else {
                    viewModel.cartItemsLiveData.value = ArrayList()
                }
                return
            }
        }
        viewModel.cartItemsLiveData.value = ArrayList()
    }

    override fun onFailure(call: Call<ArrayList<CartItem?>?>, t: Throwable) {
        val message = t.message ?: ""
        viewModel.cartItemsLiveData.value = ArrayList()
    }
}
