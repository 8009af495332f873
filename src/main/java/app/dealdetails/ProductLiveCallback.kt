/*
 * Applies the deal-live check response from Retrofit to a DealDetailsFragment by writing straight
 * into the fragment's public fields and views. onResponse first returns early if the fragment is
 * detached or has no view. On a successful body with non-null data it decides between the live and
 * not-live layouts and stores prices, discount, delivery type, commission, counts and offer
 * content. It also builds the styled offer text, works out a delivery charge limit and publishes a
 * CartDeliveryCharge through AudioRecorder.cacheHelper. An error status or a null body instead
 * hides several sections and writes fixed empty-state texts.
 */
package app.dealdetails

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.analytics.PriceFormatter
import app.checkout.ordertype.DeliveryType
import app.deal.live.model.CheckIsDealLiveModel
import app.network.client.AudioRecorder
import payment.model.CartDeliveryCharge
import app.remote.model.RatingRequest
import com.bumptech.glide.Glide
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own; the fragment passed in owns every value this callback writes.
 */
class ProductLiveCallback(
    private val activity: DealDetailsFragment
) : Callback<CheckIsDealLiveModel> {

    /**
     * Retrofit on Android delivers this callback on the main thread, which the direct view updates
     * below rely on.
     */
    override fun onResponse(call: Call<CheckIsDealLiveModel>, response: Response<CheckIsDealLiveModel>) {
        // A response can arrive after the fragment is detached or its view is destroyed; touching
        // the layouts or requireContext at that point would fail, so nothing is applied.
        if (!activity.isAdded || activity.view == null) return
        // A successful status with a null body takes the else branch below, the same as an error
        // status.
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!

            // A successful body whose data is null changes nothing: no live fields are set and no
            // empty-state texts are written.
            body.data?.let {
                // null when the live model is missing; the layouts are then left untouched
                val shouldGoLive = body.data!!.availabilityInLiveModel?.let {
                    // Source 0 is judged by isDealLive in the live model, and any other source by
                    // isThirdPartyProductLive in data; a 0 in that flag means not live. Example:
                    // productSource 2 with isThirdPartyProductLive 1 gives true even when
                    // isDealLive is 0.
                    if (activity.productSource == 0 &&
                        body.data!!.availabilityInLiveModel!!.isDealLive == 0
                    ) {
                        false
                    } else if (activity.productSource != 0 &&
                        body.data!!.isThirdPartyProductLive == 0
                    ) {
                        false
                    } else {
                        true
                    }
                }

                // shouldGoLive is a nullable Boolean, so it is compared with false and true
                // explicitly; null matches neither branch, and isDealLive and both layouts keep
                // their earlier state.
                if (shouldGoLive == false) {
                    activity.notLiveLayout.visibility = View.VISIBLE
                    activity.liveLayout.visibility = View.GONE

                    activity.isDealLive = false

                } else if (shouldGoLive == true) {
                    activity.liveLayout.visibility = View.VISIBLE
                    activity.notLiveLayout.visibility = View.GONE


                    // Rating and review summary are requested only when the deal is live, with the
                    // fixed arguments 0 and 3.
                    activity.populateRating(RatingRequest(0, 3))
                    activity.getReviewSummary()

                    activity.isDealLive = true
                }

                body.data!!.availabilityInLiveModel?.let {
                    // emiAvailable is only ever raised to 1 here and never reset, so an earlier 1
                    // survives a later response that reports 0.
                    if (body.data!!.availabilityInLiveModel!!.isEMIAvailable == 1) {
                        activity.emiAvailable = 1
                    }

                }

                // product price. Will be shows in ui
                body.data!!.productPrice?.let {
                    // Both prices are overwritten only when productPrice is present; otherwise the
                    // fragment keeps its previous values, which the delivery limit check further
                    // down also reads.
                    activity.appDiscountPrice = body.data!!.productPrice!!.appDiscountPrice
                    activity.regularPrice = body.data!!.productPrice!!.regularPrice
                }

                // discount
                body.data!!.productPriceDiscount?.let {
                    activity.discountPercent = body.data!!.productPriceDiscount!!.appDiscountInPercent
                }

                // update ui
                activity.updateProductUi()

                // delivery type
                val deliveryType = body.data!!.deliveryType
                // Codes other than 1, 2 and 3 leave the fragment's deliveryType unchanged.
                if (deliveryType == 1) {
                    activity.deliveryType = DeliveryType.NORMAL
                } else if (deliveryType == 2) {
                    activity.deliveryType = DeliveryType.EXPRESS
                } else if (deliveryType == 3) {
                    activity.deliveryType = DeliveryType.BOTH
                }

                activity.unlockCommission = body.data!!.unlockCommission
                activity.commissionPerCoupon = body.data!!.commissionPerCoupon

                // product questions
                val totalQuestions = body.data!!.totalQuestions
                // A count of zero shows a fixed plain text; any other count is formatted with
                // PriceFormatter and wrapped in a font tag, which is why HtmlCompat parses the
                // result.
                if (totalQuestions == 0) {
                    val totalQuestionsHtmlText = "কোনো প্রশ্ন করা হ\u09df নাই"
                    activity.questionCountTv.text = totalQuestionsHtmlText
                } else {
                    val totalQuestionsHtmlText =
                        "<font color='#0288cf'>" + PriceFormatter.format(totalQuestions.toString()) + "</font> টি প্রশ্ন আছে"
                    activity.questionCountTv.text =
                        HtmlCompat.fromHtml(totalQuestionsHtmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                // micro blogs
                activity.totalMicroBlog = body.data!!.totalMicroBlog
                var htmlText = "এই প্রোডাক্ট সম্পর্কে কোন লেখা নেই"
                // Only a positive count replaces the default text; zero or a negative count keeps
                // it.
                if (activity.totalMicroBlog > 0) {
                    htmlText =
                        "এই প্রোডাক্ট সম্পর্কে ${PriceFormatter.format(activity.totalMicroBlog.toString())}টি লেখা আছে"
                }
                activity.blogCountTV.text = htmlText

                body.data!!.contentMessageImageProfileInfo?.let {

                    // A profileId already set on the fragment takes precedence over the response's
                    // value, and only 0 is replaced; showProfile is called in both cases.
                    if (activity.profileId == 0) {
                        activity.profileId = body.data!!.contentMessageImageProfileInfo!!.profileId
                        activity.showProfile(activity.profileId)
                    } else {
                        activity.showProfile(activity.profileId)
                    }

                    activity.qtnLimitPerUser = body.data!!.contentMessageImageProfileInfo!!.qtnLimitPerUser
                    activity.customiseContent = body.data!!.contentMessageImageProfileInfo!!.customiseContent
                    activity.customiseContentImageLink = body.data!!.contentMessageImageProfileInfo!!.customiseContentImageLink

                    val checkOutCustomiseContent = body.data!!.contentMessageImageProfileInfo!!.checkOutCustomiseContent
                    val checkOutCustomiseContentImageLink = body.data!!.contentMessageImageProfileInfo!!.checkOutCustomiseContentImageLink
                    val checkOutCustomiseContentHeadingCondition = body.data!!.contentMessageImageProfileInfo!!.checkOutCustomiseContentHeadingCondition
                    val checkOutCustomiseContentCondition = body.data!!.contentMessageImageProfileInfo!!.checkOutCustomiseContentCondition

                    // A null or empty customiseContent leaves the payment offer card and its image
                    // untouched.
                    if (activity.customiseContent != null && !TextUtils.isEmpty(activity.customiseContent)) {
                        activity.paymentOfferCard.visibility = View.VISIBLE

                        val contentText = activity.customiseContent!!
                        val builder = SpannableStringBuilder()
                        // Splitting on '#' puts the text between each pair of markers at the odd
                        // indices. Example: "Get #10%# off" splits into ["Get ", "10%", " off"];
                        // index 1 gets the accent color at 1.3 times the size, while indexes 0 and
                        // 2 get the body color only.
                        val spannable = contentText.split("#")

                        for (i in spannable.indices) {
                            // i % 2 > 0 holds exactly for odd indices, the marked segments.
                            if (i % 2 > 0) {
                                val spannableString =
                                    SpannableString(spannable[i])
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#f16e52")),
                                    0,
                                    spannable[i].length,
                                    0
                                ) // set color
                                spannableString.setSpan(
                                    RelativeSizeSpan(1.3f),
                                    0,
                                    spannable[i].length,
                                    0
                                )
                                builder.append(spannableString)
                            } else {
                                val spannableString = SpannableString(spannable[i])
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#585656")),
                                    0,
                                    spannable[i].length,
                                    0
                                )
                                builder.append(spannableString)
                            }
                        }
                        // BufferType.SPANNABLE keeps the color and size spans attached to the
                        // displayed text.
                        activity.paymentOfferTV.setText(builder, TextView.BufferType.SPANNABLE)

                        // The image is loaded only while the fragment still has a context, because
                        // requireContext throws when it has none.
                        if (activity.context != null) {
                            Glide.with(activity.requireContext())
                                .load(activity.customiseContentImageLink)
                                .thumbnail(0.1f)
                                .into(activity.paymentOfferImg)
                        }
                    }

                    if (body.data!!.contentMessageImageProfileInfo!!.customiseContentMessage != "") {
                        activity.customiseContentMessageCardView.visibility = View.VISIBLE
                        activity.customiseContentMessageTextView.text =
                            body.data!!.contentMessageImageProfileInfo!!.customiseContentMessage
                    }
                }

                // All delivery-related state below is written only when deliveryInfo is present;
                // otherwise the previous delivery values, including the shared cart logic, stay as
                // they were.
                if (body.data!!.deliveryInfo != null) {
                    activity.deliveryInfo = body.data!!.deliveryInfo

                    activity.productSize = activity.deliveryInfo!!.productSize

                    val insideDhakaCodPaymentDeliveryCharge = activity.deliveryInfo!!.insideDhakaCodPaymentDeliveryCharge
                    val outsideDhakaCodPaymentDeliveryCharge = activity.deliveryInfo!!.outsideDhakaCodPaymentDeliveryCharge
                    val insideDhakaAdvPaymentDeliveryCharge = activity.deliveryInfo!!.insideDhakaAdvPaymentDeliveryCharge
                    val outsideDhakaAdvPaymentDeliveryCharge = activity.deliveryInfo!!.outsideDhakaAdvPaymentDeliveryCharge
                    activity.deliveryPaymentType = activity.deliveryInfo!!.deliveryPaymentType

                    // Size "S", in either case, hides the main and large-charge layouts and shows
                    // the delivery image. Size "L" shows the large layout with the nationwide COD
                    // charge. Any other size leaves these views and isLargeDelivery unchanged.
                    if (activity.productSize.equals("S", ignoreCase = true)) {
                        activity.isLargeDelivery = false
                        activity.deliveryChargeLargeLayout.visibility = View.GONE
                        activity.deliveryMainLayout.visibility = View.GONE

                        Glide.with(activity.requireContext())
                            .load(activity.deliveryInfo!!.deliveryImageLink)
                            .into(activity.deliveryImageView)

                        activity.deliveryImageView.visibility = View.VISIBLE
                    } else if (activity.productSize.equals("L", ignoreCase = true)) {
                        activity.isLargeDelivery = true
                        activity.deliveryChargeNormalLayout.visibility = View.GONE
                        activity.deliveryImageView.visibility = View.GONE
                        activity.deliveryMainLayout.visibility = View.VISIBLE
                        activity.deliveryChargeLargeLayout.visibility = View.VISIBLE
                        activity.deliveryChargeLargeTV.text =
                            "৳ " + PriceFormatter.format(activity.deliveryInfo!!.saradeshCODDeliveryCharge.toString())
                    }


                    if (activity.productSize.equals("S", ignoreCase = true)) {
                        if (activity.deliveryInfo!!.bkashPaymentMaxPriceLimit != 0 &&
                            activity.deliveryInfo!!.bkashPaymentMaxPriceLimit > 0
                        ) {
                            val amount = PriceFormatter.format(activity.deliveryInfo!!.bkashPaymentMaxPriceLimit, true)
                        }
                    }

                    // Passes the max price limit, its delivery charge, an active flag of true and
                    // the payment max price limit; the four string arguments are empty.
                    val logic = CartDeliveryCharge(
                        activity.deliveryInfo!!.productMaxPriceLimit,
                        activity.deliveryInfo!!.productMaxPriceDeliveryCharge,
                        true,
                        "",
                        "",
                        activity.deliveryInfo!!.bkashPaymentMaxPriceLimit,
                        "",
                        ""
                    )
                    val cartLogic =
                        "CartDeliveryChargeOnLargePrice\n" + logic.toString() + activity.deliveryInfo!!.productMaxPriceLimit + activity.deliveryInfo!!.productMaxPriceDeliveryCharge + activity.deliveryInfo!!.bkashPaymentMaxPriceLimit

                    // deliveryChargeLimit takes the reduced charge only when a positive limit
                    // exists, appDiscountPrice reaches it, and productSize is not equal to "L";
                    // otherwise it is -1. Example: with limit 1000 and charge 0, a price of 1200
                    // and size "S" give 0, and a price of 800 gives -1.
                    if (activity.deliveryInfo!!.productMaxPriceLimit > 0) {
                        if (activity.appDiscountPrice >= activity.deliveryInfo!!.productMaxPriceLimit &&
                            activity.productSize != "L"
                        ) {
                            activity.deliveryChargeLimit =
                                activity.deliveryInfo!!.productMaxPriceDeliveryCharge

                        } else {
                            activity.deliveryChargeLimit = -1
                        }
                    } else {
                        // A zero or negative limit also marks the shared logic as inactive before
                        // it is stored.
                        logic.isActive = false
                        activity.deliveryChargeLimit = -1
                    }

                    // Shares the rule through AudioRecorder.cacheHelper; each response that
                    // carries deliveryInfo replaces the previous value.
                    AudioRecorder.cacheHelper = logic
                }

                // webviewUrl
                val url = body.data!!.webViewUrl
                // A null or empty URL does not hide the web view layout; it leaves the layout's
                // visibility as it was.
                if (url != null && url.isNotEmpty()) {
                    activity.customOfferWebViewLayout.visibility = View.VISIBLE
                    activity.customOfferWebView.loadUrl(url)
                }

                activity.quantityAfterBooking = body.data!!.quantityAfterBooking
                activity.districtExists = body.data!!.districtExists
                val districtExistsMsg = body.data!!.districtExistsMessage
                // dealOptions must be present: the !! throws on null, after all the fields above
                // have already been written.
                activity.dealOptions = body.data!!.dealOptions!!
                activity.hoursAvailable = body.data!!.isHoursAvailable
                activity.specialMerchantType = body.data!!.specialMerchantType
                activity.cartGroupMode = body.data!!.cartGroup
                activity.collectionChargePercentage = body.data!!.collectionChargePercentage

                activity.dealPerishable = body.data!!.isDealPerishable

                // Any value other than the string "0" shows the district message, even when that
                // message is null.
                if (activity.dealOptions != "0") {
                    activity.districtExistsTV.visibility = View.VISIBLE
                    activity.districtExistsTV.text = districtExistsMsg
                } else {
                    activity.districtExistsTV.visibility = View.GONE
                }

                val vsCatalogId = body.data!!.vsCatalogId
                // A nonzero id is stored and its layout is shown; 0 hides the layout and leaves
                // the previous vsCatalogId in place.
                if (vsCatalogId != 0) {
                    activity.vsCatalogLayout.visibility = View.VISIBLE
                    activity.vsCatalogId = vsCatalogId
                } else {
                    activity.vsCatalogLayout.visibility = View.GONE
                }
            }

        } else {
            // Resets the sections the success path may have shown. The live and not-live layouts,
            // the delivery views and isDealLive are not touched here.
            activity.ratingCount = 0
            activity.ratingCountTextView.visibility = View.GONE
            activity.ratingLayout.visibility = View.GONE

            val totalQuestionsHtmlText = "কোনো প্রশ্ন করা হ\u09df নাই"
            activity.questionCountTv.text = totalQuestionsHtmlText

            activity.reviewCountTV.text = "এই প্রোডাক্ট সম্পর্কে কোন রিভিউ নেই"
            activity.blogCountTV.text = "এই প্রোডাক্ট সম্পর্কে কোন লেখা নেই"
            activity.emiOfferLayout.visibility = View.GONE
            activity.paymentOfferCard.visibility = View.GONE
            activity.customiseContentMessageCardView.visibility = View.GONE
            activity.customOfferWebViewLayout.visibility = View.GONE

            activity.vsCatalogLayout.visibility = View.GONE
        }
    }

    /**
     * A transport or conversion failure changes no field or view, so the screen keeps whatever
     * state it already had.
     */
    override fun onFailure(call: Call<CheckIsDealLiveModel>, t: Throwable) {
    }
}
