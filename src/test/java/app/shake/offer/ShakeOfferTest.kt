package app.shake.offer

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ShakeOfferTest : AppTest() {

    // on the shake screen a shake of the phone shows an offer from the backend's shake events and starts the waiting interval
    @Test
    fun shakeShowsOffer() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Robolectric has no accelerometer by default. Without one the shake screen has no sensor
        // to listen to.
        shadowOf(sensors).addSensor(accelerometer)
        // The shake settings are written before home starts, so they are in place when the shake
        // screen reads them.
        FirebaseDatabase.getInstance().getReference("rootParents").child("ShakeNode").child("key").setValue(mapOf("frequency" to 3, "intervalInMinute" to 30))
        val home = startHome()
        // Nothing in the app opens the shake screen (HomeActivity only watches for it on its back stack): the test adds it
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, ShakeOfferFragment(), ShakeOfferFragment::class.java.name).addToBackStack(null).commit()
        idle()
        // A reading of 30 on every axis is far above the resting 9.8 m/s² of gravity, so one event
        // stands for a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(30f, 30f, 30f)).build())
        idle()
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        assertTrue(offer.findViewById<TextView>(R.id.shake_offer_name).text.toString() in backend.store["events"].map { it["EventName"].asString })
        val prefs = app.getSharedPreferences("ShakeOfferPreferences", Context.MODE_PRIVATE)
        // After one shake the waiting interval is marked running and the count is 1.
        assertEquals(listOf(true, 1), listOf(prefs.getBoolean("isShakeIntervalRunning", false), prefs.getInt("shakeCount", 0)))
    }
}
