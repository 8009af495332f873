/*
 * A delivery-location picker fragment: it shows a list of districts and routes a tap on one of
 * their thanas according to selectionMode, merchantType and whether the thana's id is in
 * restrictedThanaIds. The district list and the restricted ids live in the companion object, so
 * every instance shares them, and the districts are fetched only while that shared list is empty.
 * A thana with areas opens a non-cancelable area dialog. Without areas, mode 11 reports the thana
 * to the host through ThanaSelectionListener. Any other mode stacks a DeliverySpeedChargeFragment
 * on R.id.containerHome. The factory methods must fill the order fields before the fragment is
 * attached.
 */
package app.checkout.confirm

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DeliveryPrefs
import app.bogo.products.AllBogoProductsModel
import app.checkout.coupon2.DistrictAdapter
import app.checkout.coupon2.PostalAreaAdapter
import app.checkout.ordertype.DeliveryType
import app.checkout.ordertype.OrderBuilder
import app.checkout.ordertype.OrderType
import app.checkout.ordertype.PaymentMode
import app.checkout.ordertype.DealInfo
import app.data.RetrofitSingleton
import app.deal.live.model.DeliveryInfo
import app.network.api.DistrictApi2
import app.remote.model.Area
import app.remote.model.DistrictInfo
import app.remote.model.Thana
import com.belrirex.app.android.R
import retrofit2.Retrofit

class DistrictSelectionFragment : Fragment() {

    /**
     * Created in onCreateView over the shared districtList; its clickCallback carries all of the
     * selection routing.
     */
    lateinit var districtExpandableAdapter: DistrictAdapter
    /**
     * Set in onCreateView and used only for the first district request there; showThanaDialog
     * fetches its own Retrofit.
     */
    private var apiService: Retrofit? = null

    private lateinit var mContext: Context
    private lateinit var mUserOrderInfo: DeliveryPrefs
    var merchantType: OrderType? = null
    var placeOrderOptions: OrderBuilder? = null
    /**
     * Lateinit, set only by the DealInfo.OrderBuilder factory; the EARN_MONEY path reads it, so
     * that merchant type must be created through that overload.
     */
    lateinit var meshoPlaceOrderBuilder: DealInfo.OrderBuilder
    var deliveryChannel =0
    /**
     * Exposed as a plain field so Java callers can set it before the fragment is shown; 11
     * switches taps to "report and go back", any other value opens the delivery-speed screen.
     */
    @JvmField
    var selectionMode =0
    var prepaid: Boolean = false
    var pickupPoint: String ?= null
    var couponInfo: DeliveryInfo ?= null
    var cartItems: List<AllBogoProductsModel>? = null
    var deliveryTag: String ?= null
    /**
     * Lateinit, set by both factories; a fragment built without a factory fails on the first tap
     * that reads it.
     */
    lateinit var merchantDeliveryType: DeliveryType
    var deliveryTypeCode =0
    /**
     * Forwarded unchanged as the last argument of DeliverySpeedChargeFragment.Factory.create; -1
     * unless a caller sets it.
     */
    var selectedOption = -1
    var pendingCount =0
    var speedLabel: String =""
    var orderCode: String = ""
    var pageSize =1
    var productId =0
    var listener: ThanaSelectionListener? = null

    /**
     * Contract the host activity must implement, as onAttach casts the context to it. Values
     * arrive by position; in mode 11 restricted thanas carry 0 in the ninth slot and the thana's
     * app charges in the tenth and eleventh, unrestricted ones carry parentId then 0, 0.
     */
    interface ThanaSelectionListener {
        fun onThanaChosen(
             distName: String,
             name: String,
             parentidName: String,
             code: String,
             price: Int,
             ParentId: Int,
             thanaId: Int,
             thirdPartyLocationId: Int,
             deliveryCharge: Int,
             aditionalDeliveryCharge: Int,
             type: Int,
             hasarea: Int
        )
    }

