/*
 * Wraps a response whose "AllBogoProducts" key holds the item list, which stays null when that key
 * is absent.
 */
package app.bogo.products

import com.google.gson.annotations.SerializedName

data class BogoReceiveClass(
    @SerializedName("AllBogoProducts")
    var allBogoProducts: List<AllBogoProductsModel>? = null
)
