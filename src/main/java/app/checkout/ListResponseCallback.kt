/*
 * Publishes the first group-buy entry to groupMemberDetails when the call succeeds with a
 * non-empty data list; later entries are ignored, and failures or empty lists post nothing, so
 * observers keep the value they last saw.
 */
package app.checkout

import app.deal.live.model.GroupBuyInfoMainModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ListResponseCallback(private val viewModel: CheckoutViewModel) :
    Callback<GroupBuyInfoMainModel?> {
    override fun onResponse(
        call: Call<GroupBuyInfoMainModel?>,
        response: Response<GroupBuyInfoMainModel?>,
    ) {
        if (response.isSuccessful) {
            val mainModel = response.body()
            if (mainModel != null) {
                val modelList = mainModel.data
                if (modelList != null && modelList.isNotEmpty()) {
                    val model = modelList[0]
                    viewModel.groupMemberDetails.value = model
                }
            }
        }
    }

    override fun onFailure(call: Call<GroupBuyInfoMainModel?>, t: Throwable) {
        val message = t.message ?: ""
    }
}