    fun handleSpecialMerchant(){
        val codMode = PaymentMode.COD
        if(merchantType == OrderType.BANGLA_MEDS ){
            val paymeentMode= PaymentMode.INIT
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        // A host that does not implement the listener makes this cast throw ClassCastException at
        // attach time, before any view exists.
        listener = context as ThanaSelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_district, container, false)
        // The district request below dereferences this with !!, so it must be assigned before the
        // empty check.
        apiService = RetrofitSingleton.getRetrofit(context, "apiBase")
        val recyclerView = view.findViewById<RecyclerView>(R.id.districtSelection)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter holds the companion list itself, so rows appear once that shared list is
        // filled.
        districtExpandableAdapter = DistrictAdapter(districtList)
        val rvDistricts = view.findViewById<RecyclerView>(R.id.districtSelection)
        rvDistricts.adapter = districtExpandableAdapter
        mUserOrderInfo = DeliveryPrefs(mContext)
        // Only an empty shared list triggers a fetch; a second instance in the same process reuses
        // the districts already loaded. Parent id 0 asks for the top level, and the callback
        // receives this fragment and the spinner.
        if (districtList.isEmpty()) {
            val pbDist = view.findViewById<android.widget.ProgressBar>(R.id.pb_dist)
            pbDist.visibility = View.VISIBLE
            apiService!!.create(DistrictApi2::class.java)
                .getDistrictsByParent(0)
                .enqueue(DistrictResponseCallback(this,pbDist))
        }
        // Every branch below dereferences restrictedThanaIds with !!, so it must be non-null
        // before the first tap or the click throws.
        districtExpandableAdapter.clickCallback = object : DistrictAdapter.DistrictClickCallback {
            override fun onSelected(area: Area, nameThana: Thana, nameDist: String) {
                // The saved delivery address is cleared on any tap, before the mode check, so a
                // new thana never keeps the old address.
                mUserOrderInfo.setDeliveryAddress("");
                // mode 11 hands the chosen thana straight back to the host activity
                if(selectionMode == 11){
                    // Mode 11 splits four ways. For example, hasArea 1 with id 57 and "57"
                    // restricted opens the dialog with charge id 0 and the app charges. hasArea 0
                    // and not restricted reports straight back with parentId and zero charges.
                    if(nameThana.hasArea!=0 && restrictedThanaIds!!.contains(nameThana.thanaId.toString())){
                            showThanaDialog(
                                nameDist,
                                nameThana.thanaBng,
                                nameThana.parentId,
                                nameThana.thanaId,
                                nameThana.thirdPartyLocationId,
                                0,
                                nameThana.appDeliveryCharge,
                                nameThana.appAdvPaymentDeliveryCharge,
                                nameThana.hasArea,
                                nameThana.deliveryPaymentType
                            )
                    }else if(nameThana.hasArea!=0 && !restrictedThanaIds!!.contains(nameThana.thanaId.toString())){
                        showThanaDialog(
                            nameDist,
                            nameThana.thanaBng,
                            nameThana.parentId,
                            nameThana.thanaId,
                            nameThana.thirdPartyLocationId,
                            nameThana.parentId,
                            0,
                            0,
                            nameThana.hasArea,
                            nameThana.deliveryPaymentType
                        )
                    } else if(restrictedThanaIds!!.contains(nameThana.thanaId.toString())){
                        listener!!.onThanaChosen(
                            nameDist,
                            nameThana.thanaBng,
                            "",
                            nameThana.postalCode,
                            0,
                            nameThana.parentId,
                            nameThana.thanaId,
                            nameThana.thirdPartyLocationId,
                            0,
                            nameThana.appDeliveryCharge,
                            nameThana.appAdvPaymentDeliveryCharge,
                            nameThana.hasArea,
                        )
                        // After the host has the result, the activity's back handling leaves the
                        // picker; the host callback runs first.
                        activity!!.onBackPressed();
                    }
                    else{
                        listener!!.onThanaChosen(
                            nameDist,
                            nameThana.thanaBng,
                            "",
                            nameThana.postalCode,
                            0,
                            nameThana.parentId,
                            nameThana.thanaId,
                            nameThana.thirdPartyLocationId,
                            nameThana.parentId,
                            0,
                            0,
                            nameThana.hasArea,
                        )
                        activity!!.onBackPressed();
                    }
                }else{
                    // The saved id is compared with the tapped thana's; a different one resets the
                    // courier-selected flag, while re-tapping the same thana keeps it.
                    val savedThanaId =mUserOrderInfo.getApiCalledThanaId()
                    val currentThanaId = nameThana.thanaId
                    if (savedThanaId != currentThanaId) {
                        mUserOrderInfo.setIsCourierSelected(false)
                    }
                    // Thanas with areas go through the area dialog in every non-11 mode; the
                    // restricted check then picks the charge arguments the same way as in mode 11.
                    if(nameThana.hasArea != 0){
                        if(restrictedThanaIds!!.contains(nameThana.thanaId.toString())) {
                            showThanaDialog(
                                nameDist,
                                nameThana.thanaBng,
                                nameThana.parentId,
                                nameThana.thanaId,
                                nameThana.thirdPartyLocationId,
                                0,
                                nameThana.appDeliveryCharge,
                                nameThana.appAdvPaymentDeliveryCharge,
                                nameThana.hasArea,
                                nameThana.deliveryPaymentType
                            )
                        }else{
                            showThanaDialog(
                                nameDist,
                                nameThana.thanaBng,
                                nameThana.parentId,
                                nameThana.thanaId,
                                nameThana.thirdPartyLocationId,
                                nameThana.parentId,
                                0,
                                0,
                                nameThana.hasArea,
                                nameThana.deliveryPaymentType
                            )
                        }
                    }
                     else {
                        // Kept on the fragment before the merchant split so the speed label of the
                        // last tapped thana stays available.
                        speedLabel = nameThana.specialDeliverySpeed
                        // EARN_MONEY uses the DealInfo builder and also passes deliveryTypeCode,
                        // which the other create calls do not take.
                        if (merchantType == OrderType.EARN_MONEY) {
                            var parentId = nameThana.parentId;
                            // A restricted thana sends 0 as the first location id, while
                            // nameThana.parentId is still passed later in its own slot. Example:
                            // parentId 12, thana restricted, so 0 first and 12 later.
                            if (restrictedThanaIds!!.contains(nameThana.thanaId.toString())) {
                                parentId = 0;
                            }
                            val deliveryChargeFragment = DeliverySpeedChargeFragment.Factory.createForPlaceOrder(
                                merchantType,
                                meshoPlaceOrderBuilder,
                                orderCode,
                                productId,
                                pageSize,
                                deliveryChannel,
                                pickupPoint,
                                deliveryTag,
                                couponInfo,
                                parentId,
                                nameDist,
                                nameThana.thanaBng,
                                nameThana.postalCode,
                                0,
                                "",
                                nameThana.thanaId,
                                nameThana.parentId,
                                nameThana.thirdPartyLocationId,
                                nameThana.appDeliveryCharge,
                                nameThana.appAdvPaymentDeliveryCharge,
                                nameThana.hasArea,
                                merchantDeliveryType,
                                deliveryTypeCode,
                                nameThana.hasExpressDelivery,
                                nameThana.specialDeliverySpeed,
                                nameThana.deliveryPaymentType
                            )

                            // The context is cast to FragmentActivity to reach its manager; the
                            // host must be one.
                            val manager = (context as FragmentActivity).supportFragmentManager
                            val transaction = manager.beginTransaction()
                            // add rather than replace keeps this picker underneath, so backing out
                            // of the speed screen shows the list again.
                            transaction.add(
                                R.id.containerHome,
                                deliveryChargeFragment,
                                "DeliverySpeedChargeFragment"
                            )

                            // add fragment to the BackStack so back returns here
                            transaction.addToBackStack("DeliverySpeedChargeFragment")

                            transaction.commit()
                        }else{
                            // Restricted thana for any merchant except GROUP_BUY and BANGLA_MEDS:
                            // parent slot 0 and the thana's own app delivery and advance-payment
                            // charges.
                            if(restrictedThanaIds!!.contains(nameThana.thanaId.toString()) && merchantType!= OrderType.GROUP_BUY && merchantType!= OrderType.BANGLA_MEDS){
                                val bottomSheet = DeliverySpeedChargeFragment.Factory.create(
                                    merchantType,
                                    placeOrderOptions,
                                    orderCode,
                                    productId,
                                    pageSize,
                                    deliveryChannel,
                                    prepaid,
                                    pickupPoint,
                                    deliveryTag,
                                    couponInfo,
                                    cartItems,
                                    0,
                                    nameDist,
                                    nameThana.thanaBng,
                                    nameThana.postalCode,
                                    0,
                                    "",
                                    nameThana.thanaId,
                                    nameThana.parentId,
                                    nameThana.thirdPartyLocationId,
                                    nameThana.appDeliveryCharge,
                                    nameThana.appAdvPaymentDeliveryCharge,
                                    nameThana.hasArea,
                                    merchantDeliveryType,
                                    nameThana.hasExpressDelivery,
                                    nameThana.specialDeliverySpeed,
                                    nameThana.deliveryPaymentType
                                    ,selectedOption
                                )
                                val manager = (context as FragmentActivity).supportFragmentManager
                                val transaction = manager.beginTransaction()
                                transaction.add(
                                    R.id.containerHome,
                                    bottomSheet,
                                    "DeliverySpeedChargeFragment"
                                )

                                // add fragment to the BackStack so back returns here
                                transaction.addToBackStack("DeliverySpeedChargeFragment")

                                transaction.commit()
                            }else if(restrictedThanaIds!!.contains(nameThana.thanaId.toString()) && (merchantType== OrderType.GROUP_BUY || merchantType== OrderType.BANGLA_MEDS)){
                                nameThana.thirdPartyLocationId
                                nameThana.parentId
                                nameThana.thanaId
                                nameThana.postalCode
                                nameThana.thanaBng
                                handleSpecialMerchant()
                            } else if(merchantType!= OrderType.GROUP_BUY && merchantType!= OrderType.BANGLA_MEDS) {
                                val bottomSheet = DeliverySpeedChargeFragment.Factory.create(
                                    merchantType,
                                    placeOrderOptions,
                                    orderCode,
                                    productId,
                                    pageSize,
                                    deliveryChannel,
                                    prepaid,
                                    pickupPoint,
                                    deliveryTag,
                                    couponInfo,
                                    cartItems,
                                    nameThana.parentId,
                                    nameDist,
                                    nameThana.thanaBng,
                                    nameThana.postalCode,
                                    0,
                                    "",
                                    nameThana.thanaId,
                                    nameThana.parentId,
                                    nameThana.thirdPartyLocationId,
                                    0,
                                    0,
                                    nameThana.hasArea,
                                    merchantDeliveryType,
                                    nameThana.hasExpressDelivery,
                                    nameThana.specialDeliverySpeed,
                                    nameThana.deliveryPaymentType,
                                    selectedOption
                                )
                                val manager = (context as FragmentActivity).supportFragmentManager
                                val transaction = manager.beginTransaction()
                                transaction.add(
                                    R.id.containerHome,
                                    bottomSheet,
                                    "DeliverySpeedChargeFragment"
                                )

                                // add fragment to the BackStack so back returns here
                                transaction.addToBackStack("DeliverySpeedChargeFragment")

                                transaction.commit()
                            }else{
                                nameThana.thirdPartyLocationId
                                nameThana.parentId
                                nameThana.thanaId
                                nameThana.postalCode
                                nameThana.thanaBng
                                nameThana.parentId
                                handleSpecialMerchant()
                            }
                        }
                    }

                }
            }
        }
        // The close icon pops the back stack of the manager holding this fragment; if the fragment
        // is detached the manager is null and nothing happens.
        val districtDialogClose = view.findViewById<ImageView>(R.id.dist_dialoge_close)
        districtDialogClose.setOnClickListener {
            fragmentManager?.popBackStack()
        }
        return view;
    }

