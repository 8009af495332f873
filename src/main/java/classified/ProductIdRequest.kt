/*
 * Gson request body with the product id list under ProductIds.
 */
package classified

import com.google.gson.annotations.SerializedName

data class ProductIdRequest(
    @SerializedName("ProductIds")
    var productIds: List<Int>
)
