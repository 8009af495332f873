/*
 * Handles the first order response. When that response carries data, it takes the returned order
 * id and message and combines them with the customer and order details held on
 * ShebaCheckoutFragment. It then sends a second request through VendorApi, whose reply goes to
 * ShebaCheckoutCallback. It writes retrofitSecondary, orderApi and checkoutModel on the fragment
 * in that order, since each step reads the one before. Every failing case hides the sebaPb
 * progress bar and shows the order_processing_failed toast, but only while the fragment is still
 * added.
 */
package app.sheba.checkout

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import app.analytics.PriceFormatter
import app.data.RetrofitSingleton
import app.model.services.CheckOrderModel
import app.model.services.ThirdPartyOrderReqBody
import app.network.api.VendorApi
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SebaOrderCallback(private val fragment: ShebaCheckoutFragment, private val rootView: View) : Callback<CheckOrderModel> {
    override fun onResponse(call: Call<CheckOrderModel>, response: Response<CheckOrderModel>) {
        val responseCode = response.raw().code
        val message = response.raw().message
        // A detached fragment gets no UI work at all, so a late reply after leaving the screen is
        // dropped.
        if (response.isSuccessful && fragment.isAdded) {
            if (response.body() != null) {
                if (response.body()!!.getData() != null) {
                    val latitude = fragment.latitude.toString()
                    val longitude = fragment.longitude.toString()
                    val quantity = fragment.quantity
                    val mobile = fragment.mobileNumber
                    val date = PriceFormatter.toServerDate(fragment.orderDate)
                    val serviceType = fragment.districtId
                    val thanaId = fragment.thanaId
                    val customerName = fragment.customerName
                    val orderId = response.body()!!.getData().getOrder_id()
                    val orderMessage = response.body()!!.getData().getMessage()
                    val username = "apiBase"
                    fragment.retrofitSecondary = RetrofitSingleton.getRetrofit(fragment.activity, username)
                    fragment.orderApi = fragment.retrofitSecondary!!.create(VendorApi::class.java)
                    // Arguments are positional, so their order must match the
                    // ThirdPartyOrderReqBody constructor. orderId and orderMessage come from the
                    // first reply; the rest comes from fragment state.
                    fragment.checkoutModel = ThirdPartyOrderReqBody(latitude, longitude, quantity, mobile, date, serviceType, thanaId, customerName, orderId, orderMessage, "seba", fragment.userId, fragment.itemNames, fragment.totalPrice, fragment.providerName)
                    val requestBody = "RequestBody:\n" + fragment.checkoutModel
                    // The progress bar stays visible here; ShebaCheckoutCallback hides it once the
                    // second request ends.
                    fragment.orderApi!!.placeThirdPartyOrder(fragment.checkoutModel).enqueue(ShebaCheckoutCallback(fragment, rootView, orderId))
                } else {
                    // A successful reply without data counts as a failed order.
                    val con = rootView.findViewById<ProgressBar>(R.id.sebaPb)
                    con?.visibility = View.GONE
                    Toast.makeText(fragment.activity, fragment.getString(R.string.order_processing_failed), Toast.LENGTH_SHORT).show()
                }
            } else {
                val con = rootView.findViewById<ProgressBar>(R.id.sebaPb)
                con?.visibility = View.GONE
                Toast.makeText(fragment.activity, fragment.getString(R.string.order_processing_failed), Toast.LENGTH_SHORT).show()
            }
        } else if (fragment.isAdded) {
            val con = rootView.findViewById<ProgressBar>(R.id.sebaPb)
            con?.visibility = View.GONE
            Toast.makeText(fragment.activity, fragment.getString(R.string.order_processing_failed), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<CheckOrderModel>, t: Throwable?) {
        val errorMessage = t?.message
        if (fragment.isAdded) {
            val con = rootView.findViewById<ProgressBar>(R.id.sebaPb)
            con?.visibility = View.GONE
            Toast.makeText(fragment.activity, fragment.getString(R.string.order_processing_failed), Toast.LENGTH_SHORT).show()
        }
    }
}
