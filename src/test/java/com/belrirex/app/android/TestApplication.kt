package com.belrirex.app.android

import com.belrirex.app.android.home.MainApplication
import com.google.firebase.FirebaseApp

// The app as Android starts it: the manifest's FirebaseInitProvider sets up Firebase before Application.onCreate,
// and Robolectric starts no content providers.
class TestApplication : MainApplication() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
