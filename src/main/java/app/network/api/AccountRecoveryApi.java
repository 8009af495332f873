/*
 * Retrofit endpoints for finding accounts, sending a recovery code and setting a new password.
 * Each posts a JSON body and returns a Call to execute or enqueue. The leading slash makes each
 * path resolve from the base URL's host, dropping any base path.
 */
package app.network.api;

import app.data.model.AccountSearchRequest;
import app.remote.model.Account2;
import app.remote.model.AccountRecoveryRequest;
import app.remote.model.AccountRecoveryResponse;
import app.remote.model.PasswordUpdateRequest;
import app.remote.model.StatusResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface AccountRecoveryApi {
    @POST("/CustomerAccess/SearchAccount")
    Call<List<Account2>> searchAccounts(@Body AccountSearchRequest request);
    @POST("/CustomerAccess/SendRecoveryCode")
    Call<AccountRecoveryResponse> sendCode(@Body AccountRecoveryRequest request);
    @POST("/CustomerAccess/ResetPassword")
    Call<StatusResponse> updatePassword(@Body PasswordUpdateRequest request);
}
