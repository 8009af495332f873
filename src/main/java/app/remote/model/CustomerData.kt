/*
 * Two customer ids read by Gson, each 0 when absent.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

data class CustomerData(
    @SerializedName("Id")
    var id: Int = 0,
    @SerializedName("CurrentCustomerId")
    var currentCustomerId: Int = 0
)
