/*
 * Fetches checkout delivery data from one fixed endpoint, wrapped in ApiResponse.
 */
package app.network.api

import app.checkout.coupon.ApiResponse
import app.payment.medium.CheckoutData
import retrofit2.Call
import retrofit2.http.GET

interface DeliveryInfoApi {
    @GET("/order/DeliveryInfo/1")
    fun getDeliveryInfo(): Call<ApiResponse<CheckoutData>>
}
