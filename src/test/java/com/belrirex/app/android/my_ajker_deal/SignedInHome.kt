package com.belrirex.app.android.my_ajker_deal

import android.content.Context
import android.content.Intent
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.activities.LoadingActivity
import com.belrirex.app.android.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// What SignInNew keeps when user [id] of data.json signed in earlier
fun signedIn(id: Int, name: String, email: String, mobile: String, password: String) {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE).edit().putBoolean("IsLoggedIn", true).putInt("userIdKey", id)
        .putString("password", password).putString("deviceId", "test-device").commit()
    app.getSharedPreferences("AjkerdealprefForUserInformation", Context.MODE_PRIVATE).edit().putString("name", name)
        .putString("email", email).putString("mobilenumber", mobile).commit()
    app.getSharedPreferences("chatData", Context.MODE_PRIVATE).edit().putInt("id", id).commit()
}

// The app as a returning user opens it: LoadingActivity loads the config and hands on to HomeActivity (with [extras], as a link adds them)
fun AppTest.openHome(extras: Intent.() -> Unit = {}): HomeActivity {
    RuntimeEnvironment.getApplication().getSharedPreferences("appIntro", Context.MODE_PRIVATE).edit().putInt("intro", 11).commit()
    val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
    idle()
    val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(loading).nextStartedActivity.apply(extras)).setup().get()
    idle()
    return home
}
