/*
 * Declares Retrofit calls for a vendor service flow: categories, locations, secondary categories,
 * services, partners and time slots are read first, then an order is posted as multipart form
 * fields. Every vendor call carries the same static app-key and app-secret headers.
 * placeThirdPartyOrder carries neither, and it posts a JSON body to a separate Order route.
 */
package app.network.api;

import app.model.services.CategoryDataModel;
import app.model.services.CheckOrderModel;
import app.model.services.LocationDataModel;
import app.model.services.PartnerDataModel;
import app.model.services.ScheduleServiceMainModel;
import app.model.services.ServiceDataModel;
import app.model.services.SubCategoryDataModel;
import app.model.services.ThirdPartyOrderModel;
import app.model.services.ThirdPartyOrderReqBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VendorApi {
    /**
     * lat and lng are doubles sent in their toString form, so 23.8 becomes lat=23.8 in the query.
     */
    @Headers({"app-key: YOUR_APP_KEY", "app-secret: YOUR_APP_SECRET"})
    @GET("/v1/vendors/categories")
    Call<CategoryDataModel> getVendorCategories(
            @Query("lat") double lat,
            @Query("lng") double lng
    );

    @Headers({"app-key: YOUR_APP_KEY", "app-secret: YOUR_APP_SECRET"})
    @GET("/v1/vendors/locations")
    Call<LocationDataModel> getVendorLocations();

    @Headers({"app-key: YOUR_APP_KEY", "app-secret: YOUR_APP_SECRET"})
    @GET("/v1/vendors/categories/{categoryId}/secondaries")
    Call<SubCategoryDataModel> getSecondaryCategories(
            @Path("categoryId") int categoryId,
            @Query("lat") double lat,
            @Query("lng") double lng
    );

    /**
     * The segment named subCategoryId fills the same categories/{id} position as in
     * getSecondaryCategories, followed by /services.
     */
    @Headers({"app-key: YOUR_APP_KEY", "app-secret: YOUR_APP_SECRET"})
    @GET("/v1/vendors/categories/{subCategoryId}/services")
    Call<ServiceDataModel> getSubCategoryServices(
            @Path("subCategoryId") int subCategoryId,
            @Query("lat") double lat,
            @Query("lng") double lng
    );

    /**
     * services is a single String query value that Retrofit URL-encodes. A null value drops the
     * parameter from the URL.
     */
    @Headers({"app-key: YOUR_APP_KEY", "app-secret: YOUR_APP_SECRET"})
    @GET("/v1/vendors/partners")
    Call<PartnerDataModel> getVendorPartners(
            @Query("services") String services,
            @Query("lat") double lat,
            @Query("lng") double lng
    );

    /**
     * Retrofit ignores annotation order, so these headers apply here just as on the other vendor
     * calls.
     */
    @GET("/v1/vendors/times")
    @Headers({"app-key: YOUR_APP_KEY", "app-secret: YOUR_APP_SECRET"})
    Call<ScheduleServiceMainModel> getVendorTimes(
            @Query("category") int category,
            @Query("partner") int partner,
            @Query("limit") int limit
    );

    /**
     * Each field is its own named RequestBody part, so callers must wrap even lat and lng as
     * RequestBody values. Retrofit leaves a null part out of the form.
     */
    @Headers({"app-key: YOUR_APP_KEY", "app-secret: YOUR_APP_SECRET"})
    @Multipart
    @POST("/v1/vendors/orders")
    Call<CheckOrderModel> createVendorOrder(
            @Part("lat") RequestBody lat,
            @Part("lng") RequestBody lng,
            @Part("services") RequestBody services,
            @Part("partner") RequestBody partner,
            @Part("mobile") RequestBody mobile,
            @Part("date") RequestBody date,
            @Part("time") RequestBody time,
            @Part("address") RequestBody address,
            @Part("name") RequestBody name
    );
    /**
     * No static headers are declared here, and the body is serialized from ThirdPartyOrderReqBody
     * rather than sent as form parts.
     */
    @POST("/Order/ThirdPartyOrder")
    Call<ThirdPartyOrderModel> placeThirdPartyOrder(@Body ThirdPartyOrderReqBody request);

}
