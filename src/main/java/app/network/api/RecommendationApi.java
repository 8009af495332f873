/*
 * Three Retrofit calls, each returning a product thumbnail page tied to one deal: co-viewed and
 * co-bought products take deal and device ids in the path, while frequently-bought-together
 * products come from a posted request.
 */
package app.network.api;

import app.blog.FrequentlyBoughtRequest;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RecommendationApi {

    @GET("/api/UserWhoViewedThisAlsoViewedThis/{dealId}/{deviceId}")
    Call<ProductsThumbnail<Product>> getUsersWhoViewedAlsoViewed(
            @Path("dealId") int dealId, @Path("deviceId") String deviceId);

    @POST("/api/FrequentlyBoughtTogether")
    Call<ProductsThumbnail<Product>> getFrequentlyBoughtTogether(
            @Body FrequentlyBoughtRequest request);

    @GET("/api/v2/customerWhoBought/{dealId}/{deviceId}")
    Call<ProductsThumbnail<Product>> getCustomersWhoBought(
            @Path("dealId") int dealId, @Path("deviceId") String deviceId);
}
