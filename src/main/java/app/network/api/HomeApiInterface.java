/*
 * Retrofit endpoints that feed the home screen: app config, customer summary, event deals,
 * banners, categories, block, classified and recommended deals, and the promotion popup. Responses
 * come in three shapes: a raw model or list, a ProductsThumbnail page, or an ApiResponse wrapper.
 * Callers therefore unwrap each one differently.
 */
package app.network.api;

import app.blog.IndexCountRequestBody;
import app.checkout.coupon.ApiResponse;
import app.events.Category;
import app.home.recommendeddeal.payload.RecommendedDealPayload;
import app.model.services.CategoryDataModel;
import app.remote.model.SliderBanner;
import app.remote.model.popup.PopupData;
import classified.ClassifiedProductResponse;
import java.util.List;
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
    /**
     * The only POST in this interface. Its parameters travel in the IndexCountRequestBody instead
     * of the URL.
     */
    @POST("/Deal/FeaturedDeals")
    Call<ProductsThumbnail<Product>> getProducts(@Body IndexCountRequestBody request);
    @GET("/AppHome/SliderBanners")
    Call<List<SliderBanner>> getSliderBanners();
    @GET("/AppHome/ShebaCategories")
    Call<ApiResponse<CategoryDataModel>> getShebaCategories();
    @GET("/AppHome/SubCategories/{categoryId}")
    Call<ApiResponse<List<Category>>> getSubCategories(@Path("categoryId") int categoryId);
    /**
     * category is a String segment while index is an int. A category value containing a slash is
     * percent-encoded into this one segment.
     */
    @GET("/AppHome/BlockDeals/{category}/{index}")
    Call<ProductsThumbnail<Product>> getBlockDeals(
            @Path("category") String category,
            @Path("index") int index
    );
    @GET("/AppHome/ClassifiedDeals/{categoryId}")
    Call<ApiResponse<ClassifiedProductResponse>> getClassifiedDeals(@Path("categoryId") int categoryId);
    /**
     * Index and count both go in the path, so changing either means building a new Call with the
     * new values.
     */
    @GET("/AppHome/RecommendedDeals/{customerId}/{index}/{count}")
    Call<ProductsThumbnail<RecommendedDealPayload>> getRecommendedDeals(
            @Path("customerId") int customerId,
            @Path("index") int index,
            @Path("count") int count
    );
    @GET("/AppHome/PromotionPopup")
    Call<ApiResponse<PopupData>> getPromotionPopup();
}
