/*
 * Declares one Retrofit endpoint that posts a product id request and gets classified deal details
 * inside an ApiResponse wrapper.
 */
package app.network.api

import app.checkout.coupon.ApiResponse
import classified.ClassifiedProductResponse
import classified.ProductIdRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ClassifiedDealApi {
    @POST("/api/Classified/LoadClassifiedDealDetails")
    fun loadClassifiedDealDetails(@Body request: ProductIdRequest): Call<ApiResponse<ClassifiedProductResponse>>
}
