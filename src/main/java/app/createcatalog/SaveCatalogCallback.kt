/*
 * Handles the server's reply to the create-catalog request sent by CreateCatalogFragment. A
 * successful HTTP response with a body is logged, and then its data field decides the outcome. A
 * value of zero shows the generic error string, while any other value shows a success toast and
 * resets the form and the product list. Unsuccessful responses and empty bodies cause no visible
 * change, and network failures are only logged.
 */
package app.createcatalog

import android.view.View
import app.group.model.CreateCatalogResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.belrirex.app.android.R

class SaveCatalogCallback(private val fragment: CreateCatalogFragment) : Callback<CreateCatalogResponse> {
    companion object {
        private val ZERO = 0
    }

    override fun onResponse(call: Call<CreateCatalogResponse>, response: Response<CreateCatalogResponse>) {
        if (response.isSuccessful) {
            if (response.body() != null) {
                response.body().toString().showLog("createCatalogResponse:")
                if (response.body()?.data == ZERO){
                    // The error toast is shown only while the fragment is still added, since
                    // getString throws on a fragment that is not attached.
                    if (fragment.isAdded) fragment.showToast(fragment.getString(R.string.error_msg))
                }else{
                    fragment.showToast("সফল ভাবে ক্যাটালগটি তৈরী হয়েছে")
                    fragment.etCatalogName.setText("")
                    fragment.etCatalogInfo.setText("")
                    fragment.tvCatalogList.setVisibility(View.GONE)
                    fragment.freeProductListModel.clear()
                    fragment.addCatalogAdapter.notifyDataSetChanged()
                }

            }
        }
    }

    override fun onFailure(call: Call<CreateCatalogResponse>, t: Throwable) {
        t.message.showLog("createCatalogResponse:")
    }
}
