/*
 * Declares Retrofit calls for events: posting an event-info request to get BrivaTroInfo items, and
 * paging an event's flash deals.
 */
package app.network.api;

import app.blog.EventInfoRequest;
import app.checkout.coupon.ApiResponse;
import app.talrador.BrivaTroInfo;
import app.product.model.ProductsThumbnail;
import app.remote.model.brivatro.DealListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EventApi {
    @POST("/Event/EventInfoV2")
    Call<ProductsThumbnail<BrivaTroInfo>> getEventInfo(@Body EventInfoRequest request);
    /**
     * eventId, index and count fill the path. For example, 5, 0 and 10 give
     * /Event/EventBrivaTro/5/0/10.
     */
    @GET("/Event/EventBrivaTro/{eventId}/{index}/{count}")
    Call<ApiResponse<DealListResponse>> getEventFlashDeals(
            @Path("eventId") int eventId,
            @Path("index") int index,
            @Path("count") int count
    );
}
