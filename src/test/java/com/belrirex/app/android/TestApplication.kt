package com.belrirex.app.android

import com.belrirex.app.android.home.MainApplication
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp

// The app as Android starts it: the manifest's FirebaseInitProvider and the Facebook SDK's FacebookInitProvider set up
// their SDKs before Application.onCreate, and Robolectric starts no content providers.
class TestApplication : MainApplication() {
    override fun onCreate() {
        // Both SDKs are set up before super.onCreate, so the app's own start-up finds them ready
        // as it would on a device.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        super.onCreate()
    }
}
