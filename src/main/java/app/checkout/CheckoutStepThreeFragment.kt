/*
 * Drives the voucher step of checkout. It lists the customer's vouchers, lets the user pick or
 * type a code, checks the code with the server and can remove an applied code. It shares the
 * activity-scoped CheckoutViewModel: it reads the running order summary from commonData and resets
 * couponData on removal. Tapping a listed voucher only fills the code field. Applying builds a
 * CheckCouponRequest from the latest summary and passes it, with a blocking progress dialog, to
 * VoucherApplyCallback.
 */
package app.checkout

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.checkout.coupon.CheckCouponRequest
import app.checkout.coupon.CheckCouponResponse
import app.checkout.coupon.VoucherItem
import app.checkout.coupon2.CouponAdapter
import app.checkout.delivery.CheckoutSummary
import com.belrirex.app.android.R

class CheckoutStepThreeFragment : Fragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the other
     * checkout steps use.
     */
    var checkoutViewModel: CheckoutViewModel? = null
    val voucherList = ArrayList<VoucherItem>()
    lateinit var voucherListAdapter: CouponAdapter
    lateinit var voucherEmptyView: TextView
    lateinit var layoutVoucherParent: RelativeLayout
    lateinit var layoutCouponbanner: ConstraintLayout
    lateinit var voucherCodeLayout: ConstraintLayout
    lateinit var couponApplyEdit: EditText
    lateinit var voucherCodeApplyBtn: Button
    lateinit var voucherCodeApplyLayout: LinearLayout
    lateinit var voucherRemoveTV: TextView

    var voucherCode: String = ""
    var voucherDiscount: CheckCouponResponse? = null
    var couponType: Int = 0
    var thirdPartyFlag: Int = 0
    var voucherCodeIdTemp: Int = 0
    /**
     * Mirrors the summary's totalCharge each time commonData emits.
     */
    var deliveryCharge: Int = 0
    /**
     * An empty summary until commonData first emits. Applying a code before then sends zero totals
     * and an empty deal list.
     */
    private var summary = CheckoutSummary()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_checkout_step_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutVoucherParent = view.findViewById(R.id.coupon_apply_parent_layout)
        layoutCouponbanner = view.findViewById(R.id.couponbannerLayout)
        voucherCodeLayout = view.findViewById(R.id.checkout_voucher_code_layout)
        couponApplyEdit = view.findViewById(R.id.checkout_voucher_code_ET)
        voucherCodeApplyBtn = view.findViewById(R.id.checkout_voucher_code_apply_btn)
        voucherCodeApplyLayout = view.findViewById(R.id.checkout_voucher_remove_layout)
        voucherRemoveTV = view.findViewById(R.id.checkout_voucher_remove_title)
        voucherEmptyView = view.findViewById(R.id.coupon_apply_emptyView)
        val voucherRV: RecyclerView = view.findViewById(R.id.coupon_apply_recyclerView)

        checkoutViewModel = ViewModelProvider(requireActivity()).get(CheckoutViewModel::class.java)
        val customerId = AppPrefs(requireContext()).getUserId()

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        checkoutViewModel?.commonData?.observe(viewLifecycleOwner) {
            summary = it
            deliveryCharge = it.totalCharge
        }

        voucherListAdapter = CouponAdapter(requireContext(), voucherList)
        voucherListAdapter.itemClickListener = CouponAdapter.OnCouponClickListener { _, position ->
            if (position in voucherList.indices) couponApplyEdit.setText(voucherList[position].voucherCode)
        }
        voucherRV.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        voucherRV.adapter = voucherListAdapter
        // Loads the customer's vouchers asynchronously. VoucherListCallback is given this fragment
        // to fill the list.
        checkoutViewModel?.couponApi?.getCustomerVouchers(customerId)?.enqueue(VoucherListCallback(this))

        voucherCodeApplyBtn.setOnClickListener {
            voucherCode = couponApplyEdit.text.toString().trim()
            // A blank or whitespace-only code does nothing: no dialog and no request.
            if (voucherCode.isEmpty()) return@setOnClickListener
            // Not cancelable, so it blocks input until the callback it is handed deals with it.
            val progressDialog = ProgressDialog(requireContext()).apply {
                setMessage("অপেক্ষা করুন...")
                setCancelable(false)
                show()
            }
            // totalPrice is a Double truncated by toInt, so 1499.75 is sent as 1499.
            val request = CheckCouponRequest(summary.dealIds, voucherCode, summary.totalPrice.toInt(),
                summary.totalQuantity, customerId, summary.deliveryDistrict)
            checkoutViewModel?.couponApi?.checkCoupon(request)?.enqueue(VoucherApplyCallback(this, progressDialog))
        }

        voucherCodeApplyLayout.setOnClickListener {
            // Clears every piece of coupon state and posts an empty CheckCouponResponse, so
            // observers of couponData see no coupon. The code entry controls are then shown again.
            voucherCode = ""
            couponType = 0
            voucherCodeIdTemp = 0
            voucherDiscount = null
            checkoutViewModel?.couponData?.value = CheckCouponResponse()
            voucherCodeApplyLayout.visibility = View.GONE
            couponApplyEdit.visibility = View.VISIBLE
            voucherCodeApplyBtn.visibility = View.VISIBLE
            voucherCodeLayout.visibility = View.VISIBLE
            layoutVoucherParent.visibility = View.VISIBLE
        }
    }

    /**
     * True only while the fragment is added, not detached and still has a view.
     */
    fun isFragmentAlive(): Boolean = isAdded && !isDetached && view != null

    companion object {
        val TAG: String = CheckoutStepThreeFragment::class.java.name
    }
}
