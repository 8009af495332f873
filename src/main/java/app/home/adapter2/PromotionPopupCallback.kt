/*
 * Builds the home promotion popup from a popup API response. When the response succeeds and
 * carries data, it creates a cancelable, untitled dialog from the promotion layout and starts a
 * Glide bitmap load of the popup image into a PopupImageTarget. It then wires both the close
 * button and the close layout to dismiss the dialog. Error statuses, missing bodies or data, and
 * network failures show nothing.
 */
package app.home.adapter2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import app.checkout.coupon.ApiResponse
import app.remote.model.popup.PopupData
import com.belrirex.app.android.R
import com.belrirex.app.android.home.page_home.HomeNewFragment
import com.bumptech.glide.Glide
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromotionPopupCallback
    (private val fragment: HomeNewFragment) :
    Callback<ApiResponse<PopupData?>?> {
    override fun onResponse(
        call: Call<ApiResponse<PopupData?>?>,
        response: Response<ApiResponse<PopupData?>?>
    ) {
        val mProgressDialog: Dialog?
        if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
            mProgressDialog =
                Dialog(HomeNewFragment.getAppContext(fragment), R.style.MyAlertDialogTheme)
            // The title feature has to be requested before setContentView, since Android fixes the
            // window features once content is set.
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            mProgressDialog.setContentView(R.layout.main_loading_popup_promotion)
            mProgressDialog.setCancelable(true)
            // A transparent window background leaves only the layout's own drawing visible around
            // the popup.
            mProgressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dialogueCloseLayout =
                mProgressDialog.findViewById<LinearLayout>(R.id.dialoge_close_ly)
            val imageDialogClose = mProgressDialog.findViewById<ImageView>(R.id.dialoge_close_ib)
            val imageDialogView = mProgressDialog.findViewById<ImageView>(R.id.image_for)
            fragment.getActivityContext()
                .let {
                    // the dialog is shown once the popup image has loaded
                    Glide
                        .with(fragment.getActivityContext())
                        .asBitmap()
                        .load(response.body()!!.data!!.popupImage)
                        .into(PopupImageTarget(imageDialogView, mProgressDialog))
                }
            // The dismiss listeners are attached immediately, before the image has arrived.
            imageDialogClose.setOnClickListener(PopupCloseClickListener(mProgressDialog))
            dialogueCloseLayout.setOnClickListener(PopupLayoutClickListener(mProgressDialog))
        }
    }

    override fun onFailure(call: Call<ApiResponse<PopupData?>?>, t: Throwable) {}
}
