/*
 * Tracks how many daily spins a device has left. getDateParts splits the server time from
 * RetrofitSingleton, or local time when that is null, into date and time strings.
 * getRemainingSpins compares the day part with the day stored in the private preferences and
 * subtracts the stored counter from the total. saveSpinCount writes the remaining count and a
 * timestamp to the Firebase Realtime Database under this device's id.
 */
package app.lorvalor

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.text.format.DateFormat
import app.data.RetrofitSingleton
import app.remote.model.SpinCountDown
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import java.util.Date

class LorvaLorStore(private val context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("validityOfSpinTime", Context.MODE_PRIVATE)
    private val prefsEditor: SharedPreferences.Editor = prefs.edit()
    private val database: FirebaseDatabase = FirebaseDatabase.getInstance()
    private val spinCountDownRef: DatabaseReference? = database.getReference("CustomerAppSpinnerCountDown")
    @SuppressLint("HardwareIds")
    private val deviceId: String? = Settings.Secure.getString(
        (context).contentResolver,
        Settings.Secure.ANDROID_ID
    )

    // Splits the server time (or the local time if none is known) into its date parts and the time
    fun getDateParts(): Array<String> {
        val dateParts: Array<String>
        val cal = RetrofitSingleton.serverDateTime
        if (cal != null) {
            dateParts = if (cal.contains("T")) {
                // A time shaped like yyyy-MM-ddTHH:mm:ss becomes four parts: year, month, day and
                // HH:mm:ss. A string without T yields an empty array.
                cal.replace("T", "-").split("-").toTypedArray()
            } else {
                arrayOf()
            }
        } else {
            val now = DateFormat.format("yyyy-MM-dd'T'HH:mm:ss", Date().time)
                .toString()
            dateParts = if (now.contains("T")) {
                now.replace("T", "-").split("-").toTypedArray()
            } else {
                arrayOf()
            }
        }
        return dateParts
    }

    // Spins already used count against the maximum only on the stored day of month
    fun getRemainingSpins(): Int {
        var remaining = RetrofitSingleton.spinTotalCount
        val dateParts = getDateParts()
        if (prefs.contains("lorvaLorDaily")) {
            val today = prefs.getInt("lorvaLorDaily", 0)
            // Needs at least three date parts. A day part of "07" parses to 7, so with a stored
            // day of 7, a total of 5 and a counter of 2, the result is 3.
            if (today == ("" + dateParts[2]).toInt()) {
                remaining -= prefs.getInt("counter", 0)
            }
        }
        return remaining
    }

    fun saveSpinCount(cal: String?, spinsLeft: Int) {
        var cal = cal
        if (cal == null) {
            cal = DateFormat.format("yyyy-MM-dd'T'HH:mm:ss", Date().time)
                .toString()
        }
        if (spinCountDownRef != null) {
            spinCountDownRef.child("" + deviceId).child("SpinTimeNCounter")
                .setValue(SpinCountDown((spinsLeft).toString(), cal))
        }
    }
}
