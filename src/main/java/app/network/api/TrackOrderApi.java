/*
 * Retrofit calls for order tracking, each wrapping its result in ApiResponse: a summary by coupon
 * id and flag, detailed tracking entries from a posted request, and the last hub status.
 */
package app.network.api;

import app.order.tracking2.OrderTrackingResponse;
import app.order.tracking2.TrackingModel;
import app.order.tracking2.TrackingRequest;
import app.checkout.coupon.ApiResponse;
import app.hub.place.LastHubStatusModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface TrackOrderApi {

    /**
     * Without a leading slash, this path and the next resolve under the base URL's path; the
     * hub-status path resolves from the host root.
     */
    @GET("TrackOrder/V1/GetTrackInformationNew/{CouponId}/{flag}")
    Call<ApiResponse<OrderTrackingResponse>> getTrackInformation(
            @Path("CouponId") String couponId, @Path("flag") int flag);

    @POST("TrackOrder/V1/GetTrackInformationDetails")
    Call<ApiResponse<List<TrackingModel>>> getTrackInformationDetails(
            @Body TrackingRequest request);

    @GET("/ThirdParty/GetLastHubStatus/{CouponId}")
    Call<ApiResponse<List<LastHubStatusModel>>> getLastHubStatus(
            @Path("CouponId") String couponId);
}
