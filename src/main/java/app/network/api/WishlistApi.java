/*
 * Retrofit endpoints grouped around product listing: wishlist reads, counts, adds and removals;
 * event deals and their counts; category trees; price-wise product loads; and price ranges for
 * merchants and categories. Most calls repeat the same four string segments, appId, deviceId,
 * firebaseId and cusId, in the path, and three of them also take a numeric customerId first.
 * Bodies carry either a typed request object or a bare list of integers. Retrofit binds each
 * argument by its annotation, so where the @Body parameter sits in a signature does not change the
 * request.
 */
package app.network.api;

import app.remote.model.EventDeal;
import app.remote.model.EventDealsCount;
import app.remote.model.EventDealsCountRequest;
import app.remote.model.EventDealsRequest;
import app.remote.model.MerchantPriceRange;
import app.remote.model.PagedRequest;
import app.remote.model.PriceRange;
import app.remote.model.PricewiseRequest;
import app.remote.model.WishlistAddRequest;
import app.remote.model.WishlistResponse;
import app.category2.CategoryResponse;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface WishlistApi {

    /**
     * The body is declared first but is still sent as the body; the int customerId and the string
     * cusId go out as two separate path segments, and a null string segment makes Retrofit throw.
     */
    @POST("/Wishlist/v2/GetWishlistProducts/{customerId}/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<ProductsThumbnail<Product>> getWishlistProducts(
            @Body PagedRequest request,
            @Path("customerId") int customerId,
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId);

    /**
     * Same route name as the next call, but this one adds the four identity segments ahead of the
     * integer-list body.
     */
    @POST("/Wishlist/v2/LoadWishlistProducts/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<ProductsThumbnail<Product>> loadWishlistProducts(
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId,
            @Body List<Integer> body);

    /**
     * Bare route with no path segments, so only the integer list identifies what to load.
     */
    @POST("/Wishlist/v2/LoadWishlistProducts")
    Call<ProductsThumbnail<Product>> loadWishlistProductsByIds(@Body List<Integer> body);

    /**
     * Event deals and their count share the identity segments, and each posts its own request
     * type.
     */
    @POST("/Event/EventDeals/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<List<EventDeal>> getEventDeals(
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId,
            @Body EventDealsRequest request);

    @POST("/Event/EventDealsCount/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<EventDealsCount> getEventDealsCount(
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId,
            @Body EventDealsCountRequest request);

    /**
     * Two category-tree reads with the same parameters but different routes: this one for
     * classified listings, the next the v2 route.
     */
    @GET("/AppApi/Categories/GetAllCategoriesSubCategoiesAndSubSubCategoriesForClassified/{CategoryId}/{type}")
    Call<CategoryResponse> getCategoriesForClassified(
            @Path("CategoryId") int categoryId,
            @Path("type") int type);

    @GET("/AppApi/Categories/v2/GetAllCategoriesSubCategoiesAndSubSubCategories/{CategoryId}/{type}")
    Call<CategoryResponse> getCategories(
            @Path("CategoryId") int categoryId,
            @Path("type") int type);

    /**
     * Price-wise loading puts everything in a PricewiseRequest body, with no identity segments in
     * the path.
     */
    @POST("/AppApi/Categories/v2/LoadPricewiseProducts")
    Call<ProductsThumbnail<Product>> loadPricewiseProducts(@Body PricewiseRequest request);

    /**
     * Merchant ranges come back as MerchantPriceRange items, a different type from the category
     * ranges below.
     */
    @GET("/Filter/GetPriceRangeForMerchant/{merchantId}/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<List<MerchantPriceRange>> getPriceRangeForMerchant(
            @Path("merchantId") int merchantId,
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId);

    /**
     * Category and subcategory ids come before the four identity segments.
     */
    @GET("/filter/GetPriceRangeForFilter/{categoryId}/{subCategoryId}/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<List<PriceRange>> getPriceRangeForCategory(
            @Path("categoryId") int categoryId,
            @Path("subCategoryId") int subCategoryId,
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId);

    /**
     * A GET with no body; the count comes back in a WishlistResponse, the same type that the add
     * and remove calls return.
     */
    @GET("/Wishlist/WishlistProductsCount/{customerId}/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<WishlistResponse> getWishlistProductsCount(
            @Path("customerId") int customerId,
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId);

    /**
     * Adding takes a WishlistAddRequest object, while removal below takes a bare integer list.
     */
    @POST("/Wishlist/AddMultiple/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<WishlistResponse> addMultipleToWishlist(
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId,
            @Body WishlistAddRequest request);

    /**
     * Like the first wishlist read, the body is declared first and customerId comes before the
     * identity segments.
     */
    @POST("/Wishlist/UnFavWishlistProducts/{customerId}/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<WishlistResponse> unfavWishlistProducts(
            @Body List<Integer> body,
            @Path("customerId") int customerId,
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId);
}
