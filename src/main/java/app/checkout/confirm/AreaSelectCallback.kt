/*
 * Handles a tap on an area row from PostalAreaAdapter. It first records the area id in the
 * store_user_order_info preferences. It then either hands the choice back through the host's
 * listener or opens DeliverySpeedChargeFragment with the order details. The constructor values are
 * fixed per dialog, while merchant type, order options and cart data are read from the host
 * fragment when the selection happens. Outside mode 11 the path depends on the merchant type and
 * on whether deliveryFee's string form is in the shared restrictedThanaIds list. That list must
 * already be filled, as DistrictResponseCallback does, or the non-null assertions throw.
 */
package app.checkout.confirm

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as HostActivity
import app.checkout.coupon2.PostalAreaAdapter
import app.checkout.ordertype.OrderType
import app.remote.model.Area
import app.remote.model.Thana
import com.belrirex.app.android.R

/**
 * Each instance carries one product's order values. dialog is the AlertDialog showing the area
 * list, and every branch of onSelected closes it.
 */
class AreaSelectCallback(
    private val host: DistrictSelectionFragment,
    private val productId: String,
    private val productName: String,
    private val quantity: Int,
    private val deliveryFee: Int,
    private val deliveryType: Int,
    private val minAmount: Int,
    private val maxAmount: Int,
    private val extraCharge: Int,
    private val expressFee: Int,
    private val dialog: AlertDialog,
    private val orderFlag: Int
) : PostalAreaAdapter.PostalAreaCallback {

    override fun onSelected(area: Area, thana: Thana) {
        area.toString()
        // A null Bengali name or postal code becomes an empty string, so neither value passed on
        // is null.
        val areaName =
            if (null != area.areaBng) area.areaBng else ""
        val areaCode =
            if (null != area.postalCode) area.postalCode else ""
        // activity!! throws if the fragment is no longer attached. commit writes the area id
        // synchronously before any navigation starts.
        val speedPref = host.activity!!
            .getSharedPreferences("store_user_order_info", Context.MODE_PRIVATE)
        speedPref.edit().putInt("area_id", area.areaId).commit()
        area.areaBng
        val speedLabel = host.speedLabel
        // In mode 11 the choice goes straight to the host's listener. That call includes
        // minAmount, which no other branch passes. The dialog is then closed and a back press is
        // sent to the activity.
        if (host.selectionMode == 11) {
            host.listener!!
                .onThanaChosen(
                    productId,
                    productName,
                    areaName,
                    areaCode,
                    area.areaId,
                    quantity,
                    deliveryFee,
                    deliveryType,
                    minAmount,
                    maxAmount,
                    extraCharge,
                    expressFee
                )
            dialog.dismiss()
            host.activity!!.onBackPressed()
        } else {
            val areaId = area.areaId
            val expressDelivery = area.hasExpressDelivery
            val `fragment`: Fragment?
            if (host.merchantType != OrderType.EARN_MONEY) {
                // A match takes the restricted path. There the create call passes 0 just before
                // productId and forwards maxAmount and extraCharge.
                if (DistrictSelectionFragment.restrictedThanaIds!!.contains(deliveryFee.toString())) {
                    // GROUP_BUY and BANGLA_MEDS skip the speed screen and leave the next step to
                    // the host.
                    if (host.merchantType == OrderType.GROUP_BUY
                        || host.merchantType == OrderType.BANGLA_MEDS
                    ) {
                        host.handleSpecialMerchant()
                    } else {
                        // The fragment is added over containerHome, leaving fragments already in
                        // the container in place. The back-stack entry lets back return to them.
                        // The cast throws unless host.context is a FragmentActivity.
                        `fragment` = DeliverySpeedChargeFragment.Factory.create(
                            host.merchantType,
                            host.placeOrderOptions,
                            host.orderCode,
                            host.productId,
                            host.pageSize,
                            host.deliveryChannel,
                            host.prepaid,
                            host.pickupPoint,
                            host.deliveryTag,
                            host.couponInfo,
                            host.cartItems,
                            0,
                            productId,
                            productName,
                            areaCode,
                            areaId,
                            areaName,
                            deliveryFee,
                            quantity,
                            deliveryType,
                            maxAmount,
                            extraCharge,
                            expressFee,
                            host.merchantDeliveryType,
                            expressDelivery,
                            host.speedLabel,
                            orderFlag,
                            host.selectedOption
                        )
                        (host.context as HostActivity)
                            .supportFragmentManager
                            .beginTransaction()
                            .add(
                                R.id.containerHome,
                                `fragment`,
                                "DeliverySpeedChargeFragment"
                            )
                            .addToBackStack(
                                "DeliverySpeedChargeFragment"
                            )
                            .commit()
                    }
                } else {
                    if (host.merchantType == OrderType.GROUP_BUY
                        || host.merchantType == OrderType.BANGLA_MEDS
                    ) {
                        host.handleSpecialMerchant()
                    } else {
                        // Unlike the restricted path, this passes quantity just before productId
                        // and zeros in the places of maxAmount and extraCharge.
                        `fragment` = DeliverySpeedChargeFragment.Factory.create(
                            host.merchantType,
                            host.placeOrderOptions,
                            host.orderCode,
                            host.productId,
                            host.pageSize,
                            host.deliveryChannel,
                            host.prepaid,
                            host.pickupPoint,
                            host.deliveryTag,
                            host.couponInfo,
                            host.cartItems,
                            quantity,
                            productId,
                            productName,
                            areaCode,
                            areaId,
                            areaName,
                            deliveryFee,
                            quantity,
                            deliveryType,
                            0,
                            0,
                            expressFee,
                            host.merchantDeliveryType,
                            expressDelivery,
                            host.speedLabel,
                            orderFlag,
                            host.selectedOption
                        )
                        (host.context as HostActivity)
                            .supportFragmentManager
                            .beginTransaction()
                            .add(
                                R.id.containerHome,
                                `fragment`,
                                "DeliverySpeedChargeFragment"
                            )
                            .addToBackStack(
                                "DeliverySpeedChargeFragment"
                            )
                            .commit()
                    }
                }
            } else {
                // Restricted thanas are ordered without a quantity
                val quantityParam =
                    if (DistrictSelectionFragment.restrictedThanaIds!!.contains(deliveryFee.toString())) 0 else quantity
                // This variant takes meshoPlaceOrderBuilder and deliveryTypeCode instead of the
                // prepaid flag, cart items and selected option. For example, with deliveryFee 60
                // and "60" in restrictedThanaIds, quantityParam is 0 while quantity still goes in
                // its later position.
                `fragment` = DeliverySpeedChargeFragment.Factory.createForPlaceOrder(
                    host.merchantType,
                    host.meshoPlaceOrderBuilder,
                    host.orderCode,
                    host.productId,
                    host.pageSize,
                    host.deliveryChannel,
                    host.pickupPoint,
                    host.deliveryTag,
                    host.couponInfo,
                    quantityParam, productId, productName, areaCode, areaId, areaName,
                    deliveryFee,
                    quantity,
                    deliveryType,
                    maxAmount,
                    extraCharge,
                    expressFee,
                    host.merchantDeliveryType,
                    host.deliveryTypeCode,
                    expressDelivery,
                    host.speedLabel,
                    orderFlag
                )
                (host.context as HostActivity)
                    .supportFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.containerHome,
                        `fragment`,
                        "DeliverySpeedChargeFragment"
                    )
                    .addToBackStack(
                        "DeliverySpeedChargeFragment"
                    )
                    .commit()
            }
            // Reached after every non-listener path, including the GROUP_BUY and BANGLA_MEDS
            // hand-offs, so the area dialog closes after the selection.
            dialog.dismiss()
        }
    }
}
