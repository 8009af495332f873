/*
 * Retrofit endpoints for ad-cash balance and transactions, referrals and merchant pages. Each
 * method returns an unstarted Call. Retrofit fills the {name} segments from the matching @Path
 * arguments and serializes @Body objects with the configured converter. Paths start with a slash,
 * so they resolve from the base URL's host.
 */
package app.network.api;

import app.main.base.core.network.model.MerchantProfile;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import app.remote.model.ADCashTransactionDetailsRequestBody;
import app.remote.model.AdCashResponse;
import app.remote.model.ApiResponse2;
import app.remote.model.BalanceInfo;
import app.remote.model.MerchantAllProductRequest;
import app.remote.model.MerchantCategory;
import app.remote.model.MerchantFollowers;
import app.remote.model.MerchantProductCount;
import app.remote.model.MerchantProductCountRequest;
import app.remote.model.ReferralRequest;
import app.remote.model.ReferralResponse;
import com.belrirex.app.android.network.model.MerchantDetails;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface ApiService {
    @POST("/ADCash/CustomerTransactionDetails")
    Call<AdCashResponse> getAdCashTransactions(@Body ADCashTransactionDetailsRequestBody request);
    @GET("/ADCash/CustomerTotalBalance/{CustomerId}")
    Call<BalanceInfo> getBalance(@Path("CustomerId") int customerId);
    @GET("/Customer/ReferralCode/{customerId}")
    Call<ReferralResponse> getReferralCode(@Path("customerId") int customerId);
    @POST("/Customer/ApplyReferral")
    Call<ApiResponse2> applyReferral(@Body ReferralRequest request);
    /**
     * Uses the same merchant and customer path shape as getMerchantProfile but returns the
     * MerchantDetails model.
     */
    @GET("/Merchant/MerchantDetails/{merchantId}/{customerId}")
    Call<MerchantDetails> getMerchantDetails(@Path("merchantId") int merchantId, @Path("customerId") int customerId);
    @GET("/Merchant/MerchantProfile/{merchantId}/{customerId}")
    Call<MerchantProfile> getMerchantProfile(@Path("merchantId") int merchantId, @Path("customerId") int customerId);
    /**
     * Fills six segments, sending both the int customerId and the String cusId as separate
     * segments. A null String in any of them makes Retrofit throw IllegalArgumentException when
     * the request is built.
     */
    @GET("/Merchant/UpdateFollow/{merchantId}/{customerId}/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<MerchantFollowers> updateFollowStatus(
            @Path("merchantId") int merchantId,
            @Path("customerId") int customerId,
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId
    );
    /**
     * Unlike updateFollowStatus, this path has no customer id segment. The result is a plain JSON
     * array.
     */
    @GET("/Merchant/MerchantCategory/{merchantId}/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<List<MerchantCategory>> getCategoryProducts(
            @Path("merchantId") int merchantId,
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId
    );
    /**
     * Mixes four identifying path segments with a JSON body. getShopTotalCount below has the same
     * shape and result type but a different path.
     */
    @POST("/Merchant/MerchantProductCount/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<MerchantProductCount> getProductCount(
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId,
            @Body MerchantProductCountRequest request
    );
    @POST("/Merchant/ShopTotalCount/{appId}/{deviceId}/{firebaseId}/{cusId}")
    Call<MerchantProductCount> getShopTotalCount(
            @Path("appId") String appId,
            @Path("deviceId") String deviceId,
            @Path("firebaseId") String firebaseId,
            @Path("cusId") String cusId,
            @Body MerchantProductCountRequest request
    );
    /**
     * Same request body and result type as getMerchantProducts; only the endpoint differs.
     */
    @POST("/Merchant/MerchantProducts")
    Call<ProductsThumbnail<Product>> getProducts(@Body MerchantAllProductRequest request);
    @POST("/Merchant/ShopProducts")
    Call<ProductsThumbnail<Product>> getMerchantProducts(@Body MerchantAllProductRequest request);
}
