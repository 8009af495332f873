package app.network.api;

import app.blog.IndexCountRequestBody;
import app.events.UserSummaryResponse;
import app.remote.model.config.AppConfigData2;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.remote.model.EventResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HomeApiInterface {
    @GET("/AppConfig/GetAppConfig/{customerId}/{deviceId}/{appVersion}")
    Call<AppConfigData2> getAppConfig(
            @Path("customerId") int customerId,
            @Path("deviceId") String deviceId,
            @Path("appVersion") String appVersion
    );
    @GET("/Customer/CustomerSummary/{customerId}/{deviceId}")
    Call<UserSummaryResponse> getCustomerInfo(
            @Path("customerId") int customerId,
            @Path("deviceId") String deviceId
    );
    @GET("/Event/EventDeals/{eventId}/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<EventResponse> getEventDeals(
            @Path("eventId") int eventId,
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId
    );
    @POST("/Deal/FeaturedDeals")
    Call<ProductsThumbnail<Product>> getProducts(@Body IndexCountRequestBody request);
}
