/*
 * Retrofit endpoints for crediting, debiting, listing and converting points, plus the app-open
 * banner.
 */
package app.network.api;

import app.remote.model.ConversionRequest;
import app.remote.model.ConvertPointToMoneyModel;
import app.remote.model.PointBalance;
import app.remote.model.PointCreditRequest;
import app.remote.model.PointTransactionResponse;
import app.remote.model.ProductImageResponse;
import app.remote.model.ResultResponse;
import app.remote.model.TransactionRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService2 {
    /**
     * creditPoint and debitPoints send the same PointCreditRequest body shape to different paths.
     */
    @POST("/Point/CreditPoint")
    Call<ResultResponse> creditPoint(@Body PointCreditRequest request);
    @POST("/Point/DebitPoint")
    Call<ResultResponse> debitPoints(@Body PointCreditRequest request);
    @POST("/Point/PointTransactions")
    Call<PointTransactionResponse> getPointTransactions(@Body TransactionRequest request);
    /**
     * Overloaded with the POST below. A call with three path arguments picks this GET, which
     * returns a rate chart, while a ConversionRequest argument picks the conversion POST.
     */
    @GET("/Point/PointBalance/{customerId}/{userType}/{points}")
    Call<app.remote.model.CashConversionRateChart> convertPoints(
            @Path("customerId") int customerId,
            @Path("userType") String userType,
            @Path("points") int points
    );
    @POST("/Point/ConvertPointToMoney")
    Call<ConvertPointToMoneyModel> convertPoints(@Body ConversionRequest request);
    /**
     * Takes no arguments, so the URL is fixed.
     */
    @GET("/AppConfig/AppOpenBanner")
    Call<ProductImageResponse> getAppOpenBanner();
}
