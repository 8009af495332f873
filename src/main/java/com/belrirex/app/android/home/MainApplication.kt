/*
 * Application class that sets up logging, preferences, analytics, dependency injection, a remote
 * seller-config lookup and a media cache at startup. It also watches activity lifecycles to build
 * a persistent id and register a persona with the backend. onCreate seeds persistentId from
 * ANDROID_ID and saves each delivered FCM token in AppPrefs. onActivityCreated then replaces
 * persistentId with ANDROID_ID plus a random number and, once per install, sends createPersona.
 * The companion object holds process-wide state: the singleton instance and the shared cache
 * objects, each created only while still null.
 */
package com.belrirex.app.android.home

import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.di.modules.AppModule
import app.checkout.web.SellerConfigListener
import app.data.RetrofitSingleton
import app.network.api.PersonaApi
import app.remote.model.PersonaRequest
import app.analytics.AnalyticsTracker
import app.analytics.ApiRequestHolder
import app.analytics.AppPrefs
import app.analytics.StringResponseCallback
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import java.io.File
import java.util.Random

open class MainApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks {
    /**
     * Overwritten with the token from FirebaseInstanceId, both in the onActivityCreated listener
     * and in onActivityStopped.
     */
    var fcmToken: String? = ""
    var deviceId: String? = null
    /**
     * Starts as ANDROID_ID in onCreate and becomes ANDROID_ID followed by a random number in
     * onActivityCreated; for example, with randomId 42 it is the ANDROID_ID string with "42"
     * appended.
     */
    var persistentId: String? = ""
    var sessionManager: AppPrefs? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Registering here, before onCreate, lets this object receive the lifecycle callbacks of
        // every activity in the process.
        registerActivityLifecycleCallbacks(this)
        MultiDex.install(this)
    }

    @SuppressLint("HardwareIds")
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        val sharedPrefsPreference = activity.getPreferences(Context.MODE_PRIVATE)
        // The body runs only when this activity's "valueOfTrack" preference is not 11, and it
        // writes 11 at once. onActivityStopped writes 1414, so the body runs again the next time
        // the activity is created after a stop. A fresh preference returns the default, which also
        // passes the check.
        if (sharedPrefsPreference.getInt("valueOfTrack", 74171) != 11) {
            val editor = sharedPrefsPreference.edit()
            editor.putInt("valueOfTrack", 11)
            editor.apply()
            val appPrefs = AppPrefs(activity)
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(object :
                OnSuccessListener<InstanceIdResult> {
                // Runs asynchronously once the instance id is available; it reads persistentId at
                // that moment, so it sees whatever the assignment further down has set by then.
                override fun onSuccess(instanceIdResult: InstanceIdResult) {
                    fcmToken = instanceIdResult.token
                    val currentPersistentId = persistentId
                    val currentFcmToken = fcmToken!!
                    Timber.d("createPersona method called")

                    val pref =
                        PreferenceManager.getDefaultSharedPreferences(this@MainApplication)
                    // The "firstTime" flag in default preferences limits createPersona to one
                    // request. It is set right after enqueueing, whether or not the request
                    // succeeds.
                    if (!pref.getBoolean("firstTime", false)) {
                        Timber.d("createPersona firstTime called")
                        val personaRequest = ApiRequestHolder()
                        val retrofit = RetrofitSingleton.getRetrofit(this@MainApplication, "rAndD")
                        personaRequest.retrofit = retrofit
                        val personaApi = retrofit.create(PersonaApi::class.java)
                        personaRequest.api = personaApi
                        val userInfoPrefs = getSharedPreferences("AjkerdealprefForUserInformation", Context.MODE_PRIVATE)
                        userInfoPrefs.edit()
                        val userInfo = HashMap<String, String?>()
                        userInfo["email"] = userInfoPrefs.getString("email", "")
                        userInfo["name"] = userInfoPrefs.getString("name", "")
                        userInfo["mobilenumber"] = userInfoPrefs.getString("mobilenumber", "")
                        userInfo["gender"] = userInfoPrefs.getString("gender", "")
                        userInfo["address"] = userInfoPrefs.getString("address", "")
                        userInfo["districtbangla"] = userInfoPrefs.getString("districtbangla", "")
                        userInfo["districtenglish"] = userInfoPrefs.getString("districtenglish", "")
                        userInfo["knowaboutus"] = userInfoPrefs.getString("knowaboutus", "")
                        personaRequest.params = userInfo
                        val loginPrefs = getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE)
                        personaRequest.prefs = loginPrefs
                        var userId: String? = ""
                        var email: String? = ""
                        var mobileNumber: String? = ""
                        // Identity fields are filled only for a logged-in user; otherwise they
                        // stay empty strings. userId is read as an int preference, so a missing
                        // value becomes "0".
                        if (loginPrefs.getBoolean("IsLoggedIn", false)) {
                            userId = loginPrefs.getInt("userIdKey", 0).toString()
                            email = userInfo["email"]
                            mobileNumber = userInfo["mobilenumber"]
                        }
                        personaApi.createPersona(
                            PersonaRequest(
                                currentPersistentId,
                                userId,
                                email,
                                mobileNumber,
                                currentFcmToken,
                                "",
                                ""
                            )
                        ).enqueue(StringResponseCallback(personaRequest))
                        val editor = pref.edit()
                        editor.putBoolean("firstTime", true)
                        editor.apply()
                    } else {
                        Timber.d("createPersona firstTime already called")
                    }
                    Timber.d("FirebaseToken \n $fcmToken")
                }
            })
            val r = Random()
            // nextInt(999998) yields 0..999997, so randomId ranges from 1 to 999998.
            val randomId = r.nextInt(999998) + 1
            val map = appPrefs.userAndDistrictIds
            try {
                val userIdKey = map["userIdKey"].toString()
                deviceId = Settings.Secure.getString(
                    activity.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // If an exception is thrown before this line, the assignment is skipped and
                // persistentId keeps its earlier value.
                persistentId = "${deviceId}${randomId}"

            } catch (e: Exception) {
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) { /*nothing to do*/
        // Nothing to do
    }

    override fun onActivityPaused(activity: Activity) { /*nothing to do*/
        // Nothing to do
    }

    override fun onActivityResumed(activity: Activity) { /*nothing to do*/
        // Nothing to do
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /*nothing to do*/
        // Nothing to do
    }

    override fun onActivityStarted(activity: Activity) { /*nothing to do*/
        // Nothing to do
    }

    /**
     * Resets the "valueOfTrack" marker with a synchronous commit, so the next onActivityCreated
     * for this activity redoes the persistent-id and persona step. It also refreshes fcmToken and
     * deviceId.
     */
    override fun onActivityStopped(activity: Activity) {
        val sharedPrefsPreference = activity.getPreferences(Context.MODE_PRIVATE)
        val sessionId = sharedPrefsPreference.getString("sessionId", "sessionIdNotGet")
        val editor = sharedPrefsPreference.edit()
        editor.putInt("valueOfTrack", 1414)
        editor.commit()
        fcmToken = FirebaseInstanceId.getInstance().token
        val appPrefs = AppPrefs(activity)
        val map = appPrefs.userAndDistrictIds

        try {
            val userIdKey = map["userIdKey"].toString()

            deviceId = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
        }
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()
        // Published before any other setup. The getter is synchronized and the setter is private,
        // so only this class assigns it.
        instance = this
        Timber.plant(Timber.DebugTree())
        // Called before AppPrefs.prefs is read below.
        AppPrefs.getInstance(this)
        sessionManager = AppPrefs(this)
        // Seeded with the raw ANDROID_ID and stored under "deviceId". onActivityCreated later
        // changes this field, but not that stored value.
        persistentId = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        if (sessionManager != null) {
            val sharedPrefs = AppPrefs.prefs
            val editor = sharedPrefs.edit()
            editor.putString("deviceId", persistentId)
            editor.apply()
        }
        // The first initialisation creates the analytics objects. If they already exist, the
        // shared bundle is cleared and only userId is refreshed.
        if (AnalyticsTracker.firebaseAnalytics == null) {
            AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            AnalyticsTracker.bundle = Bundle()
            AnalyticsTracker.deviceId = Settings.Secure.getString(
                contentResolver,
                Settings.Secure.ANDROID_ID
            )
            AnalyticsTracker.appPrefs = AppPrefs(this)
            AnalyticsTracker.userId = AnalyticsTracker.appPrefs!!.userId
        } else {
            AnalyticsTracker.bundle!!.clear()
            AnalyticsTracker.userId = AnalyticsTracker.appPrefs!!.userId
        }

        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(object :
            OnSuccessListener<InstanceIdResult> {
            // Each time a token is delivered, it is saved under "fcmToken" in AppPrefs.prefs.
            override fun onSuccess(instanceIdResult: InstanceIdResult) {
                val newToken = instanceIdResult.token
                Timber.d("FirebaseToken \n ${newToken}")
                if (sessionManager != null) {
                    val sharedPrefs = AppPrefs.prefs
                    val editor = sharedPrefs.edit()
                    editor.putString("fcmToken", newToken)
                    editor.apply()
                }
            }
        })

        // Registers AppModule.appModule with this application as the Android context.
        startKoin {
            androidContext(this@MainApplication)
            modules(AppModule.appModule)
        }
        // The seller configuration is read once from "rootParents/SellerDatabaseInfo/key", and
        // only while firebaseDatabase is null. SellerConfigListener receives this application.
        if (firebaseDatabase == null) {
            val database = FirebaseDatabase.getInstance()
            val databaseReference = database.getReference("rootParents")
            val sellerReference = databaseReference.child("SellerDatabaseInfo")
            sellerReference.child("key")
                .addListenerForSingleValueEvent(SellerConfigListener(this))
        }
        // The evictor is rebuilt on every onCreate, but the SimpleCache is created only when none
        // exists, so an existing cache keeps its original evictor. The limit is 157286400 bytes,
        // which is 150 MiB.
        cacheParams = LeastRecentlyUsedCacheEvictor(157286400)
        imageCacheFactory = ExoDatabaseProvider(this)
        if (cache == null) {
            val cacheDir: File = this.cacheDir
            // The cache is stored in the app's cache directory.
            cache = SimpleCache(cacheDir, cacheParams!!, imageCacheFactory!!)
        }
    }

    /**
     * Stores the listener in ConnectivityReceiver's static field, replacing any earlier one;
     * passing null clears it.
     */
    fun setConnectivityListener(listener: ConnectivityReceiver.ConnectivityListener?) {
        ConnectivityReceiver.connectivityListener = listener
    }

    companion object {
        @get:JvmStatic
        @get:Synchronized
        var instance: MainApplication? = null
            private set

        @JvmField
        var firebaseDatabase: FirebaseDatabase? = null
        var cacheParams: LeastRecentlyUsedCacheEvictor? = null
        var cache: SimpleCache? = null
        var imageCacheFactory: ExoDatabaseProvider? = null
    }
}
