/*
 * Declares the Retrofit endpoints for AdCash: reading a customer's total balance, inserting an
 * advance payment, and confirming an advance payment by id.
 */
package app.network.api;

import app.remote.model.AdCashBalance;
import app.remote.model.AdCashConfirmResponse;
import app.remote.model.AdvancePaymentRequest;
import app.remote.model.AdvancePaymentResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AdCashApi {
    @GET("/ADCash/CustomerTotalBalance/{CustomerId}")
    Call<AdCashBalance> getAdCashBalance(
            @Path("CustomerId") int customerId
    );


    @POST("/ADCash/InsertAdvancePaymentDetails")
    Call<AdvancePaymentResponse> insertAdvancePayment(@Body AdvancePaymentRequest request);

    /**
     * IsActive goes into the URL as an int path segment, not a boolean, so callers must pass a
     * number.
     */
    @GET("/ADCash/ConfirmAdvancePayment/{AdCashId}/{IsActive}")
    Call<AdCashConfirmResponse> confirmAdvancePayment(
            @Path("AdCashId") int adCashId,
            @Path("IsActive") int isActive
    );
}
