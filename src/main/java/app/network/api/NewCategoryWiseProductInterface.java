/*
 * Retrofit endpoints for category product feeds, merchant item counts, filter price ranges and
 * classified listings, including fetching details and closing a classified deal. Depending on the
 * endpoint, filters travel either as JSON bodies or as @Path segments.
 */
package app.network.api;

import app.checkout.coupon.ApiResponse;
import app.remote.model.MerchantProductCountRequest;
import app.network.model.PriceRangeRequest;
import app.remote.model.ItemCount;
import app.remote.model.CategoryWiseProductRequest;
import app.shopping.feed.VideoShoppingFeed;
import app.product.model.ProductsThumbnail;
import app.remote.model.PriceRange;
import classified.ClassifiedCategory;
import classified.ClassifiedDealDelete;
import classified.ClassifiedDetailsRequest;
import classified.ClassifiedDetailsResponseV;
import classified.ClassifiedProductResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface NewCategoryWiseProductInterface {
    @POST("/AppApi/Categories/v3/CategoryWiseProducts")
    Call<ProductsThumbnail<VideoShoppingFeed>> getCategoryWiseProducts(@Body CategoryWiseProductRequest request);
    @POST("/AppApi/Categories/v3/MerchantProductCount")
    Call<ItemCount> getMerchantProductCount(@Body MerchantProductCountRequest request);
    /**
     * Combines three category ids in the path with a PriceRangeRequest body whose fields are all
     * strings.
     */
    @POST("/Filter/v2/GetPriceRangeForFilter/{categoryId}/{subCategoryId}/{subSubCategoryId}")
    Call<List<PriceRange>> getPriceRange(
            @Path("categoryId") int categoryId,
            @Path("subCategoryId") int subCategoryId,
            @Path("subSubCategoryId") int subSubCategoryId,
            @Body PriceRangeRequest request
    );
    /**
     * Takes no arguments and returns the classified categories as a plain JSON array.
     */
    @GET("/Classified/ClassifiedCategories")
    Call<List<ClassifiedCategory>> getCategories();
    @GET("/Classified/ClassifiedProducts/{categoryId}/{subCategoryId}/{subSubCategoryId}/{brandId}/{sellerId}/{colorId}/{index}/{count}/{sizeId}/{searchKey}/{minPrice}/{maxPrice}/{sortType}/{routingName}")
    Call<ApiResponse<ClassifiedProductResponse>> getClassifiedProducts(
            @Path("categoryId") int categoryId,
            @Path("subCategoryId") int subCategoryId,
            @Path("subSubCategoryId") int subSubCategoryId,
            @Path("brandId") int brandId,
            @Path("sellerId") int sellerId,
            @Path("colorId") int colorId,
            @Path("index") int index,
            @Path("count") int count,
            @Path("sizeId") int sizeId,
            @Path("searchKey") String searchKey,
            @Path("minPrice") int minPrice,
            @Path("maxPrice") int maxPrice,
            @Path("sortType") int sortType,
            @Path("routingName") String routingName
    );
    @POST("/Classified/ClassifiedDetailsCustomerWise")
    Call<ApiResponse<ClassifiedDetailsResponseV>> getClassifiedDeals(@Body ClassifiedDetailsRequest request);
    /**
     * The result is an ApiResponse wrapping a single Integer.
     */
    @POST("/Classified/UpdateClassifiedDeal")
    Call<ApiResponse<Integer>> closeDeal(@Body ClassifiedDealDelete request);
}
