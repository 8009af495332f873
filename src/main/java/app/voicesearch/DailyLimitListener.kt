/*
 * A Firebase value listener that decides whether the owner fragment may open the voice offer
 * activity, by comparing a stored per-day search count with a daily limit. If the limit reads zero
 * and no point info has been loaded yet, it reads one database path once, passes the result to
 * PointInfoListener, sets a flag and runs again with the same snapshot. The flag keeps this from
 * looping. It then takes today's date from the server time, or from the device clock, and either
 * starts the activity or shows a warning dialog.
 */
package app.voicesearch

import android.app.AlertDialog
import android.text.format.DateFormat
import app.analytics.PriceFormatter
import app.data.RetrofitSingleton
import app.network.client.AudioRecorder
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper
import app.remote.model.VoiceSearchCount
import java.util.Date

class DailyLimitListener(private val owner: VoiceSearchFragment) : ValueEventListener {
    /**
     * Set once the point info read ends, whether it succeeded or failed. It is never cleared, so
     * later calls skip the reload.
     */
    private var pointInfoFetched = false

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The limit is read again on every call, so the re-run after the load gets a fresh value.
        val maxLimit: Int = AudioRecorder.requestHelper.getOfDailyLimitOfVoiceSearch()

        if (maxLimit == 0 && !pointInfoFetched) {
            // no limit known yet: load the point info from the database
            try {
                val database = FirebaseDatabase.getInstance()
                val pointRef = database.getReference("belriRexPoint").child("pointAmountInfo")
                pointRef.addListenerForSingleValueEvent(object : ValueEventListener {
                    // the limit comes with the point info: check again once it has loaded
                    override fun onDataChange(pointSnapshot: DataSnapshot) {
                        PointInfoListener().onDataChange(pointSnapshot)
                        pointInfoFetched = true
                        this@DailyLimitListener.onDataChange(dataSnapshot)
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        // The flag is set on failure too, so the re-run goes on with whatever
                        // limit it reads and does not load again.
                        pointInfoFetched = true
                        this@DailyLimitListener.onDataChange(dataSnapshot)
                    }
                })
                // The decision is made in the re-run from the callback. If setting up the read
                // throws, the code falls through with the zero limit.
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        var todayDate = ""
        try {
            // A null server time makes this throw, and the device date is used instead. A value
            // shaped "yyyy-MM-ddThh:mm:ss" gives "yyyy-MM-dd", the same format as the fallback.
            val timeStamp: String = RetrofitSingleton.serverDateTime!!
            // date part before the "T" of the current time
            todayDate = timeStamp.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        } catch (e: Exception) {
            todayDate = DateFormat.format("yyyy-MM-dd", Date().time).toString()
        }

        val hasSnapshot = dataSnapshot.exists()

        if (hasSnapshot) {
            // This throws if the conversion returns null.
            val searchData = CustomClassMapper.convertToCustomClass(
                dataSnapshot.getValue(),
                VoiceSearchCount::class.java
            )!!

            if (todayDate == searchData.getTodayDate()) {
                // With a limit of 5, counts 0 to 3 start the activity and a count of 4 shows the
                // dialog. With a limit of 0, every same-day search shows the dialog.
                if (searchData.getSarchCount() + 1 < maxLimit) {
                    VoiceSearchFragment.startVoiceOfferActivity(owner)
                } else {
                    val message = "\u0986\u09aa\u09a8\u09bf " + PriceFormatter.format(maxLimit) +
                            " \u09ac\u09be\u09b0 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09c7 \u09ab\u09c7\u09b2\u09c7\u099b\u09c7\u09a8, \u0986\u09aa\u09a8\u09bf \u0986\u099c \u0986\u09b0 \u09ae\u09cd\u09af\u09be\u099c\u09bf\u0995 \u09ad\u09df\u09c7\u09b8 \u0985\u09ab\u09be\u09b0 \u09aa\u09be\u09ac\u09c7\u09a8 \u09a8\u09be, \u0986\u0997\u09be\u09ae\u09c0 \u0995\u09be\u09b2 \u0986\u09ac\u09be\u09b0 \u09b8\u09be\u09b0\u09cd\u099a \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8"

                    val dialogBuilder = AlertDialog.Builder(owner.mContext)
                    dialogBuilder.setMessage(message)
                    dialogBuilder.setIcon(android.R.drawable.stat_sys_warning)
                    dialogBuilder.setNegativeButton(
                        "ঠিক আছে",
                        NoOpDialogClickListener
                    )
                    dialogBuilder.show()
                }
            } else if (searchData.getTodayDate() != null) {
                VoiceSearchFragment.startVoiceOfferActivity(owner)
            }
        } else {
            VoiceSearchFragment.startVoiceOfferActivity(owner)
        }
    }

    /**
     * Read failures are ignored, so neither the activity nor the dialog appears.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        // No operation needed
    }
}
