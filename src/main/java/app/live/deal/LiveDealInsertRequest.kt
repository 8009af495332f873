/*
 * Gson-serializable request for inserting a live deal; each property maps to the JSON key in its
 * annotation.
 */
package app.live.deal

import com.google.gson.annotations.SerializedName

data class LiveDealInsertRequest(
    @SerializedName("LiveProductId")
    var liveProductId: Int = 0,

    @SerializedName("ProductTitle")
    var productTitle: String? = "",

    @SerializedName("ProductPrice")
    var productPrice: Int = 0,

    @SerializedName("FolderName")
    var folderName: String? = "",

    @SerializedName("InsertedBy")
    var insertedBy: Int = 0,

    @SerializedName("MerchantId")
    var merchantId: Int = 0,
)
