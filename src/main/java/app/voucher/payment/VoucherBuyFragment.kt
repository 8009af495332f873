/*
 * Lets a signed-in user buy the voucher held in voucher: it shows the voucher's title and price,
 * lists payment types and sends a purchase request. Android calls onAttach, onCreateView,
 * onViewCreated and onActivityCreated in that order, and the code depends on it: mContext comes
 * from onAttach, the views come from onViewCreated, and the adapter built in onActivityCreated
 * must exist before loadPaymentTypes or showPaymentTypes run. Payment types come first from
 * DeliveryPrefs if cached, then from a single Firebase read, and showPaymentTypes filters them
 * into paymentTypes. Picking a type sets selectedPaymentName, which the submit button requires
 * before calling insertSellableVoucher with VoucherPurchaseCallback.
 */
package app.voucher.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.analytics.DeliveryPrefs
import app.analytics.PriceFormatter
import app.checkout.coupon2.PaymentTypeAdapter
import app.checkout.ordertype.OrderType
import app.checkout.ordertype.PaymentMode
import app.data.RetrofitSingleton
import app.network.api.ApiService
import app.network.api.AppConfigApi
import f.a.a.a.h.i.b5.voucher.BuyVoucherReqBody
import app.voucher.model.VoucherListItem
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import payment.model.PaymentType

class VoucherBuyFragment : Fragment() {
    private lateinit var mContext: Context
    /**
     * Must be set before submit, whose handler reads its fields with !!. The price and title
     * labels are filled only when it is non-null.
     */
    var voucher: VoucherListItem? = null
    private lateinit var voucherShimmerContainer: ShimmerFrameLayout
    private lateinit var rvVoucherPaymentType: RecyclerView
    lateinit var paymentTypeOrderAdapter: PaymentTypeAdapter
    private val paymentTypes = ArrayList<PaymentType>()
    /**
     * Customer balance. It starts at 0 and is overwritten by PaymentTypeCallback, which also
     * copies it to the adapter's adBalance.
     */
    var balance = 0f
    private lateinit var btnVoucherProceedSubmit: Button
    private lateinit var titleTV: TextView
    private lateinit var backBtn: ImageView
    /**
     * paymentMethod and purchaseType decide which payment types showPaymentTypes keeps.
     */
    private var paymentMethod = PaymentMode.ROCKET
    private var purchaseType = OrderType.GET_FREE
    lateinit var paymentLayManager: LinearLayoutManager
    /**
     * Stays empty until a payment type is chosen or auto-selected. The submit button refuses to
     * send a request while it is empty.
     */
    var selectedPaymentName = ""
    private lateinit var itemViewVoucherPrice: TextView
    private lateinit var itemViewVoucherTitle: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        voucherShimmerContainer = view.findViewById<ShimmerFrameLayout>(R.id.voucher_shimmer_view_container)
        rvVoucherPaymentType = view.findViewById<RecyclerView>(R.id.rv_voucher_payment_type)
        backBtn = view.findViewById<ImageView>(R.id.customToolbarBackBtn)
        titleTV = view.findViewById<TextView>(R.id.customToolbarTitleTV)
        btnVoucherProceedSubmit = view.findViewById<Button>(R.id.btn_voucher_proceed_submit)
        itemViewVoucherTitle = view.findViewById<View?>(R.id.item_view_voucher_title) as TextView
        val itemViewVoucherOffer = view.findViewById<View?>(R.id.item_view_voucher_offer) as TextView
        itemViewVoucherPrice = view.findViewById<View?>(R.id.item_view_voucher_price) as TextView
        val arrowLeft = view.findViewById<ImageView>(R.id.iv_arrow_left)
        val arrowRight = view.findViewById<ImageView>(R.id.iv_arrow_right)

        titleTV.text = "ভাউচার কিনুন"

        backBtn.setOnClickListener { activity?.onBackPressed() }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val userManager = AppPrefs(mContext)
        // Built here with paymentTypes and the balance as it is at this moment. Later balance
        // changes reach the adapter through adBalance.
        paymentTypeOrderAdapter = PaymentTypeAdapter(mContext, paymentTypes, balance)
        paymentLayManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvVoucherPaymentType.layoutManager = paymentLayManager
        rvVoucherPaymentType.adapter = paymentTypeOrderAdapter
        // Submit flow: a signed-out user is sent to SignInNewActivity for a result, and a
        // signed-in user without a payment type gets a toast. Otherwise a BuyVoucherReqBody is
        // built from the voucher's fields and the stored user id and posted to
        // insertSellableVoucher.
        btnVoucherProceedSubmit.setOnClickListener {
            if (userManager.isLoggedIn) {
                if (selectedPaymentName.isNotEmpty()) {
                    val customerId = userManager.userId
                    val apiInterface = RetrofitSingleton.getRetrofit(
                        mContext,
                        "apiBase"
                    ).create<AppConfigApi>(
                        AppConfigApi::class.java
                    )
                    val voucherPrice = BuyVoucherReqBody(
                        voucher!!.voucherId,
                        customerId,
                        voucher!!.discountAmount,
                        voucher!!.discountPercentage,
                        voucher!!.validDate,
                        voucher!!.minimumPurchase,
                        voucher!!.uptoAmount,
                        voucher!!.voucherPrice
                    )
                    voucherPrice.toString()
                    // The callback receives the request body for the price, plus the customer id
                    // as its third argument, which it forwards to the web page as customerId.
                    apiInterface.insertSellableVoucher(voucherPrice)
                        .enqueue(VoucherPurchaseCallback(this, voucherPrice, customerId))
                } else {
                    Toast.makeText(mContext, getString(R.string.select_payment_type), Toast.LENGTH_SHORT).show()
                }
            } else {
                val mIntent = Intent(activity, SignInNewActivity::class.java)
                startActivityForResult(mIntent, 36)
            }
        }

