/*
 * Six multipart Retrofit calls all post to the same rating endpoint with the same nine named text
 * fields, and differ only in how many image parts they carry, from none up to five, so the variant
 * is chosen by image count. Each text value must already be wrapped as a RequestBody, and each
 * image as a MultipartBody.Part that holds its own form name and file name. A separate call reads
 * rating details for a deal, with the deal id in the path and a RatingRequest as the body. Each
 * returned Call runs once; a retry needs clone().
 */
package app.network.api;

import app.remote.model.RatingRequest;
import app.remote.model.ReviewWithImageRatingModel;
import app.remote.model.ProductReview;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import java.util.List;

public interface ProductRatingApi {

    /**
     * Five image slots. Retrofit skips any part whose argument is null, so passing null for
     * trailing images sends fewer parts without switching variants.
     */
    @Multipart
    @POST("/Product/SetRatingNew")
    Call<ReviewWithImageRatingModel> setRatingFull(
            @Part("RaterId") RequestBody raterId,
            @Part("RatingId") RequestBody ratingId,
            @Part("RatingType") RequestBody ratingType,
            @Part("RaterType") RequestBody raterType,
            @Part("Rating") RequestBody rating,
            @Part("Comments") RequestBody comments,
            @Part("TransactionPlatForm") RequestBody transactionPlatform,
            @Part("UserType") RequestBody userType,
            @Part("TransactionType") RequestBody transactionType,
            @Part MultipartBody.Part image1,
            @Part MultipartBody.Part image2,
            @Part MultipartBody.Part image3,
            @Part MultipartBody.Part image4,
            @Part MultipartBody.Part image5
    );

    /**
     * Not multipart: the deal id fills the path and the RatingRequest is serialized by the
     * configured converter as the body, giving back a list of reviews.
     */
    @POST("/Product/RatingDetails/{DealId}")
    Call<List<ProductReview>> getRatingDetails(
            @Path("DealId") int dealId, @Body RatingRequest request);

    /**
     * One image part; same nine text fields and endpoint as the five-image variant above.
     */
    @Multipart
    @POST("/Product/SetRatingNew")
    Call<ReviewWithImageRatingModel> setRatingBasic(
            @Part("RaterId") RequestBody raterId,
            @Part("RatingId") RequestBody ratingId,
            @Part("RatingType") RequestBody ratingType,
            @Part("RaterType") RequestBody raterType,
            @Part("Rating") RequestBody rating,
            @Part("Comments") RequestBody comments,
            @Part("TransactionPlatForm") RequestBody transactionPlatform,
            @Part("UserType") RequestBody userType,
            @Part("TransactionType") RequestBody transactionType,
            @Part MultipartBody.Part image1
    );

    /**
     * Two image parts, otherwise identical to the other rating variants.
     */
    @Multipart
    @POST("/Product/SetRatingNew")
    Call<ReviewWithImageRatingModel> setRatingCompact(
            @Part("RaterId") RequestBody raterId,
            @Part("RatingId") RequestBody ratingId,
            @Part("RatingType") RequestBody ratingType,
            @Part("RaterType") RequestBody raterType,
            @Part("Rating") RequestBody rating,
            @Part("Comments") RequestBody comments,
            @Part("TransactionPlatForm") RequestBody transactionPlatform,
            @Part("UserType") RequestBody userType,
            @Part("TransactionType") RequestBody transactionType,
            @Part MultipartBody.Part image1,
            @Part MultipartBody.Part image2
    );

    /**
     * Three image parts; a null third image is skipped, which makes the request the same as the
     * two-image variant's.
     */
    @Multipart
    @POST("/Product/SetRatingNew")
    Call<ReviewWithImageRatingModel> setRatingExtended(
            @Part("RaterId") RequestBody raterId,
            @Part("RatingId") RequestBody ratingId,
            @Part("RatingType") RequestBody ratingType,
            @Part("RaterType") RequestBody raterType,
            @Part("Rating") RequestBody rating,
            @Part("Comments") RequestBody comments,
            @Part("TransactionPlatForm") RequestBody transactionPlatform,
            @Part("UserType") RequestBody userType,
            @Part("TransactionType") RequestBody transactionType,
            @Part MultipartBody.Part image1,
            @Part MultipartBody.Part image2,
            @Part MultipartBody.Part image3
    );

    /**
     * No image parts at all, but still sent as multipart form data, so the server receives the
     * same encoding as with images.
     */
    @Multipart
    @POST("/Product/SetRatingNew")
    Call<ReviewWithImageRatingModel> setRatingMinimal(
            @Part("RaterId") RequestBody raterId,
            @Part("RatingId") RequestBody ratingId,
            @Part("RatingType") RequestBody ratingType,
            @Part("RaterType") RequestBody raterType,
            @Part("Rating") RequestBody rating,
            @Part("Comments") RequestBody comments,
            @Part("TransactionPlatForm") RequestBody transactionPlatform,
            @Part("UserType") RequestBody userType,
            @Part("TransactionType") RequestBody transactionType
    );

    /**
     * Four image parts, one short of the full variant.
     */
    @Multipart
    @POST("/Product/SetRatingNew")
    Call<ReviewWithImageRatingModel> setRatingWide(
            @Part("RaterId") RequestBody raterId,
            @Part("RatingId") RequestBody ratingId,
            @Part("RatingType") RequestBody ratingType,
            @Part("RaterType") RequestBody raterType,
            @Part("Rating") RequestBody rating,
            @Part("Comments") RequestBody comments,
            @Part("TransactionPlatForm") RequestBody transactionPlatform,
            @Part("UserType") RequestBody userType,
            @Part("TransactionType") RequestBody transactionType,
            @Part MultipartBody.Part image1,
            @Part MultipartBody.Part image2,
            @Part MultipartBody.Part image3,
            @Part MultipartBody.Part image4
    );
}
