/*
 * Uploads one prescription image as a multipart POST. The part carries its own name and headers,
 * since @Part names none.
 */
package app.network.api

import app.checkout.coupon.ApiResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CheckoutInterface {
    @Multipart
    @POST("/Order/UploadPrescription")
    fun uploadPrescription(@Part image: MultipartBody.Part): Call<ApiResponse<String>>
}
