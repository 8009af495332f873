/*
 * Pairs a deal id with a live merchant id; unset fields stay zero.
 */
package app.live.deal

import com.google.gson.annotations.SerializedName

data class DealIdData(
    @SerializedName("DealId")
    var dealId: Int = 0,

    @SerializedName("LiveMerchantId")
    var liveMerchantId: Int = 0,
)
