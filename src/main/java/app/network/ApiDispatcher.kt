/*
 * Builds one Retrofit call for the chosen request kind and enqueues it with an ApiCallback, which
 * reports back through this dispatcher's callback property. Callers set callback before dispatch,
 * because the result arrives asynchronously and is delivered only to the listener stored at that
 * moment. Each request type uses only some of catID, name, pageNo and the order body, and ignores
 * the rest.
 */
package app.network

import android.util.Log
import app.data.ServiceFactory
import app.order.COMainReqBody
import retrofit2.Call
import java.net.URLEncoder

class ApiDispatcher {
    var callback: ((success: Boolean, code: Int, jsonString: String?) -> Unit)? = null
    /**
     * Empty order body, used as the default when a request type needs no payload.
     */
    val params = COMainReqBody("", "", "", "", 0, 0, "", arrayListOf())

    fun dispatch(
        type: ApiRequestType, catID: Int, name: String, pageNo: Int,
        orderRequestBody: COMainReqBody = params
    ) {
        // If the factory yields null, call stays null, nothing is enqueued and the callback is
        // never invoked.
        val src = ServiceFactory.createApiService()
        var call: Call<String>? = null
        when (type) {
            ApiRequestType.SETTING -> call = src?.getSettings()
            ApiRequestType.PRODUCTS_LIST -> call = src?.getProductListByName(
                URLEncoder.encode(name, "UTF-8"),
                pageNo
            )

            ApiRequestType.CAT_PRODUCTS_LIST -> call = src?.getProductList(catID)

            ApiRequestType.DISTRICT_LIST -> call = src?.getDistricts()
            ApiRequestType.CATEGORY_LIST -> call = src?.getCategories()
            ApiRequestType.CATEGORY -> call = src?.getCategoryPage(catID, pageNo, name)
            ApiRequestType.ORDER_PRE_CHECK -> call = src?.getSettings()
            ApiRequestType.ORDER_STATUS -> call = src?.getSettings()
            ApiRequestType.ORDER_LIST -> call = src?.getSettings()
            ApiRequestType.AREAS -> call = src?.getAreas(catID)
            ApiRequestType.CUSTOM_CHECKOUT -> call = src?.submitCustomCheckout(orderRequestBody)
            ApiRequestType.ORDER -> call = src?.getSettings()
        }
        Log.e("aPIServiceCall r ", orderRequestBody.toString())
        call?.enqueue(ApiCallback(this))
    }
}
