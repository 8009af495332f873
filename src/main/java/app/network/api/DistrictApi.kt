/*
 * Declares Retrofit lookups for delivery locations: districts under a parent, the districts a
 * merchant serves for a given district and thana, and address options for a district, thana and
 * area, each wrapped in ApiResponse.
 */
package app.network.api

import app.checkout.coupon.ApiResponse
import app.remote.model.delivery.DeliveryAddressInfo
import app.remote.model.DistrictListResponse.DistrictData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DistrictApi {
    /**
     * With no leading slash, this path resolves under the base URL's path, while the two below
     * resolve from the host root.
     */
    @GET("District/v3/LoadAllDistrictFromJson/{parentId}")
    fun getDistrictsByParent(@Path("parentId") parentId: Int): Call<ApiResponse<DistrictData>>

    @GET("/District/GetDistrictsForMerchantDeliveryZones/{merchantId}/{districtId}/{thanaId}")
    fun getMerchantDistricts(
        @Path("merchantId") merchantId: Int,
        @Path("districtId") districtId: Int,
        @Path("thanaId") thanaId: Int
    ): Call<ApiResponse<DistrictData>>

    @GET("/District/GetDistrictOptions/{districtId}/{thanaId}/{areaId}")
    fun getDistrictOptions(
        @Path("districtId") districtId: Int,
        @Path("thanaId") thanaId: Int,
        @Path("areaId") areaId: Int
    ): Call<ApiResponse<DeliveryAddressInfo>>
}
