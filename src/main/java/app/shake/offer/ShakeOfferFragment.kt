/*
 * Shows either the shake prompt or a countdown to the next allowed shake, and chooses between them
 * from the SharedPreferences flag isShakeIntervalRunning and a stored end time. onAttach supplies
 * the context and activity that onViewCreated needs to bind views, open the preferences and
 * register a Firebase listener. onResume reads those preferences, so it depends on onViewCreated
 * having run first. The public fields spinDataList, eventName and webUrl hold the shared offer
 * state: ShakeOfferCallback writes them, and the offer timer and click listener read and clear
 * them.
 */
package app.shake.offer

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.PriceFormatter
import app.data.RetrofitSingleton
import app.network.api.AppConfigApi
import app.remote.model.ShakeInfo
import com.belrirex.app.android.R
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import java.text.SimpleDateFormat
import java.util.Locale

class ShakeOfferFragment : Fragment() {

    lateinit var mContext: Context
    /**
     * Set in onAttach only when a host activity exists; onViewCreated reads it to open the
     * preferences, so it must be set by then.
     */
    lateinit var mActivity: FragmentActivity
    lateinit var shakeOfferLayout: ConstraintLayout
    lateinit var shakeOfferIntervalLayout: ConstraintLayout
    lateinit var shakeOfferIntervalHourTV: TextView
    lateinit var shakeOfferIntervalMinuteTV: TextView
    lateinit var shakeOfferIntervalSecondTV: TextView
    lateinit var titleTV: TextView
    lateinit var backBtn: ImageView
    lateinit var voucherApi: AppConfigApi
    /**
     * Holds isShakeIntervalRunning and the interval end time; onResume and startCountdown decide
     * which layout to show from it.
     */
    lateinit var shakeOfferPref: SharedPreferences
    lateinit var simpleDateFormat: SimpleDateFormat
    /**
     * Only one interval timer runs, because startCountdown cancels the previous one before
     * creating another and onPause cancels it.
     */
    var countDownTimer: CountDownTimer? = null
    private var shakeReference: DatabaseReference? = null
    private var shakeListener: ShakeOfferValueListener? = null
    /**
     * Length of the next interval timer; onResume sets it from the stored end time and each tick
     * overwrites it with the time left.
     */
    var remainingMillis: Long = 0L
    val spinDataList: ArrayList<ShakeInfo> = arrayListOf()
    /**
     * Passed along with the offer page, and keeps this default until a response overwrites it.
     */
    var eventName: String = "Event"
    /**
     * Null means no offer is pending; ShakeOfferCallback sets it, and it is cleared once the timer
     * or the click listener opens the page.
     */
    var webUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shake_offer, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the Firebase listener stops database updates from reaching this fragment once
        // its views are gone.
        shakeListener?.let { shakeReference?.removeEventListener(it) }
        shakeListener = null
        shakeReference = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (shakeOfferPref.getBoolean("isShakeIntervalRunning", false)) {
            shakeOfferIntervalLayout.visibility = View.VISIBLE
            val isRunning = shakeOfferPref.getBoolean("isShakeIntervalRunning", false)

            if (isRunning) {
                val currentTime = System.currentTimeMillis()
                // the stored time marks when the running interval ends
                val endTime = shakeOfferPref.getLong("shakeIntervalStartTime", 0)
                // For example, an end time 6000 ms after now gives remaining 6000 and a resumed
                // countdown; a missing end time reads as 0, so remaining is negative and the
                // interval is treated as over.
                val remaining = endTime - currentTime

                if (remaining > 0) {
                    remainingMillis = remaining
                    // The countdown restarts from wall-clock time because onPause cancelled the
                    // previous timer, so time spent paused still counts.
                    startCountdown()

                }else{
                    // Clearing the flag means the next resume shows the shake prompt directly.
                    shakeOfferPref.edit {
                        putBoolean("isShakeIntervalRunning",false)
                    }
                    shakeOfferIntervalLayout.visibility = View.GONE
                    shakeOfferLayout.visibility = View.VISIBLE
                }
            }
        } else {
            shakeOfferLayout.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks while the view is not in front; onResume rebuilds the timer from the stored
        // end time.
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shakeOfferLayout = view.findViewById(R.id.item_view_home_shake_offer_shake_layout)
        shakeOfferIntervalLayout = view.findViewById(R.id.item_view_home_shake_offer_shake_interval_layout)
        shakeOfferIntervalHourTV = view.findViewById(R.id.item_view_home_shake_offer_shake_interval_hour_tv)
        shakeOfferIntervalMinuteTV = view.findViewById(R.id.item_view_home_shake_offer_shake_interval_minute_tv)
        shakeOfferIntervalSecondTV = view.findViewById(R.id.item_view_home_shake_offer_shake_interval_second_tv)
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        titleTV.text = "ফোন ঝাঁকান, অফার পান"
        voucherApi = RetrofitSingleton.getRetrofit(mContext, "voucherApiBase").create(
            AppConfigApi::class.java
        )
        shakeOfferPref = mActivity.getSharedPreferences("ShakeOfferPreferences", Context.MODE_PRIVATE)
        simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        backBtn.setOnClickListener { activity?.onBackPressed() }

        val database: FirebaseDatabase = FirebaseDatabase.getInstance()
        val reference: DatabaseReference = database.getReference("rootParents").child("ShakeNode").child("key")
        val listener = ShakeOfferValueListener(this)
        // The listener gets this fragment and is kept together with its reference so onDestroyView
        // can remove it.
        reference.addValueEventListener(listener)
        shakeReference = reference
        shakeListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        activity?.let { this.mActivity = it }
    }

    fun startCountdown() {
        // Runs an interval only when the flag is already true; otherwise it just shows the shake
        // prompt and hides the countdown.
        if (shakeOfferPref.getBoolean("isShakeIntervalRunning", false)) {
            countDownTimer?.cancel()
            if (remainingMillis > 0) {
                countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        remainingMillis = millisUntilFinished

                        // For example, 3,723,000 ms left shows 01, 02 and 03; the % 24 wraps
                        // hours, so 25 hours left would show 01.
                        val hours: Long = (millisUntilFinished / (1000 * 60 * 60)) % 24
                        val minutes = (millisUntilFinished / (1000 * 60)) % 60
                        val seconds = (millisUntilFinished / 1000) % 60

                        // Each field is zero-padded to two digits before PriceFormatter.format
                        // turns it into the shown text.
                        shakeOfferIntervalHourTV.text = PriceFormatter.format(String.format("%02d", hours))
                        shakeOfferIntervalMinuteTV.text = PriceFormatter.format(String.format("%02d", minutes))
                        shakeOfferIntervalSecondTV.text = PriceFormatter.format(String.format("%02d", seconds))
                    }

                    // When the interval ends the flag is cleared, so a later resume shows the
                    // shake prompt.
                    override fun onFinish() {
                        shakeOfferPref.edit {
                            putBoolean("isShakeIntervalRunning", false)
                        }
                        shakeOfferLayout.visibility = View.VISIBLE
                        shakeOfferIntervalLayout.visibility = View.GONE
                    }
                }
                countDownTimer?.start()
            }
            shakeOfferPref.edit {
                putBoolean("isShakeIntervalRunning", true)
            }
            shakeOfferIntervalLayout.visibility = View.VISIBLE
            shakeOfferLayout.visibility = View.GONE
        } else {
            shakeOfferLayout.visibility = View.VISIBLE
            shakeOfferIntervalLayout.visibility = View.GONE
        }
    }
}
