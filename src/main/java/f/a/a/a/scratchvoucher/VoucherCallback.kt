/*
 * Handles the server reply for the scratch voucher list. A successful reply with data hands the
 * list to the fragment and caches it in Storage, so later visits skip the call. It then picks a
 * voucher to show.
 */
package f.a.a.a.scratchvoucher

import app.checkout.coupon.ApiResponse
import app.remote.model.voucher.ScratchVoucher
import app.network.client.Storage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherCallback(val fragment: ScratchVoucherFragment) : Callback<ApiResponse<List<ScratchVoucher>>>{
    override fun onResponse(call: Call<ApiResponse<List<ScratchVoucher>>>, response: Response<ApiResponse<List<ScratchVoucher>>>) {
        if(response.isSuccessful){
            if(response.body()?.getData() != null){
                val body = response.body()?.getData()
                body.toString()
                fragment.scratchCodeList = body!!
                Storage.setScratchCodeList(fragment.scratchCodeList)
                fragment.pickRandomVoucher(fragment.scratchCodeList as ArrayList<ScratchVoucher>)
            }
        }
    }

    /**
     * Failures and replies without data change nothing, so voucherCode stays empty and the
     * fragment shows its error message.
     */
    override fun onFailure(call: Call<ApiResponse<List<ScratchVoucher>>>, t: Throwable) {
        "scratchCodeList $t"
    }
}
