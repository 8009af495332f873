package com.belrirex.app.android

import backend.BackendServer
import app.analytics.AppPrefs
import android.provider.Settings
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Runs each test against the backend stand-in on loopback; the app starts Koin in every test's Application.
abstract class AppTest {

    // A device has an Android id; the app sends it with its calls
    @Before
    fun device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // AppPrefs keeps the preferences of the first Application it saw; each test has a new one
        AppPrefs.prefs = null
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    // Lets the app's calls to the backend answer and their callbacks run on the main looper
    fun idle(times: Int = 20) {
        repeat(times) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            System.setProperty("app.baseUrl", backend.url)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }
}
