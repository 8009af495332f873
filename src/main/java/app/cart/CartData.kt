/*
 * Gson model holding the cart entries read from the CartDataList key.
 */
package app.cart

import com.google.gson.annotations.SerializedName

data class CartData(
    @SerializedName("CartDataList")
    val cartDataList: List<CartDataListModel>? = emptyList()
)
