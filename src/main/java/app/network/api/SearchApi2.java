/*
 * Retrofit endpoints behind product search: voucher types for voice search, suggestions and
 * product results from posted requests, and price ranges for a category filter.
 */
package app.network.api;

import app.remote.model.ProductSearchRequest;
import app.remote.model.SuggestionRequest;
import app.remote.model.PriceRange;
import app.remote.model.response.VoiceSearchEventResponse;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.remote.model.suggestion.SearchSuggestionResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface SearchApi2 {

    @GET("/Voucher/v2/GetAllVoucherTypeForVoiceSearch")
    Call<VoiceSearchEventResponse> getVoucherTypesForVoiceSearch();

    /**
     * Suggestion and product searches post whole request objects instead of building path
     * segments.
     */
    @POST("/search/SuggestionV3")
    Call<SearchSuggestionResponse> getSuggestions(@Body SuggestionRequest request);

    @POST("/search/ProductsV3")
    Call<ProductsThumbnail<Product>> searchProducts(@Body ProductSearchRequest request);

    /**
     * Three category levels and a category name form the path; catName is URL-encoded, so a space
     * arrives as %20.
     */
    @GET("/search/PriceGetPriceRangeForFilter/{categoryId}/{subCategoryId}/{subSubCategoryId}/{catName}")
    Call<List<PriceRange>> getPriceRangeForFilter(
            @Path("categoryId") int categoryId,
            @Path("subCategoryId") int subCategoryId,
            @Path("subSubCategoryId") int subSubCategoryId,
            @Path("catName") String catName
    );
}
