/*
 * Retrofit endpoints for reselling: a paged catalog listing filtered by category levels, brand and
 * routing name, catalog search by keyword, banner list and banner detail reads, a reseller report
 * built from an income request, and a batch post of payment numbers under the CustomerAccess path.
 */
package app.network.api;

import app.blog.AddPaymentNumberReqBody;
import app.blog.IncomeRequest;
import app.remote.model.PaymentNumberResponse;
import app.remote.model.reselling.ResellBannerDetails;
import app.remote.model.reselling.ResellCatalogDetails;
import app.remote.model.reselling.ResellerReport;
import app.remote.model.reselling.ResellingBanner;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface ResellingApi {

    /**
     * Nine path segments in fixed order; ishotcatalog is a string, not a boolean, so the caller
     * supplies its exact text, and a null for it or for routingname makes Retrofit throw.
     */
    @GET("/Reselling/CatalogDetails/{categoryId}/{subcategoryId}/{subsubcategoryid}/{brandid}/{routingname}/{ishotcatalog}/{index}/{count}/{customerId}")
    Call<ResellCatalogDetails> getCatalogDetails(
            @Path("categoryId") int categoryId,
            @Path("subcategoryId") int subcategoryId,
            @Path("subsubcategoryid") int subSubCategoryId,
            @Path("brandid") int brandId,
            @Path("routingname") String routingName,
            @Path("ishotcatalog") String isHotCatalog,
            @Path("index") int index,
            @Path("count") int count,
            @Path("customerId") int customerId
    );

    /**
     * The keyword is a single path segment that Retrofit URL-encodes, so spaces or slashes in it
     * are escaped rather than splitting the route.
     */
    @GET("/reselling/CatalogSearch/{searchString}")
    Call<ResellCatalogDetails> searchCatalog(@Path("searchString") String keyword);

    @POST("/CustomerAccess/AddPaymentNumber")
    Call<PaymentNumberResponse> addPaymentNumber(@Body List<AddPaymentNumberReqBody> addPaymentNumberList);

    @POST("/Reselling/ResellerReport")
    Call<ResellerReport> getResellerReport(@Body IncomeRequest incomeRequest);

    @GET("/Banner/ResellingBanner")
    Call<List<ResellingBanner>> getResellingBanners();

    @GET("/Reselling/DetailsInfo/{catalogId}")
    Call<ResellBannerDetails> getResellingDetails(@Path("catalogId") int catalogId);
}
