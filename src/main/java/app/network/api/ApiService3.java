/*
 * Retrofit endpoints that post an order's DealInfo and post a JSON array of cart items for
 * third-party deal updates. Each returns an unstarted Call.
 */
package app.network.api;

import app.checkout.ordertype.DealInfo;
import app.deal.thirdparty.ThirdPartyDealUpdateResponse;
import app.remote.model.CartItem2;
import payment.model.OrderConfirmResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface ApiService3 {
    @POST("/Order/PlaceOrder")
    Call<OrderConfirmResponse> placeOrder(@Body DealInfo dealInfo);
    @POST("/ThirdParty/UpdateThirdPartyDeals")
    Call<ThirdPartyDealUpdateResponse> updateThirdPartyDeals(@Body List<CartItem2> products);
}
