/*
 * One Retrofit read of a customer's recharge history, filtered by status and dates, paged by index
 * and count.
 */
package app.network.api;

import app.remote.model.HistoryResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RechargeApi {
    /**
     * Status and dates are path strings, so Retrofit URL-encodes them and throws on null.
     */
    @GET("/api/Recharge/LoadHistory/{customerId}/{rechargeStatus}/{fromDate}/{toDate}/{index}/{count}")
    Call<HistoryResponse> loadRechargeHistory(
            @Path("customerId") int customerId,
            @Path("rechargeStatus") String rechargeStatus,
            @Path("fromDate") String fromDate,
            @Path("toDate") String toDate,
            @Path("index") int index,
            @Path("count") int count);

}
