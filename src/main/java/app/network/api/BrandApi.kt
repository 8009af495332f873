/*
 * Declares Retrofit endpoints for brands: a paged product list for one brand, a text search posted
 * as a JSON body, and a paged brand list. Each returns a Call that the caller must execute or
 * enqueue.
 */
package app.network.api

import app.checkout.coupon.ApiResponse
import app.product.model.Product
import brand.BrandModel
import brand.BrandRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BrandApi {
    @GET("/AppApi/Brand/v2/GetProductBrandWise/{brandId}/{index}/{count}")
    fun getProductsByBrand(
        @Path("brandId") brandId: Int,
        @Path("index") index: Int,
        @Path("count") count: Int
    ): Call<ApiResponse<List<Product>>>

    @POST("/AppApi/Brand/LoadBrandBySearchString")
    fun searchBrand(@Body request: BrandRequest): Call<ApiResponse<List<BrandModel>>>

    /**
     * Unlike the two above, this body parses as a bare list with no ApiResponse wrapper.
     */
    @GET("/AppApi/Brand/AppLoadBrand/{index}/{count}")
    fun loadBrands(@Path("index") index: Int, @Path("count") count: Int): Call<List<BrandModel>>
}