    // lets the user pick an area / post office of the chosen thana
    private fun showThanaDialog(
        districtId: String,
        thanaName: String,
        dstId: Int,
        areaId: Int,
        thanaId: Int,
        deliveryChargeId: Int,
        deliveryCharge: Int,
        additionaDeliverylCharge: Int,
        type: Int,
        deliveryPaymentType: Int
    ) {
        // Both lists start empty and are handed to the adapter; area rows appear only once
        // AreaResponseCallback has data for this adapter.
        val areaResults = mutableListOf<Area>()
        val thanaList = mutableListOf<Thana>()
        val dialogBuilder = AlertDialog.Builder(context)
        val layoutInflater = this.layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.fragment_data, null)
        dialogBuilder.setView(dialogView)
        // Back presses and outside touches cannot close the dialog, leaving the close icon and
        // AreaSelectCallback, which holds the dialog, as its exits.
        dialogBuilder.setCancelable(false)
        val Headertitle = dialogView.findViewById<TextView>(R.id.headerDisitritThana)
        val pbArea = dialogView.findViewById<android.widget.ProgressBar>(R.id.pb_area)
        val btnClose   = dialogView.findViewById<ImageView>(R.id.dist_close_iv)
        val dialog = dialogBuilder.create()


        val recyclerPostalCodes = dialogView.findViewById<RecyclerView>(R.id.rv_list_of_thana)
        recyclerPostalCodes.layoutManager = LinearLayoutManager(activity)

