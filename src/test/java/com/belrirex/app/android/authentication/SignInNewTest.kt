package com.belrirex.app.android.authentication

import android.content.Context
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.facebook.FacebookSdk

@RunWith(RobolectricTestRunner::class)
class SignInNewTest : AppTest() {

    // The Facebook SDK starts from its own content provider on a device (with the app id of the manifest); Robolectric starts none
    @Before
    fun facebook() {
        FacebookSdk.setApplicationId("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
    }

    private fun open(): Pair<SignInNewActivity, SignInNew> {
        val activity = Robolectric.buildActivity(SignInNewActivity::class.java).setup().get()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.container_signIn) as SignInNew
    }

    // A1: a mobile number and password sign the user in; the account is kept and the screen closes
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
        assertEquals("Rahim Uddin", activity.getSharedPreferences("AjkerdealprefForUserInformation", Context.MODE_PRIVATE).getString("name", ""))
        assertTrue(activity.isFinishing)
    }

    // A2: signing up makes the account on the server and signs in with it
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

    // A3: the Google account the sign-in service hands back signs in the user with that email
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
}
