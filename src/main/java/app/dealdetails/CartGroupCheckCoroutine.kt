/*
 * Decides whether the current deal may go into the cart by looking at the group of the first
 * stored cart row. An empty cart always proceeds. Otherwise the row's cartGroup selects a
 * ProductType. The fragment's cartGroupMode, specialMerchantType and merchantId then choose
 * between proceedWithCart and an alert built from a string resource.
 */
package app.dealdetails

import app.product.ProductType
import com.belrirex.app.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DealDetailsFragment.cartGroupCheck() {
    val cartList = cartRepository.cartDao.getAllCartData()
    val cartEntity = if (cartList.isNotEmpty()) cartList.first() else null

    if (cartEntity != null) {
        // cartGroup is used as an index into ProductType.values(), so it must lie inside that
        // array's range. Types with no branch below fall to the empty else, so nothing happens for
        // them.
        when (ProductType.values()[cartEntity.cartGroup]) {
            ProductType.Nonperishable -> {
                if (cartGroupMode == 0 && specialMerchantType != 1) {
                    proceedWithCart()
                } else {
                    val msg = if (specialMerchantType == 1) getString(R.string.cart_alert_special_merchant) else getString(R.string.cart_alert_perishable)
                    // The alert is inflated on the main dispatcher because views may only be
                    // changed on the main thread.
                    withContext(Dispatchers.Main) { inflateAlert(msg) }
                }
            }
            ProductType.Perishable -> {
                if (cartGroupMode == 1 && specialMerchantType != 1) {
                    proceedWithCart()
                } else {
                    // A Perishable row from the same merchantId still lets the deal in, even when
                    // cartGroupMode is not 1.
                    if (cartEntity.merchantId == merchantId) proceedWithCart()
                    else {
                        val msg = if (specialMerchantType == 1) getString(R.string.cart_alert_special_merchant) else getString(R.string.cart_alert_nonperishable)
                        withContext(Dispatchers.Main) { inflateAlert(msg) }
                    }
                }
            }
            ProductType.SpecialMerchant -> {
                // A SpecialMerchant row accepts the deal only when specialMerchantType is 1 and
                // the merchant matches. Any other case gets the special-merchant alert.
                if (specialMerchantType == 1 && cartEntity.merchantId == merchantId) proceedWithCart()
                else {
                    val msg = getString(R.string.cart_alert_special_merchant)
                    withContext(Dispatchers.Main) { inflateAlert(msg) }
                }
            }
            else -> {}
        }
    } else {
        proceedWithCart()
    }
}
