/*
 * Declares Retrofit multipart uploads to a single ProductUpload route. Each one sends a named Data
 * part followed by a fixed number of unnamed parts: 3, 6, 9, 12 or 15. Callers choose the overload
 * whose count fits the parts they have. The response is parsed into a plain Object, so its shape
 * is left to the caller to read.
 */
package app.network.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ProductUploadApi {
    @Multipart
    @POST("/api/Classified/V1/ProductUpload")
    Call<Object> uploadProductMinimal(
            @Part("Data") RequestBody info,
            @Part MultipartBody.Part part1,
            @Part MultipartBody.Part part2,
            @Part MultipartBody.Part part3
    );
    /**
     * Fifteen extra parts. Retrofit skips any part passed as null, so fewer files can still go
     * through this overload.
     */
    @Multipart
    @POST("/api/Classified/V1/ProductUpload")
    Call<Object> uploadProductExtended(
            @Part("Data") RequestBody info,
            @Part MultipartBody.Part part1,
            @Part MultipartBody.Part part2,
            @Part MultipartBody.Part part3,
            @Part MultipartBody.Part part4,
            @Part MultipartBody.Part part5,
            @Part MultipartBody.Part part6,
            @Part MultipartBody.Part part7,
            @Part MultipartBody.Part part8,
            @Part MultipartBody.Part part9,
            @Part MultipartBody.Part part10,
            @Part MultipartBody.Part part11,
            @Part MultipartBody.Part part12,
            @Part MultipartBody.Part part13,
            @Part MultipartBody.Part part14,
            @Part MultipartBody.Part part15
    );
    /**
     * Six extra parts. The Data RequestBody is sent as is, with whatever media type the caller
     * gave it.
     */
    @Multipart
    @POST("/api/Classified/V1/ProductUpload")
    Call<Object> uploadProductBasic(
            @Part("Data") RequestBody data,
            @Part MultipartBody.Part part1,
            @Part MultipartBody.Part part2,
            @Part MultipartBody.Part part3,
            @Part MultipartBody.Part part4,
            @Part MultipartBody.Part part5,
            @Part MultipartBody.Part part6
    );
    /**
     * Twelve extra parts. The parameter order here sets the order of the parts in the request
     * body.
     */
    @Multipart
    @POST("/api/Classified/V1/ProductUpload")
    Call<Object> uploadProductFull(
            @Part("Data") RequestBody data,
            @Part MultipartBody.Part part1,
            @Part MultipartBody.Part part2,
            @Part MultipartBody.Part part3,
            @Part MultipartBody.Part part4,
            @Part MultipartBody.Part part5,
            @Part MultipartBody.Part part6,
            @Part MultipartBody.Part part7,
            @Part MultipartBody.Part part8,
            @Part MultipartBody.Part part9,
            @Part MultipartBody.Part part10,
            @Part MultipartBody.Part part11,
            @Part MultipartBody.Part part12
    );
    /**
     * Nine extra parts, between the six-part and twelve-part overloads.
     */
    @Multipart
    @POST("/api/Classified/V1/ProductUpload")
    Call<Object> uploadProductWithMedia(
            @Part("Data") RequestBody data,
            @Part MultipartBody.Part part1,
            @Part MultipartBody.Part part2,
            @Part MultipartBody.Part part3,
            @Part MultipartBody.Part part4,
            @Part MultipartBody.Part part5,
            @Part MultipartBody.Part part6,
            @Part MultipartBody.Part part7,
            @Part MultipartBody.Part part8,
            @Part MultipartBody.Part part9
    );
}
