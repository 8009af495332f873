/*
 * Fills the first checkout step once the observed checkout data arrives. It hides the progress bar
 * and copies the merchant limits into the fragment. It reveals the regular and express delivery
 * options from the delivery types. It then builds a filtered payment medium list and pushes it
 * into the fragment's adapter. The filters run in a fixed order: order-type rules, then the
 * extraCharge rules, then the comma-separated paymentId exclusions, so a medium is shown only if
 * it survives all three. Every write goes to fragment fields and views, so this must run on the
 * main thread.
 */
package app.checkout

import android.view.View
import androidx.lifecycle.Observer
import app.checkout.ordertype.OrderType
import app.payment.medium.CheckoutData
import app.payment.medium.PaymentMediumModel
import com.bumptech.glide.Glide

class CheckoutDataObserver<T>(@JvmField val fragment: CheckoutStepOneFragment) : Observer<T> {
    override fun onChanged(o: T) {
        // The unchecked cast throws ClassCastException if the observed value is not CheckoutData,
        // whatever T is declared as.
        val data = o as CheckoutData
        fragment.progressBar.visibility = View.GONE
        fragment.deliveryTypeLayout.visibility = View.VISIBLE
        fragment.deliveryTitle.visibility = View.VISIBLE
        // With no merchant settings, both limits fall back to 0 and selectedTag to "", which later
        // counts as "no tag" in the EVENT_CART branch.
        fragment.merchantSettings = data.checkoutLimits
        fragment.singleMinimum = fragment.merchantSettings?.singleFreeDeliveryLimit ?: 0
        fragment.cartMinimum = fragment.merchantSettings?.cartFreeDeliveryLimit ?: 0
        fragment.selectedTag = fragment.merchantSettings?.BOGOOrderPaymentType ?: ""
        // A null or empty list leaves both delivery layouts as they were; there is no else branch
        // that hides them.
        data.deliveryTypes?.takeIf { it.isNotEmpty() }?.let { types ->
            for (deliveryTypeModel in types) {
                if (deliveryTypeModel.id == 1) {
                    if (OrderType.GROUP_BUY === fragment.checkoutType) {
                    }
                    fragment.rdhSpeedTV.text = deliveryTypeModel.insideDhakaSpeed
                    fragment.rallSpeedTV.text = deliveryTypeModel.outsideDhakaSpeed
                    // Only the id 1 entry triggers applyRegularSelection, so regular delivery is
                    // the one preselected.
                    fragment.applyRegularSelection()
                    fragment.rDeliveryLayout.visibility = View.VISIBLE
                } else if (deliveryTypeModel.id == 2) {
                    // Large products never get the express option: its speeds are not set and its
                    // layout is not made visible.
                    if (fragment.hasLargeProduct) {
                        continue
                    }
                    fragment.edhSpeedTV.text = deliveryTypeModel.insideDhakaSpeed
                    fragment.eallSpeedTV.text = deliveryTypeModel.outsideDhakaSpeed
                    fragment.eDeliveryLayout.visibility = View.VISIBLE
                }
            }
        }
        data.paymentMediums?.takeIf { it.isNotEmpty() }?.let { mediums ->
            val agrs = arrayOf<Any>()
            // toMutableList gives a new list, so the removals below leave data.paymentMediums
            // untouched, but the charge writes change the shared medium objects themselves.
            val paymentMethods = mediums.toMutableList()
            //condition to set if has large product
            if (fragment.hasLargeProduct) {
                // This branch is checked first, so a large product overrides any order type's
                // charge rule; it sets every medium's regular and express charge to the same COD
                // value.
                for (medium in paymentMethods) {
                    medium.deliveryCharges.regularDeliveryCharge = fragment.codDeliveryCharge
                    medium.deliveryCharges.expressDeliveryCharge = fragment.codDeliveryCharge
                }
            } else if (fragment.checkoutType === OrderType.BANGLA_MEDS) {
                for (medium in paymentMethods) {
                    medium.deliveryCharges.regularDeliveryCharge = fragment.merchantSettings?.banglaMedsDeliveryCharge ?: 0
                    medium.deliveryCharges.expressDeliveryCharge = fragment.merchantSettings?.banglaMedsDeliveryCharge ?: 0
                }
            } else if (fragment.checkoutType === OrderType.EVENT_CART) {
                // An empty tag drops the medium with id 2. A non-empty tag replaces paymentId, so
                // the exclusion pass below uses the tag's ids instead.
                if (fragment.selectedTag.isEmpty()) {
                    val indexPayment = paymentMethods.indexOfFirst { it.id == 2 }
                    if (indexPayment in paymentMethods.indices) {
                        paymentMethods.removeAt(indexPayment)
                    }
                } else {
                    fragment.paymentId = fragment.selectedTag
                }
            } else if (fragment.checkoutType === OrderType.GET_FREE) {
                // Each lookup removes only the first match, so a duplicate id would stay in the
                // list.
                val indexBKash = paymentMethods.indexOfFirst { it.id == 4 }
                if (indexBKash in paymentMethods.indices) {
                    paymentMethods.removeAt(indexBKash)
                }
                val indexPayment = paymentMethods.indexOfFirst { it.id == 2 }
                if (indexPayment in paymentMethods.indices) {
                    paymentMethods.removeAt(indexPayment)
                }
            } else if (fragment.checkoutType === OrderType.EVENT_SINGLE) {
            }

            // This runs after the order-type rules, so its removals add to theirs. Value 2 strips
            // ids 1, 2, 3, 5 and 6, which leaves id 4 and any other ids. Any value other than 1 or
            // 2 removes nothing.
            when (fragment.extraCharge) {
                0 -> {
                }
                1 -> {
                    val indexBKash = paymentMethods.indexOfFirst { it.id == 4 }
                    if (indexBKash in paymentMethods.indices) {
                        paymentMethods.removeAt(indexBKash)
                    }
                }
                2 -> {
                    val i1 = paymentMethods.indexOfFirst { it.id == 1 }
                    if (i1 in paymentMethods.indices) {
                        paymentMethods.removeAt(i1)
                    }
                    val i2 = paymentMethods.indexOfFirst { it.id == 2 }
                    if (i2 in paymentMethods.indices) {
                        paymentMethods.removeAt(i2)
                    }
                    val i3 = paymentMethods.indexOfFirst { it.id == 3 }
                    if (i3 in paymentMethods.indices) {
                        paymentMethods.removeAt(i3)
                    }
                    val i4 = paymentMethods.indexOfFirst { it.id == 5 }
                    if (i4 in paymentMethods.indices) {
                        paymentMethods.removeAt(i4)
                    }
                    val i5 = paymentMethods.indexOfFirst { it.id == 6 }
                    if (i5 in paymentMethods.indices) {
                        paymentMethods.removeAt(i5)
                    }
                }
            }

            // hide every payment medium whose id is listed in paymentId
            if (fragment.paymentId != "0") {
                // For example, "2,4" removes the first medium with id 2 and then the first with id
                // 4.
                val split = fragment.paymentId.split(",")
                if (split.isNotEmpty()) {
                    val s = "paymentType $split"
                    val agrsd = arrayOf<Any>()
                    for (string in split) {
                        // Tokens that are not plain integers, such as " 3" with a space, become 0,
                        // and 0 or any number outside 1 to 6 matches no branch, so nothing is
                        // removed.
                        val value = string.toIntOrNull() ?: 0

                        when (value) {
                            1 -> {
                                val i2 = paymentMethods.indexOfFirst { it.id == 1 }
                                if (i2 in paymentMethods.indices) {
                                    paymentMethods.removeAt(i2)
                                }
                            }
                            2 -> {
                                val i2 = paymentMethods.indexOfFirst { it.id == 2 }
                                if (i2 in paymentMethods.indices) {
                                    paymentMethods.removeAt(i2)
                                }
                            }
                            3 -> {
                                val i2 = paymentMethods.indexOfFirst { it.id == 3 }
                                if (i2 in paymentMethods.indices) {
                                    paymentMethods.removeAt(i2)
                                }
                            }
                            4 -> {
                                val i2 = paymentMethods.indexOfFirst { it.id == 4 }
                                if (i2 in paymentMethods.indices) {
                                    paymentMethods.removeAt(i2)
                                }
                            }
                            5 -> {
                                val i2 = paymentMethods.indexOfFirst { it.id == 5 }
                                if (i2 in paymentMethods.indices) {
                                    paymentMethods.removeAt(i2)
                                }
                            }
                            6 -> {
                                val i2 = paymentMethods.indexOfFirst { it.id == 6 }
                                if (i2 in paymentMethods.indices) {
                                    paymentMethods.removeAt(i2)
                                }
                            }
                        }
                    }
                }
            }
            // The fragment's own list is cleared and refilled rather than replaced, so the adapter
            // keeps the same list instance it was built with.
            fragment.paymentMethods.clear()
            fragment.paymentMethods.addAll(paymentMethods)
            // insert a "more" entry before the first non-major medium
            val i = fragment.paymentMethods.indexOfFirst { it.isMajor == 0 }
            if (i != -1) {
                val paymentMediumModel = PaymentMediumModel()
                paymentMediumModel.isMore = true
                fragment.paymentMethods.add(i, paymentMediumModel)
            }
            fragment.paymentAdapterMajor.notifyDataSetChanged()
            // The limits are only published when payment mediums exist, since this sits inside
            // that block.
            fragment.viewModel?.freeDeliveryLimit?.value = fragment.merchantSettings
        }
        // requireContext throws if the fragment is no longer attached when the data arrives.
        fragment.merchantSettings?.customMessageUrl?.takeIf { it.isNotEmpty() }?.let {
            fragment.customMessageIcon.visibility = View.VISIBLE
            Glide.with(fragment.requireContext())
                .load(fragment.merchantSettings?.customMessageUrl)
                .into(fragment.customMessageIcon)
        }
    }
}
