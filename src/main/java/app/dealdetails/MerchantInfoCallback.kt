/*
 * Fills the merchant panel of a DealDetailsFragment from the first entry of a merchant list: name,
 * phone, order and score totals, review percent, two rating bars and award icons. It stores the
 * merchant's name, mobile and logo link back on the fragment and copies user and logo values into
 * shared fields on AudioRecorder and AppPrefs. Unsuccessful or empty responses and failures leave
 * the screen unchanged.
 */
package app.dealdetails

import android.net.Uri
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.chat.model2.UserInfo
import app.network.client.AudioRecorder
import app.remote.model.MerchantInfo
import com.belrirex.app.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

class MerchantInfoCallback(private val fragment: DealDetailsFragment) : Callback<List<MerchantInfo?>?> {
    override fun onResponse(call: Call<List<MerchantInfo?>?>, response: Response<List<MerchantInfo?>?>) {
        val merchants: List<MerchantInfo?>? = response.body()
        // Only the first merchant is read.
        if (response.isSuccessful && merchants != null && merchants.size > 0) {
            fragment.companyName = merchants[0]!!.getCompanyName()
            fragment.mobile = merchants[0]!!.getMobile()
            fragment.logoImageLink = merchants[0]!!.getLogoImageLink().toString()

            // Errors in copying user and logo values to the shared fields are printed and
            // swallowed, so the view updates below still run.
            try {
                val userInfo: UserInfo? = fragment.userInfo
                if (userInfo != null) {
                    AudioRecorder.recordState = userInfo.userAuthId.toInt()
                    AudioRecorder.description = userInfo.imageUrl.toString()
                    AudioRecorder.title = userInfo.userName.toString()
                }

                AppPrefs.appPgStatus = fragment.cartCount
                AudioRecorder.filePath = fragment.logoImageLink.toString()
                AudioRecorder.fileName = fragment.logoImageLink.toString()
                fragment.companyName
            } catch (e: Exception) {
                e.printStackTrace()
            }

            fragment.mMerchantNameTV.text = fragment.companyName
            fragment.deliveryInfo!!.saradeshAdvanceDeliveryCharge.toString()
            val merchantMobileNumberShow: Int = fragment.deliveryInfo!!.isMerchantMobileNumberShow()
            val mShowPhn: Int = fragment.mob
            // The phone row shows only when mob is at most the merchant's show flag and a mobile
            // exists; mob 0 with flag 1 shows it, mob 1 with flag 0 hides it.
            if (fragment.mob <= merchantMobileNumberShow && fragment.mobile != null) {
                fragment.mMerchantPhoneTV.visibility = View.VISIBLE
                fragment.merchantPhoneButton.text = fragment.mobile
            } else {
                fragment.mMerchantPhoneTV.visibility = View.GONE
            }

            fragment.mMerchantTotalOrderTV.text = PriceFormatter.format(merchants[0]!!.getTotalOrder().toString())
            fragment.mMerchantTotalScoreTV.text = PriceFormatter.format(merchants[0]!!.getTotalPoint().toString())
            // fragment.mobile is read at tap time; ACTION_DIAL opens the dialer with the number
            // filled in rather than calling, and the tap is logged with the deal id.
            fragment.merchantPhoneButton.setOnClickListener {
                val intent: Intent = Intent("android.intent.action.DIAL", Uri.parse("tel:" + fragment.mobile))
                fragment.startActivity(intent)
                val context: Context = fragment.mContext
                AnalyticsTracker.logEvent(context, "Merchant_Phone_" + fragment.dealId)
            }
            val positivePoint: Int = merchants[0]!!.getPositivePoint()
            // Negative points count by magnitude: positive 30 and negative -10 give 30/40*100 =
            // 75; a zero total is set to 0 since 0/0 is NaN, which roundToInt rejects.
            val totalPoint: Int = positivePoint + Math.abs(merchants[0]!!.getNegativePoint())
            val reviewPercent: Int
            if (totalPoint != 0) {
                reviewPercent = (positivePoint.toFloat() / totalPoint.toFloat() * 100.0f).roundToInt()
            } else {
                reviewPercent = 0
            }

            // A 0 percent, from no points or from rounding down, shows a bold n/a label.
            if (reviewPercent == 0) {
                fragment.mMerchantReviewPercentTV.text =
                    HtmlCompat.fromHtml("<font color='#454545'><b>n/a</b></font>", 0)
            } else {
                val reviewPercentHtml: String = "<b>" + PriceFormatter.format(reviewPercent.toString()) + "%</b>"
                fragment.mMerchantReviewPercentTV.text = HtmlCompat.fromHtml(reviewPercentHtml, 0)
            }

            // The percent goes to mapRange with bounds 0–100 and 0–5 to set the quality stars.
            val qualityRating: Float = fragment.mapRange(reviewPercent.toFloat(), 0, 100, 0, 5)
            fragment.mProductQualityRatingBar.rating = qualityRating
            // Three Dhaka and seven out-of-Dhaka speeds are summed and the total halved; Dhaka 90
            // and outside 80 give (80+90)/2 = 85, mapped like the percent.
            var dhakaSpeed: Int = merchants[0]!!.getDeliverySpeedDhakaOne()
            val dhakaSpeedTwo: Int = dhakaSpeed + merchants[0]!!.getDeliverySpeedDhakaTwo()
            dhakaSpeed = dhakaSpeedTwo + merchants[0]!!.getDeliverySpeedDhakaThree()
            val outDhakaOne: Int = merchants[0]!!.getDeliverySpeedOutDhakaOne()
            val outDhakaTwo: Int = outDhakaOne + merchants[0]!!.getDeliverySpeedOutDhakaTwo()
            val outDhakaThree: Int = outDhakaTwo + merchants[0]!!.getDeliverySpeedOutDhakaThree()
            val outDhakaFour: Int = outDhakaThree + merchants[0]!!.getDeliverySpeedOutDhakaFour()
            val outDhakaFive: Int = outDhakaFour + merchants[0]!!.getDeliverySpeedOutDhakaFive()
            val outDhakaSix: Int = outDhakaFive + merchants[0]!!.getDeliverySpeedOutDhakaSix()
            val deliverySpeed: Float = (outDhakaSix + merchants[0]!!.getDeliverySpeedOutDhakaSeven() + dhakaSpeed) / 2.0f
            val deliveryRating: Float = fragment.mapRange(deliverySpeed, 0, 100, 0, 5)
            fragment.mDeliverySpeedRatingBar.rating = deliveryRating
            // Without an activity for context the award area is left untouched; otherwise old
            // icons are cleared first so repeated responses do not stack.
            if (fragment.activity != null) {
                fragment.awardLayout.removeAllViews()
                if (merchants[0]!!.getAwardName() != null && !merchants[0]!!.getAwardName().isEmpty()) {
                    val awardValue: Int = merchants[0]!!.getAwardValue()

                    // Adds one 30x30 px icon with a 5 px right margin per award value; 0 or less
                    // adds none, and a name other than Gold or Diamond adds blank views.
                    for (i in 0 until awardValue) {
                        val awardView: ImageView = ImageView(fragment.activity)
                        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(30, 30)
                        params.setMargins(0, 0, 5, 0)
                        awardView.layoutParams = params
                        if (merchants[0]!!.getAwardName() == "Gold") {
                            awardView.setImageDrawable(fragment.resources.getDrawable(R.drawable.gold))
                        } else if (merchants[0]!!.getAwardName() == "Diamond") {
                            awardView.setImageDrawable(fragment.resources.getDrawable(R.drawable.blue_diamond))
                        }

                        fragment.awardLayout.addView(awardView)
                    }
                } else {
                    // A null or empty award name hides the icon row and shows the award button
                    // with a fixed label.
                    fragment.awardLayout.visibility = View.GONE
                    fragment.mMerchantAwardButton.visibility = View.VISIBLE
                    fragment.mMerchantAwardButton.text = "নেই"
                }
            }
        }
    }

    override fun onFailure(call: Call<List<MerchantInfo?>?>, t: Throwable) {
    }
}
