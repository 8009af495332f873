/*
 * Declares one Retrofit call that loads group-buy details for a deal id and a group-buy id, both
 * sent as path integers.
 */
package app.network.api;

import app.deal.live.model.GroupBuyInfoMainModel;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GroupBuyDetailsApi {
    @GET("/GroupBuy/v2/AppGroupBuyDetails/{dealId}/{groupBuyId}")
    Call<GroupBuyInfoMainModel> getGroupBuyDetails(
            @Path("dealId") int dealId,
            @Path("groupBuyId") int groupBuyId
    );
}
