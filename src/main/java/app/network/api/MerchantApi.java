/*
 * Declares one Retrofit call that fetches the merchant records for a single numeric id.
 */
package app.network.api;

import app.remote.model.MerchantInfo;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import java.util.List;

public interface MerchantApi {

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path.
     */
    @GET("Merchant/GetMerchant/{merchantId}")
    Call<List<MerchantInfo>> getMerchant(@Path("merchantId") int merchantId);
}
