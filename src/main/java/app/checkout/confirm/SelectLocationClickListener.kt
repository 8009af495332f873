/*
 * Starts location selection from a dialog. It first restores the fragment's location fields from
 * the saved values and sets zoneCharge to 1 and shouldReset to true. It then reads the
 * is_courier_selected flag from the store_user_order_info preferences. If the flag is unset, it
 * builds a non-cancelable picker over empty lists and fires a courier district request, whose
 * AreaDataCallback fills those lists; taps in the picker go to AreaSelectedCallback. If the flag
 * is set, it opens checkout straight away. In both cases the dialog passed in is dismissed.
 */
package app.checkout.confirm

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.coupon2.PostalAreaAdapter
import app.data.RetrofitSingleton
import app.network.api.DistrictApi2
import app.remote.model.Area
import app.remote.model.CourierDistrictResponse
import app.checkout.ordertype.PaymentMode
import app.remote.model.Thana
import com.belrirex.app.android.R
import retrofit2.Call

class SelectLocationClickListener(private val fragment: DeliverySpeedChargeFragment, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            zoneCharge = 1
            thanaName = thanaNameBng
            thanaId = savedThanaId
            savedIndex = areaCode
            shouldReset = true
        }


        val sharedPref = fragment.mContext!!.getSharedPreferences("store_user_order_info", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        // A missing key reads as false, so a user with no stored flag gets the picker.
        val result = sharedPref.getBoolean("is_courier_selected",false)

        // No courier chosen yet: let the user pick an area first
        if (!result) {
            val areaList = arrayListOf<Area>()
            val thanaList = arrayListOf<Thana>()

            val dialogBuilder = AlertDialog.Builder(fragment.requireContext())
            val inflater = fragment.layoutInflater
            val dialogView = inflater.inflate(R.layout.fragment_data, null)
            dialogBuilder.setView(dialogView)
            dialogBuilder.setCancelable(false)
            val title = dialogView.findViewById<TextView>(R.id.headerDisitritThana)
            val pb = dialogView.findViewById<ProgressBar>(R.id.pb_area)
            val closeIcon = dialogView.findViewById<ImageView>(R.id.dist_close_iv)
            val dialog = dialogBuilder.create()
            val list = dialogView.findViewById<RecyclerView>(R.id.rv_list_of_thana)
            list.layoutManager = LinearLayoutManager(fragment.mContext)
            // The lists start empty, and the adapter shows nothing until AreaDataCallback swaps in
            // the fetched lists.
            val adapter = PostalAreaAdapter(areaList, thanaList, Thana())
            // The picker dialog, not the outer one, is handed to the selection callback, so a tap
            // closes the picker.
            val cb: PostalAreaAdapter.PostalAreaCallback = AreaSelectedCallback(fragment, dialog)
            adapter.clickArea = cb
            list.adapter = adapter
            // The spinner stays visible until AreaDataCallback hides it on either success or
            // failure.
            pb.visibility = View.VISIBLE

            var areaCode: Int
            var zoneType: Int
            if (fragment.zoneCharge == 0) {
                areaCode = fragment.savedThanaId
                zoneType = fragment.zoneType
                title.text = "আপনার এরিয়া/পোস্ট অফিস নির্বাচন করুন"
            } else {
                areaCode = fragment.zoneType
                zoneType = 0
                title.text = "আপনার সুন্দরবন ব্রাঞ্চ নির্বাচন করুন"
            }

            val api = RetrofitSingleton.getRetrofit(fragment.activity, "apiBase")
                    .create(DistrictApi2::class.java)

            val response: Call<CourierDistrictResponse?> = api.getDistrictForCourier(areaCode, zoneType, fragment.zoneCharge)
           // The request is asynchronous. The picker is shown right away and fills in when the
           // reply arrives.
           response.enqueue(AreaDataCallback(fragment, pb, adapter))
            dialog.show()
            closeIcon.setOnClickListener(DismissDialogClickListener(dialog))
        } else {
            with(fragment) {
                // Same INIT rule as the confirm listeners: it needs useInitDelivery and neither
                // deliveryPaymentType nor deliveryPaymentPref equal to 1.
                if(useInitDelivery && deliveryPaymentType != 1 && deliveryPaymentPref != 1){
                    openCheckout(dhakaZoneCode, PaymentMode.INIT)
                }
                else {
                    when (paymentType) {
                        PaymentMode.COD -> openCheckout(dhakaZoneCode, PaymentMode.COD)
                        PaymentMode.BIKASH -> openCheckout(dhakaZoneCode, PaymentMode.BIKASH)
                        else -> openCheckout(dhakaZoneCode, PaymentMode.ROCKET)
                    }
                }

            }

        }
        // This is the constructor's dialog. The picker built above is a separate local and stays
        // open.
        dialog.dismiss()
    }
}
