/*
 * One parameterless Retrofit GET returning a VoicePointOfferResponse.
 */
package app.network.api;

import app.remote.model.VoicePointOfferResponse;
import retrofit2.Call;
import retrofit2.http.GET;

public interface VoucherTypeApi {
    @GET("/Voucher/GetAllVoucherTypeForVoiceSearchV2")
    Call<VoicePointOfferResponse> getVoucherTypesV2();
}
