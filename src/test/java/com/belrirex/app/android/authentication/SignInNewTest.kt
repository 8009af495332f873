package com.belrirex.app.android.authentication

import android.content.Context
import app.analytics.AppPrefs
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.os.Parcelable
import backend.FacebookGraph
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment

@RunWith(RobolectricTestRunner::class)
class SignInNewTest : AppTest() {

    // The sign-in screen as a user opens it: the login button of the user panel (home tab 3)
    private fun open(): Pair<SignInNewActivity, SignInNew> {
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).mLoginBtn.performClick()
        val activity = Robolectric.buildActivity(SignInNewActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.container_signIn) as SignInNew
    }

    // a mobile number and password sign the user in; the account is kept (the password only as its hash) and the screen closes
    @Test
    fun signInWithMobile() {
        val (activity, signIn) = open()
        signIn.userEmail.setText("01712345678")
        signIn.userPassword.setText("secret1")
        signIn.aDsigninButton.performClick()
        idle()
        val prefs = activity.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("IsLoggedIn", false))
        assertEquals(1, prefs.getInt("userIdKey", 0))
        assertEquals(AppPrefs.passwordHash("secret1", 1), prefs.getString("password", ""))
        assertEquals("Rahim Uddin", activity.getSharedPreferences("AjkerdealprefForUserInformation", Context.MODE_PRIVATE).getString("name", ""))
        assertTrue(activity.isFinishing)
    }

    // signing up makes the account on the server and signs in with it
    @Test
    fun signUp() {
        val (activity, signIn) = open()
        signIn.signUpTV.performClick()
        signIn.mUserName.setText("Nadia Islam")
        signIn.mUserEmail.setText("nadia@example.com")
        signIn.mUserMobileNumber.setText("01911223344")
        signIn.mUserRegPassword.setText("pass12")
        signIn.checkBoxFemale.isChecked = true
        signIn.mUserSignUpButton.performClick()
        idle()
        val user = backend.store["users"].first { it["Email"].asString == "nadia@example.com" }
        assertEquals("Female", user["Gender"].asString)
        val prefs = activity.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE)
        assertEquals(user["Id"].asInt, prefs.getInt("userIdKey", 0))
        assertTrue(activity.isFinishing)
    }

    // the Google account the sign-in service hands back signs in the user with that email
    @Test
    fun signInWithGoogle() {
        val (activity, signIn) = open()
        signIn.googleSignInButton.performClick()
        val account = GoogleSignInAccount.zaa("""{"id":"g-2","email":"karima@example.com","expirationTime":"4102444800","obfuscatedIdentifier":"g-2","grantedScopes":[]}""")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        idle()
        assertEquals(2, activity.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE).getInt("userIdKey", 0))
        assertTrue(activity.isFinishing)
    }

    // the Facebook login and the me-request answered by the service (an id, a name, an email) sign in the user with that email
    @Test
    fun signInWithFacebook() {
        FacebookGraph.install()
        System.setProperty("app.facebookMe", """{"id":"fb-7","name":"Selim Reza","email":"selim@example.com"}""")
        val (activity, signIn) = open()
        signIn.facebookBtn.performClick()
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, login.component!!.className)
        // FacebookActivity's answer: a token for the account the user confirmed (LoginClient is the SDK's package-private class)
        val request = login.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")
        val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-7", listOf("email"), null, null, null, null, null, null)
        val result = Class.forName("com.facebook.login.LoginClient\$Result").declaredMethods.single { it.name == "createTokenResult" }
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        idle()
        val user = backend.store["users"].first { it["Email"].asString == "selim@example.com" }
        assertEquals(user["Id"].asInt, activity.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE).getInt("userIdKey", 0))
        assertTrue(activity.isFinishing)
    }
}
