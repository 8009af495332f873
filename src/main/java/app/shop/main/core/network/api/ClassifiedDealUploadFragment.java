/*
 * Retrofit interface with one POST call. It sends a GroupBuyRequest as the request body and
 * returns a Call that yields a GroupBuyResponse.
 */
package app.shop.main.core.network.api;

import app.shop.main.core.network.model.deal.groupbuy.GroupBuyResponse;
import app.shop.main.core.network.model.request.GroupBuyRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClassifiedDealUploadFragment {
    @POST("/GroupBuy/v2/GroupBuyList")
    Call<GroupBuyResponse> getGroupBuys(@Body GroupBuyRequest request);
}
