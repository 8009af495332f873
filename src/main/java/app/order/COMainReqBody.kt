/*
 * Request body that Gson writes as snake_case billing fields, a prescription string and a product
 * list.
 */
package app.order

import com.google.gson.annotations.SerializedName

/**
 * The key billing_name comes from SerializedName, not the property name. Products is an untyped
 * list, so Gson serializes each element by its runtime type.
 */
data class COMainReqBody(
    @SerializedName("billing_name") var billing_nam: String,
    @SerializedName("billing_email") var billing_email: String,
    @SerializedName("billing_address") var billing_address: String,
    @SerializedName("billing_mobile") var billing_mobile: String,
    @SerializedName("billing_district") var billing_district: Int,
    @SerializedName("billing_area") var billing_area: Int,
    @SerializedName("prescription") var prescription: String,
    @SerializedName("products") var products: ArrayList<Any>
)
