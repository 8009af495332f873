/*
 * Request body for placing an order: the deal and its prices, quantity and shipping, merchant and
 * customer ids, location ids, contact and address text, notes, order type, extra info, cart count
 * and app version. Gson writes every property under its capitalized key. Every property has a
 * default, so a caller sets only what it needs; Quantity starts at 1, every other number at 0, and
 * every string empty.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName

/**
 * TotalPrice is set by the caller. Nothing here computes it from UnitPrice, Quantity or
 * ShippingCharge.
 */
data class OrderRequest(
    @SerializedName("DealId")
    var dealId: Int = 0,
    @SerializedName("UnitPrice")
    var unitPrice: Double = 0.0,
    @SerializedName("TotalPrice")
    var totalPrice: Double = 0.0,
    @SerializedName("AppDiscountPrice")
    var appDiscountPrice: Int = 0,
    @SerializedName("Quantity")
    var quantity: Int = 1,
    @SerializedName("ShippingCharge")
    var shippingCharge: Int = 0,
    @SerializedName("MerchantId")
    var merchantId: Int = 0,
    @SerializedName("CustomerId")
    var customerId: Int = 0,
    @SerializedName("DistrictId")
    var districtId: Int = 0,
    @SerializedName("ThanaId")
    var thanaId: Int = 0,
    @SerializedName("AreaId")
    var areaId: Int = 0,
    @SerializedName("Mobile")
    var mobile: String = "",
    @SerializedName("Address")
    var address: String = "",
    @SerializedName("AlternateMobile")
    var alternateMobile: String = "",
    @SerializedName("PostCode")
    var postCode: String = "",
    @SerializedName("OrderNote")
    var orderNote: String = "",
    @SerializedName("OrderType")
    var orderType: String = "",
    @SerializedName("ExtraInfo")
    var extraInfo: String = "",
    @SerializedName("CartProductCount")
    var cartProductCount: Int = 0,
    @SerializedName("AppVersion")
    var appVersion: String = ""
)
