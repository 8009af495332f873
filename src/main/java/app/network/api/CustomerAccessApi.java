/*
 * Declares Retrofit calls for sign-up, social sign-up or login, and credential login. Both login
 * calls return a LoginResponse inside a ResponseHeader.
 */
package app.network.api;

import app.account.model.LoginRequest;
import app.account.model.LoginResponse;
import app.data.ResponseHeader;
import app.remote.model.EmailCheckResponse;
import app.remote.model.SocialLoginRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerAccessApi {
    /**
     * The request body has the type EmailCheckResponse, the same type that the call returns.
     */
    @POST("/CustomerAccess/SignUp")
    Call<EmailCheckResponse> signUp(@Body EmailCheckResponse request);

    @POST("/CustomerAccess/v2/SignUpLoginByFbGoogle")
    Call<ResponseHeader<LoginResponse>> signUpLoginByFbGoogle(@Body SocialLoginRequest request);

    @POST("/CustomerAccess/LoginNew")
    Call<ResponseHeader<LoginResponse>> login(@Body LoginRequest request);
}