        // A blank Thana is passed in as the adapter's third argument, so area rows are not tied to
        // a particular thana object here.
        val postalAdapter = PostalAreaAdapter(areaResults, thanaList, Thana())
        postalAdapter.clickArea = AreaSelectCallback(this, districtId, thanaName, dstId, areaId, thanaId, deliveryChargeId, deliveryCharge, additionaDeliverylCharge, type, dialog,deliveryPaymentType)
        recyclerPostalCodes.adapter = postalAdapter
        pbArea.visibility=View.VISIBLE
        Headertitle.text ="আপনার এরিয়া/পোস্ট অফিস নির্বাচন করুন"
        // A Retrofit is fetched with activity instead of reusing apiService, so the dialog does
        // not depend on onCreateView having set that field.
        RetrofitSingleton.getRetrofit(activity, "apiBase")
            .create(DistrictApi2::class.java)
            .getDistrictForCourier(areaId, dstId, 0)
            .enqueue(AreaResponseCallback(this,pbArea,postalAdapter))
        // The dialog shows before the request completes; the visible spinner covers the wait until
        // the callback handles it.
        dialog.show()


        btnClose.setOnClickListener(DialogDismissListener(dialog))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * State here is static to the process: a district list loaded once serves every later picker,
     * and restrictedThanaIds must be set before any tap.
     */
    companion object Factory {
        var districtList: MutableList<DistrictInfo> = ArrayList()
        var restrictedThanaIds: List<String> ?= null

        /**
         * Overload for the DealInfo.OrderBuilder flow: it sets meshoPlaceOrderBuilder and leaves
         * placeOrderOptions null, prepaid false and cartItems null.
         */
        @JvmStatic
        fun newInstance(
            type: OrderType?,
            placeOrderBuilder: DealInfo.OrderBuilder,
            orderCode: String?,
            productId: Int,
            pageSize: Int,
            deliveryChannel: Int,
            pickupPoint: String?,
            deliveryTag: String?,
            couponInfo: DeliveryInfo?,
            merchantDeliveryType: DeliveryType,
            deliveryPaymentType: Int
        ): DistrictSelectionFragment {
            val fragment = DistrictSelectionFragment()
            fragment.meshoPlaceOrderBuilder = placeOrderBuilder
            fragment.merchantType = type
            fragment.productId = productId
            // A null order code becomes "" so the non-null field always holds a string.
            fragment.orderCode = orderCode ?: ""
            fragment.deliveryChannel = deliveryChannel
            fragment.pageSize = pageSize
            fragment.couponInfo = couponInfo
            fragment.pickupPoint = pickupPoint
            fragment.deliveryTag = deliveryTag
            fragment.merchantDeliveryType = merchantDeliveryType
            // deliveryPaymentType is stored as deliveryTypeCode, which only the EARN_MONEY
            // speed-screen path forwards.
            fragment.deliveryTypeCode = deliveryPaymentType
            return fragment
        }

        /**
         * Overload for the OrderBuilder flow: it also carries prepaid and cartItems but leaves
         * meshoPlaceOrderBuilder uninitialized, so an EARN_MONEY tap on an instance from here
         * would hit an uninitialized lateinit.
         */
        @JvmStatic
        fun newInstance(
            type: OrderType?,
            orderBuilder: OrderBuilder?,
            orderCode: String?,
            productId: Int,
            pageSize: Int,
            deliveryChannel: Int,
            prepaid: Boolean,
            pickupPoint: String?,
            deliveryTag: String?,
            couponInfo: DeliveryInfo?,
            cartItems: List<AllBogoProductsModel>?,
            merchantDeliveryType: DeliveryType,
            deliveryPaymentType: Int
        ): DistrictSelectionFragment {
            val fragment = DistrictSelectionFragment()
            fragment.placeOrderOptions = orderBuilder
            fragment.merchantType = type
            fragment.productId = productId
            fragment.orderCode = orderCode ?: ""
            fragment.deliveryChannel = deliveryChannel
            fragment.pageSize = pageSize
            fragment.prepaid = prepaid
            fragment.couponInfo = couponInfo
            fragment.cartItems = cartItems
            fragment.pickupPoint = pickupPoint
            fragment.deliveryTag = deliveryTag
            fragment.merchantDeliveryType = merchantDeliveryType
            // Stored as in the other overload; the create calls this flow reaches do not take it,
            // so it is unused on these paths.
            fragment.deliveryTypeCode = deliveryPaymentType
            return fragment
        }
    }
}
