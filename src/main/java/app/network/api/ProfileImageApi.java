/*
 * Declares one multipart Retrofit upload of a profile image. The customer id goes in a path that
 * has no leading slash, so it resolves relative to the base URL's path.
 */
package app.network.api;

import app.remote.model.ProfileImageResponse;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ProfileImageApi {
    @Multipart
    @POST("Upload/ProfileImage/{CustomerId}")
    Call<ProfileImageResponse> uploadProfileImage(
            @Part MultipartBody.Part image,
            @Path("CustomerId") int customerId
    );
}
