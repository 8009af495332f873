/*
 * Declares Retrofit endpoints under /api/rest for categories, settings, districts, areas, product
 * lists and a custom checkout. Every one returns the raw body as Call<String>, so the caller
 * parses each response itself, and the Retrofit instance needs a converter that yields String.
 */
package app.network.api

import app.order.COMainReqBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryApi {
    @GET("/api/rest/categories")
    fun getCategories(): Call<String>

    @GET("/api/rest/settings")
    fun getSettings(): Call<String>

    @GET("/api/rest/categories")
    fun getCategoryPage(@Query("category") category: Int, @Query("page") page: Int, @Query("name") name: String?): Call<String>

    @GET("/api/rest/districts")
    fun getDistricts(): Call<String>

    @GET("/api/rest/areas/{district_id}")
    fun getAreas(@Path("district_id") districtId: Int): Call<String>

    @GET("/api/rest/productlist")
    fun getProductList(@Query("category") category: Int): Call<String>

    @GET("/api/rest/productlist")
    fun getProductListByName(@Query("name") name: String, @Query("page") page: Int): Call<String>

    @POST("/api/rest/customcheckout")
    fun submitCustomCheckout(@Body orderRequestBody: COMainReqBody): Call<String>
}