        // The balance is fetched only when purchaseType is not GET_FREE, and PaymentTypeCallback
        // applies it asynchronously.
        if (purchaseType != OrderType.GET_FREE) {
            val customerId = AppPrefs(mContext).userId
            RetrofitSingleton.getRetrofit(mContext, "apiBase").create<ApiService>(ApiService::class.java)
                .getBalance(customerId)
                .enqueue(PaymentTypeCallback(this))
        }

        val prefs = DeliveryPrefs(mContext)
        // A null cached list is treated as empty.
        val list = prefs.getDeliveryPaymentTypeModels() ?: arrayListOf()
        // With an empty cache, the shimmer shows until Firebase answers. With a non-empty cache,
        // the cached list shows at once, and the reload still runs so the Firebase list replaces
        // it.
        if (list.isEmpty()) {
            voucherShimmerContainer.visibility = View.VISIBLE
            voucherShimmerContainer.startShimmer()
            loadPaymentTypes()
        } else {
            showPaymentTypes(list)
            loadPaymentTypes()
        }
        prefs.getDeliveryPaymentTypeModels().toString()
        // The price label is PriceFormatter output with a leading currency symbol.
        voucher?.let {
            itemViewVoucherPrice.text = "৳" + PriceFormatter.format(it.voucherPrice, true).toString()
            itemViewVoucherTitle.text = it.voucherTitle
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Reads the payment type list once from Firebase under rootParents/advancedPaymentTypeList/key
     * and hooks the adapter's selection callback. It runs on every onActivityCreated, and each run
     * sets that listener again.
     */
    private fun loadPaymentTypes() {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseReference: DatabaseReference = firebaseDatabase.getReference("rootParents")
            .child("advancedPaymentTypeList").child("key")
        val valueEventListener: ValueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // When the node exists, the shimmer stops and every child that deserialises to a
                // non-null PaymentType is shown. A missing node or a cancelled read only hides the
                // shimmer, which leaves any cached list on screen.
                if (dataSnapshot.exists()) {
                    voucherShimmerContainer.stopShimmer()
                    voucherShimmerContainer.visibility = View.GONE
                    val list = java.util.ArrayList<PaymentType>()
                    for (snapshot in dataSnapshot.children) {
                        val type = snapshot.getValue(PaymentType::class.java)
                        if (type != null) {
                            list.add(type)
                        }
                    }
                    showPaymentTypes(list)
                } else {
                    voucherShimmerContainer.visibility = View.GONE
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                voucherShimmerContainer.visibility = View.GONE
            }
        }
        databaseReference.addListenerForSingleValueEvent(valueEventListener)
        paymentTypeOrderAdapter.setPaymentClickListener(object : PaymentTypeAdapter.PaymentClickListener {
            override fun onPaymentSelected(position: Int, paymentTypeId: Int) {
                // Maps ids 1 to 5 to the names later handed to the web page. Any other id leaves
                // the previous name in place.
                when (paymentTypeId) {
                    1 -> selectedPaymentName = "bkash"
                    2 -> selectedPaymentName = "Card"
                    3 -> selectedPaymentName = "ROCKET"
                    4 -> selectedPaymentName = "Internal"
                    5 -> selectedPaymentName = "Manual"
                }
            }
        })
    }


    /**
     * Rebuilds paymentTypes from list, redraws the adapter and makes the submit button visible.
     * Nulls are skipped. COD keeps only the first type with id 5, and INIT keeps all types.
     * Otherwise id 5 is dropped, and GET_FREE also drops ids 4 and 6. Example: ids [1, 4, 5, 6]
     * with ROCKET and GET_FREE leave [1].
     */
    private fun showPaymentTypes(list: List<PaymentType?>) {
        if (btnVoucherProceedSubmit.visibility == View.GONE) {
            btnVoucherProceedSubmit.visibility = View.VISIBLE
        }
        paymentTypes.clear()
        for (item in list) {
            if (item == null) continue
            // Cash on delivery keeps only the first payment type with id 5
            if (paymentMethod == PaymentMode.COD) {
                if (item.paymentTypeID == 5) {
                    paymentTypes.add(item)
                    break
                }
                continue
            }
            if (paymentMethod == PaymentMode.INIT) {
                paymentTypes.add(item)
                continue
            }
            if (item.paymentTypeID == 5) continue
            // Free purchases also leave out payment types 4 and 6
            if (purchaseType == OrderType.GET_FREE) {
                if (item.paymentTypeID != 4 && item.paymentTypeID != 6) {
                    paymentTypes.add(item)
                }
            } else {
                paymentTypes.add(item)
            }
        }
        val s = paymentTypes.size.toString() + " " + paymentTypes.toString() + " " + paymentMethod
        paymentTypeOrderAdapter.notifyDataSetChanged()
        // When exactly one type is left, it is preselected at position 0 and its name is set, so
        // the user can submit without tapping. For example, the single id 1 above gives "bkash".
        if (paymentTypes.size == 1) {
            paymentTypeOrderAdapter.selectedPosition = 0
            paymentTypeOrderAdapter.notifyDataSetChanged()
            selectedPaymentName = when (paymentTypes[0].paymentTypeID) {
                1 -> "bkash"
                2 -> "Card"
                3 -> "ROCKET"
                4 -> "Internal"
                5 -> "Manual"
                else -> selectedPaymentName
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_voucher_buy, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        // Context accessor for the network callbacks
        fun getContextOf(fragment: VoucherBuyFragment) = fragment.mContext
        const val PAYMENT_TYPE_UNSET = 0
    }
}
