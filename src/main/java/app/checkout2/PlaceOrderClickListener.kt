/*
 * Validates and starts order placement when the pay button is tapped. It sums product prices and
 * stores the total plus shipping as extraCharge. It then checks, in order, that a payment medium
 * is chosen, the total is positive, and either a guest's mobile number or a logged-in user's
 * customerMode is valid. Logged-in users submit directly; guests are first signed up, and
 * UserIdSaveObserver submits once the id arrives.
 */
package app.checkout2

import android.text.TextUtils
import android.view.View
import com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity
import app.data.RetrofitSingleton
import app.analytics.AppPrefs
import app.remote.model.DeliveryRequest

class PlaceOrderClickListener(val activity: CheckoutLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignores taps while a submission is running; OrderResultObserver clears this flag.
        if (activity.isPaymentInProgress) return

        var totalPrice = 0
        activity.productList.forEach {
            totalPrice += it.productPrice
        }

        // Example: prices 300 and 200 with shipping 60 give extraCharge 560. It is set before
        // validation, so it changes even when the tap is rejected.
        activity.extraCharge = totalPrice + activity.shippingCharge

        // The first failing check shows its toast and stops; later checks are not reached.
        val isValid = when {
            !activity.isReady -> {
                RetrofitSingleton.showToast(
                    activity,
                    "পেমেন্ট মাধ্যম সিলেক্ট করুন"
                )
                false
            }
            totalPrice <= 0 -> {
                RetrofitSingleton.showToast(
                    activity,
                    "প্রোডাক্ট প্রাইস সঠিক ন\u09df"
                )
                false
            }
            else -> {

                val mobileNumber =
                    activity.binding.mobileNumber.text.toString()
                when {
                    // Guest numbers must be 11 digits starting with "01", so "01712345678" passes
                    // while "1712345678" fails on length.
                    !activity.sessionManager.isLoggedIn() && (!TextUtils.isDigitsOnly(
                        mobileNumber
                    ) || mobileNumber.length != 11 || !mobileNumber.startsWith(
                        "01",
                        true
                    )) -> {
                        RetrofitSingleton.showToast(
                            activity,
                            "সঠিক মোবাইল নম্বর লিখুন"
                        )
                        false
                    }
                    activity.sessionManager.isLoggedIn() && !activity.customerMode -> {
                        RetrofitSingleton.showToast(
                            activity,
                            "ডেলিভারি এড্রেস সিলেক্ট করুন"
                        )
                        false
                    }
                    else -> {
                        true
                    }
                }

            }

        }
        if (isValid) {
            if (activity.sessionManager.isLoggedIn()) {
                activity.submitOrder()
            } else {
                // guest checkout: register the mobile number first, then place the order
                val mobileNumber = activity.binding.mobileNumber.text.toString()
                // The guest gets a generated first name from "User0" to "User999" and the stored
                // FCM token as device id, or "" when none is saved.
                activity.viewModel.signUp(
                    DeliveryRequest(
                        customerMobile = mobileNumber,
                        mobileNo = mobileNumber,
                        firstName = "User${(0..999).random()}",
                        mobileIdentity = activity.sessionManager.getDeviceId(),
                        deviceId = AppPrefs.prefs.getString("fcmToken", "")
                    )
                ).observe(
                    activity,
                    UserIdSaveObserver(
                        activity
                    )
                )
            }
        }
    }
}
