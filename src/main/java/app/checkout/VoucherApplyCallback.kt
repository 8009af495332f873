/*
 * Handles the server's answer to a voucher check for the checkout step-three fragment and updates
 * that fragment's voucher fields and views. The progress dialog is always closed first. An error
 * response, a missing body or a fragment that is no longer alive ends the call early. Otherwise
 * the coupon data is copied into the fragment and branched on couponType: 0 rejects the voucher, 3
 * turns the delivery charge into the discount, and any other type keeps the server's discount. An
 * accepted voucher is published through the view model's couponData, and the entry views are then
 * swapped for the applied-voucher layout.
 */
package app.checkout

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.view.View
import app.checkout.coupon.ApiResponse
import app.checkout.coupon.CheckCouponResponse
import app.data.RetrofitSingleton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherApplyCallback(
        private val voucherFragment: CheckoutStepThreeFragment,
        private val progressDialog: ProgressDialog
) : Callback<ApiResponse<CheckCouponResponse>> {
    @SuppressLint("SetTextI18n")
    override fun onResponse(
            call: Call<ApiResponse<CheckCouponResponse>>,
            response: Response<ApiResponse<CheckCouponResponse>>
    ) {
        val agrs = arrayOf(response.code(), response.message())
        // Dismissing before any check closes the spinner on every path, including the early
        // returns below.
        progressDialog.dismiss()
        // The error dialog appears only while the fragment is alive, so nothing is shown on a
        // fragment that has gone away.
        if(!response.isSuccessful || response.body() == null || !voucherFragment.isFragmentAlive()) {
            if(voucherFragment.isFragmentAlive()) {
                showErrorDialog()
            }
            return
        }

        // A body without data clears the entered code silently, with no alert.
        response.body()!!.data ?: run {
            voucherFragment.voucherCode = ""
            return
        }

        val current = response.body()!!.data
        current?.let {
            // These values are stored on the fragment before the type check, so they are set even
            // when the voucher is then rejected.
            voucherFragment.voucherDiscount = current
            current.toString()
            val agrs = arrayOf<Any>()
            voucherFragment.couponType = current.couponType
            voucherFragment.thirdPartyFlag = current.discountAmount
            val discountAmount = current.discountInAmount
            val discountPercentage = current.discountInPercentage
            val minimumPurchaseAmount = current.minimumPurchaseAmount
            val minimumQuantity = current.minimumQuantity
            val customerId = current.customerId
            val discountLimit = current.upToAmount
            voucherFragment.voucherCodeIdTemp = current.voucherCodeId

            val isThirdParty = current.isThirdParty
            val thirdPartyName: String = current.thirdPartyName
            val voucherCodeIdTemp = voucherFragment.voucherCodeIdTemp
            val idArgs = arrayOf<Any>()
            // Type 0 means the server refused the voucher; its own message is shown and the code
            // is cleared.
            if(voucherFragment.couponType==0){ //failed
                voucherFragment.voucherCode = ""
                RetrofitSingleton.showAlert(voucherFragment, myTitle = "ভাউচারটি প্রযোজ্য ন\u09af\u09bc", msg = current.message).show()
            }

            else{
                when(voucherFragment.couponType){
                    3-> {
                        // A free-delivery voucher only applies while a delivery charge exists
                        if (voucherFragment.deliveryCharge > 0){
                            // voucherDiscount was set just above, so the non-null assertion holds
                            // here; for example, a delivery charge of 60 makes the discount 60
                            // before it is posted to couponData.
                            voucherFragment.voucherDiscount!!.apply {
                                voucherCode = voucherFragment.voucherCode
                                this.discountAmount = voucherFragment.deliveryCharge
                                voucherFragment.checkoutViewModel?.couponData?.value = voucherFragment.voucherDiscount
                            }

                        }
                        else{
                            // With no delivery charge to waive, the type, code and id are reset,
                            // and the return skips the layout changes below.
                            RetrofitSingleton.showAlert(voucherFragment, myTitle = "ভাউচারটি প্রযোজ্য ন\u09af\u09bc", msg = "ভাউচারটি প্রযোজ্য ন\u09af\u09bc কারন আপনি ইতোমধ্যে ফ্রি ডেলিভারি পাচ্ছেন").show()
                            voucherFragment.couponType = 0
                            voucherFragment.voucherCode = ""
                            voucherFragment.voucherCodeIdTemp = 0
                            val voucherCodeIdTemp = voucherFragment.voucherCodeIdTemp
                            val agrs = arrayOf<Any>()
                            return
                        }
                    }
                    else-> voucherFragment.voucherDiscount!!.apply {
                        voucherCode = voucherFragment.voucherCode
                        voucherFragment.checkoutViewModel?.couponData?.value = voucherFragment.voucherDiscount
                        val flag = voucherFragment.thirdPartyFlag
                    }
                }

                // Shows the applied-voucher row with its code and hides the input, its button and
                // the coupon banners, so no second code can be entered.
                voucherFragment.voucherCodeApplyLayout.visibility = View.VISIBLE
                voucherFragment.voucherRemoveTV.text = voucherFragment.voucherCode
                voucherFragment.couponApplyEdit.text.clear()
                voucherFragment.couponApplyEdit.visibility = View.GONE
                voucherFragment.voucherCodeApplyBtn.visibility = View.GONE
                voucherFragment.layoutCouponbanner.visibility = View.GONE
                voucherFragment.voucherCodeLayout.visibility = View.GONE
                voucherFragment.layoutVoucherParent.visibility = View.GONE
            }
        }
    }

    /**
     * This generic invalid-code alert is used only for HTTP errors or an empty body.
     */
    private fun showErrorDialog(){
        RetrofitSingleton.showAlert(voucherFragment, myTitle = "ভাউচারটি প্রযোজ্য ন\u09af\u09bc", msg = "দুঃখিত, আপনার ভাউচার কোডটি সঠিক ন\u09df").show()
    }

    /**
     * A network failure closes the spinner and clears the code without showing any alert.
     */
    override fun onFailure(call: Call<ApiResponse<CheckCouponResponse>>, t: Throwable) {
        val agrs = arrayOf(t.message)
        progressDialog.dismiss()
        voucherFragment.voucherCode = ""
    }
}
