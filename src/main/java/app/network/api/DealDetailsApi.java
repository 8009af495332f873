/*
 * Declares Retrofit calls for a deal's detail view: its information, related deals in its
 * category, its ratings, other deals from the same merchant, and a check of whether it is live.
 * Each call returns an unexecuted Call.
 */
package app.network.api;

import app.deal.live.model.CheckIsDealLiveModel;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.remote.model.DealDetails;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import java.util.List;

public interface DealDetailsApi {
    @GET("/DealDetails/DealInformation/{DealId}")
    Call<ProductsThumbnail<Product>> getDealInformation(@Path("DealId") int dealId);

    /**
     * The eight path segments are filled in order. appId, deviceId, firebaseId and cusId are
     * Strings that Retrofit URL-encodes, and a null among them makes Retrofit throw an
     * IllegalArgumentException when the request is built.
     */
    @GET("/DealDetails/V2/GetCateroryRelatedDeals/{dealId}/{categoryId}/{subcategoryId}/{dealLimit}/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<ProductsThumbnail<Product>> getCategoryRelatedDeals(
            @Path("dealId") int dealId,
            @Path("categoryId") int categoryId,
            @Path("subcategoryId") int subcategoryId,
            @Path("dealLimit") int dealLimit,
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId

    );

    @GET("/ProductRating/GetRating/{dealId}")
    Call<List<DealDetails>> getProductRatings(@Path("dealId") int dealId);

    /**
     * The merchant id and the count of deals to return both sit in the path after the current deal
     * id.
     */
    @GET("/DealDetails/V2/GetOtherDealsOfMerchant/{dealId}/{merchantId}/{count}")
    Call<ProductsThumbnail<Product>> getOtherDealsOfMerchant(@Path("dealId") int dealId,
                                                             @Path("merchantId") int merchantId,
                                                             @Path("count") int count);
    /**
     * This route is written in lowercase, unlike the other DealDetails routes, and all six ids are
     * ints filled in this order.
     */
    @GET("/dealdetails/v2/checkisdeallive/{dealId}/{source}/{eventId}/{eventType}/{thirdPartyProductId}/{thirdPartyMerchantId}")
    Call<CheckIsDealLiveModel> checkIsDealLive(
            @Path("dealId") int dealId,
            @Path("source") int source,
            @Path("eventId") int eventId,
            @Path("eventType") int eventType,
            @Path("thirdPartyProductId") int thirdPartyProductId,
            @Path("thirdPartyMerchantId") int thirdPartyMerchantId
    );
}
