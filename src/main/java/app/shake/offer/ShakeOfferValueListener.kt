/*
 * Reacts to the shake-offer record read from a Firebase database by installing a visibility
 * listener on HomeActivity, which may show a timed offer dialog once the activity becomes visible.
 * State shared across shows lives in the fragment's shakeOfferPref: a per-day show count, the date
 * of the first show and an interval-running flag. The count resets when the stored date is before
 * today. When no interval runs and the count allows it, a dialog is built with its countdown timer
 * and click listeners, the offer name is requested, the prefs are updated and the fragment's
 * countdown is started; otherwise a toast is shown.
 */
package app.shake.offer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.remote.model.shake.ShakeOffer
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Reads and writes the fragment's prefs, date format, context, voucher API, remaining time and
 * countdown.
 */
class ShakeOfferValueListener(val helper: ShakeOfferFragment) : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) {
        // Nothing to do when the read is cancelled
    }

    /**
     * Each change with data replaces the activity's listener, so later visibility changes use the
     * latest offer values; a missing snapshot leaves the old listener in place.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {
            val event = dataSnapshot.getValue(ShakeOffer::class.java)
            // A detached fragment has no activity and is skipped; the cast requires the host to be
            // HomeActivity.
            if (helper.activity != null) {
                (helper.activity as HomeActivity).listener = object :
                    HomeActivity.VisibilityListener {
                    override fun onVisibilityChanged(visible: Boolean) {
                        if (visible) {
                            // This flag is set to true when a dialog is shown; while it is true,
                            // becoming visible does nothing at all.
                            val isShakeOfferRunning: Boolean = helper.shakeOfferPref.getBoolean(
                                "isShakeIntervalRunning",
                                false
                            )
                            val shakeCount: Int = helper.shakeOfferPref.getInt("shakeCount", 0)
                            val day = helper.shakeOfferPref.getString("shakeDate", "")
                            var mshakeCount = shakeCount
                            // Both sides go through the same format, so today is truncated to that
                            // format's precision, and a stored day before today resets the count
                            // to 0. An unparsable stored date throws ParseException, which is only
                            // printed, so the count is kept.
                            try {
                                if (helper.simpleDateFormat.parse(day).before(
                                        helper.simpleDateFormat.parse(helper.simpleDateFormat.format(Date())))
                                ) {
                                    helper.shakeOfferPref.edit().putInt("shakeCount", 0).apply()
                                    mshakeCount = 0
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            if (!isShakeOfferRunning) {
                                // The check is <=, and the count rises only after a show, so with
                                // frequency 3 a dialog can open at counts 0, 1, 2 and 3, which is
                                // four times a day.
                                if (mshakeCount <= event!!.frequency) {

                                    val webView =
                                        BelriRexWebView(
                                            helper.mContext
                                        )
                                    val dialog =
                                        Dialog(helper.mContext, R.style.MyAlertDialogTheme)
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    dialog.setContentView(R.layout.shake_alert_offer_layout)
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    val progressBar =
                                        dialog.findViewById<View>(R.id.progressBar2) as ProgressBar
                                    val shakeOfferBtn =
                                        dialog.findViewById<View>(R.id.shake_alert_close) as ImageView
                                    val shakeOfferName =
                                        dialog.findViewById<View>(R.id.shake_offer_name) as TextView
                                    //SET THE MAX PROGRESSBAR VALUE ACCORDING TO YOUR SHAKE TIME
                                    //TODO THINK ABOUT TIME
                                    progressBar.max = 500
                                    // The timer drives progressBar and is given the dialog and web
                                    // view; it is started only after the dialog is shown.
                                    val timer = OfferCountdownTimer(
                                        helper,
                                        5000L,
                                        progressBar,
                                        dialog,
                                        webView,
                                        4L,
                                        5000L,
                                        4L
                                    )
                                    // Tapping the progress bar hands the timer, dialog and web
                                    // view to OpenOfferClickListener.
                                    progressBar.setOnClickListener(
                                        OpenOfferClickListener(
                                            helper,
                                            timer,
                                            dialog,
                                            webView
                                        )
                                    )

                                    // Cancelling the dialog passes only the timer to
                                    // CancelTimerListener, while the close icon passes both the
                                    // timer and the dialog to DismissDialogListener.
                                    dialog.setOnCancelListener(CancelTimerListener(timer))
                                    shakeOfferBtn.setOnClickListener(
                                        DismissDialogListener(
                                            timer,
                                            dialog
                                        )
                                    )
                                    dialog.show()
                                    timer.start()


                                    // The request is enqueued, so the dialog is already visible
                                    // when ShakeOfferCallback later fills shakeOfferName.
                                    helper.voucherApi.getShakeInfo()
                                        .enqueue(ShakeOfferCallback(helper, shakeOfferName))

                                    AnalyticsTracker.logEvent(helper.mContext, "ShakeOffer_showDialog")

                                    //TODO CHECK IF THIS GETTING UPDATE.
                                    helper.shakeOfferPref.edit().putBoolean(
                                        "isShakeIntervalRunning",
                                        true
                                    )
                                        .putLong(
                                            "shakeIntervalStartTime",
                                            System.currentTimeMillis() + 60 * event.intervalInMinute * 1000
                                        )
                                        .putInt("shakeCount", ++mshakeCount).apply()

                                    // The date is stamped only on the show that raises the count
                                    // to 1. After a reset to 0, the next show records today, and
                                    // later shows keep that date.
                                    if (mshakeCount == 1) {
                                        val df: SimpleDateFormat = helper.simpleDateFormat
                                        val currentTime = Calendar.getInstance().time
                                        val day: String = df.format(currentTime)
                                        helper.shakeOfferPref.edit().putString("shakeDate", day)
                                            .apply()
                                    }

                                    // This is the interval in milliseconds; intervalInMinute 5
                                    // gives 60*5*1000 = 300000. The same amount was added to the
                                    // current time for shakeIntervalStartTime, and remainingMillis
                                    // is set before startCountdown is called.
                                    helper.remainingMillis = 60 * event.intervalInMinute * 1000

                                    helper.startCountdown()

                                } else
                                    Toast.makeText(
                                        helper.mContext,
                                        "\u0986\u099c\u0995\u09c7\u09b0 \u09ae\u09a4\u09cb \u09ab\u09cb\u09a8 \u099d\u09be\u0981\u0995\u09bf\u09df\u09c7 \u0985\u09ab\u09be\u09b0 \u09aa\u09be\u0993\u09df\u09be\u09df \u09b2\u09bf\u09ae\u09bf\u099f \u09b6\u09c7\u09b7 :(",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()

                            }

                        }
                    }
                }


            }
        }
    }
}
