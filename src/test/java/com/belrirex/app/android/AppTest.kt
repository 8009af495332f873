package com.belrirex.app.android

import backend.BackendServer
import backend.adCash
import backend.points
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.activities.LoadingActivity
import com.belrirex.app.android.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows
import android.provider.Settings
import app.analytics.AppPrefs
import com.google.firebase.database.FirebaseDatabase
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
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // AppPrefs keeps the preferences of the first Application in a static; each test has a new one
        AppPrefs.prefs = app.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE)
        // The realtime database stand-in lives in memory: each test starts with an empty one
        FirebaseDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (FirebaseDatabase::class.java.getDeclaredField("byUrl").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The app keeps its Room database in a static; each test starts with an empty cart
        Class.forName("app.database.AppDatabaseHolder").getDeclaredField("database").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps the folders of the first Application it served in a static; each test has new ones
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    // The session that sign-in leaves behind (SignInNew.saveCustomerInfo and PointsLoadCallback), for the stand-in's user [userId]:
    // the user's id, login and profile in the app's and the chat's preferences, the points and cash, the verified mark
    // (the delivery address stays unset: tests of the checkout choose it in its dialog)
    fun signIn(userId: Int, name: String? = null, email: String? = null, mobile: String? = null, password: String? = null) {
        val app = RuntimeEnvironment.getApplication()
        val u = backend.store.user(userId)!!
        fun field(key: String) = u[key]?.asString.orEmpty()
        app.getSharedPreferences("Ajkerdealpref", Context.MODE_PRIVATE).edit().putBoolean("IsLoggedIn", true).putInt(AppPrefs.UserIdKey, userId)
            .putString("password", AppPrefs.passwordHash(password ?: field("Password"), userId)).putString("userNameKay", name ?: field("Name")).putString("email", email ?: field("Email"))
            .putString("phoneKey", mobile ?: field("Mobile")).putInt("districtId", u["DistrictId"]?.asInt ?: -1).commit()
        app.getSharedPreferences("AjkerdealprefForUserInformation", Context.MODE_PRIVATE).edit().putString("name", name ?: field("Name"))
            .putString("email", email ?: field("Email")).putString("mobilenumber", mobile ?: field("Mobile")).putString("gender", field("Gender"))
            .putString("address", field("Address")).putString("ReferralCode", field("ReferralCode")).commit()
        app.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE).edit().putInt("configPoint", points(backend.store, userId))
            .putInt("configBalance", adCash(backend.store, userId)).commit()
        app.getSharedPreferences("UserVrification", Context.MODE_PRIVATE).edit().putInt("userVerify", u["IsVerified"]?.asInt ?: 0).commit()
        app.getSharedPreferences("chatData", Context.MODE_PRIVATE).edit().putInt("id", userId).putString("name", name ?: field("Name"))
            .putString("email", email ?: field("Email")).putString("pass", mobile ?: field("Mobile")).commit()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    // The app as a returning user starts it: LoadingActivity fetches the config, then HomeActivity opens (with [extras], as a link adds them)
    fun startHome(launch: Intent = Intent(), extras: Intent.() -> Unit = {}): HomeActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("appIntro", Context.MODE_PRIVATE).edit().putInt("intro", 11).commit()
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Shadows.shadowOf(loading).nextStartedActivity.apply(extras)).setup().get()
        idle()
        return home
    }

    // The home page's tab at [position], tapped as a user taps it; gives the fragment the tab shows
    fun tapTab(home: HomeActivity, position: Int): androidx.fragment.app.Fragment {
        val main = home.supportFragmentManager.findFragmentByTag(app.checkout.web.HomeMainFragment.getClassName()) as app.checkout.web.HomeMainFragment
        main.tabLayout.getTabAt(position)!!.view.performClick()
        idle()
        return main.pagerAdapter.getItem(position)
    }

    // The drawer's item [id], tapped as a user taps it (fails when the drawer has no such item)
    fun drawerItem(home: HomeActivity, id: Int) {
        val menu = home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view).menu
        org.junit.Assert.assertTrue("drawer item", menu.performIdentifierAction(id, 0))
        idle()
    }

    // Lets the app's calls to the backend answer and their callbacks run on the main looper
    fun idle(times: Int = 20) {
        repeat(times) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
    }

    // A push as the messaging service receives it; the app starts from a tap on its notification (LoadingActivity, then HomeActivity)
    fun push(vararg data: Pair<String, String>): HomeActivity {
        val service = Robolectric.buildService(com.belrirex.app.android.activities.MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("shop@fcm.googleapis.com").setData(mapOf("title" to "Offer", *data)).build())
        val posted = Shadows.shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).allNotifications.last()
        return startHome(Shadows.shadowOf(posted.contentIntent).savedIntent)
    }

    // A link opened from outside: LoadingActivity parses it, HomeActivity routes it 200 ms after it starts
    fun link(url: String): HomeActivity = startHome(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))).also {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        idle()
    }

    // The classified upload form, as a signed-in user opens it: "my shop" in the user panel (home tab 3)
    fun uploadForm(home: HomeActivity): app.classified.DealUploadFragment {
        (tapTab(home, 3) as com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment).myShop.performClick()
        idle()
        return home.supportFragmentManager.findFragmentByTag(app.classified.DealUploadFragment::class.java.name) as app.classified.DealUploadFragment
    }

    // The home page's row of [type] (home tab 0), laid out
    fun homeRow(home: HomeActivity, type: app.remote.model.HomeViewType): View {
        val feed = tapTab(home, 0) as com.belrirex.app.android.home.page_home.HomeNewFragment
        return feed.requireView().findViewById<RecyclerView>(R.id.home_recycler_view).row(feed.items.indexOfFirst { it.homeViewType == type })
    }

    companion object {
        lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            // As on a device, Retrofit hands its callbacks to the main thread (it looks for the Dalvik VM)
            System.setProperty("java.vm.name", "Dalvik")
            backend = BackendServer.start()
            System.setProperty("app.baseUrl", backend.url)
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    // The home page's services row: the service at [position] tapped, then on the location screen the first district's first thana
    fun shebaService(home: HomeActivity, position: Int) {
        val feed = tapTab(home, 0) as com.belrirex.app.android.home.page_home.HomeNewFragment
        feed.requireView().findViewById<RecyclerView>(R.id.home_recycler_view).row(feed.categoryPosition)
            .findViewById<RecyclerView>(R.id.item_view_home_sheba_recyclerView).apply { scrollToPosition(position) }.row(position).performClick()
        idle()
        val district = (home.supportFragmentManager.fragments.last() as app.sheba.location.ShebaLocationFragment).locationRecyclerView.row(0)
        district.performClick()
        idle()
        district.findViewById<RecyclerView>(R.id.item_view_sheba_location_city_recyclerView).row(0).performClick()
        idle()
    }

    // The sign-in screen that [from] opened by its tap: the user signs in with the account's mobile and password, and the
    // screen's result goes back to the one that asked for it
    fun signInOnScreen(from: android.app.Activity, mobile: String, password: String) {
        val asked = Shadows.shadowOf(from).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(com.belrirex.app.android.authentication.SignInNewActivity::class.java, asked.intent).setup().get()
        val signIn = screen.supportFragmentManager.findFragmentById(R.id.container_signIn) as com.belrirex.app.android.authentication.SignInNew
        signIn.userEmail.setText(mobile)
        signIn.userPassword.setText(password)
        signIn.aDsigninButton.performClick()
        idle()
        Shadows.shadowOf(from).receiveResult(asked.intent, Shadows.shadowOf(screen).resultCode, Shadows.shadowOf(screen).resultIntent)
        idle()
    }

    // The product [dealId] opened as a user opens it from the home page's recommended rows; gives its details screen
    fun openProduct(home: HomeActivity, dealId: Int): app.dealdetails.DealDetailsFragment {
        val page = tapTab(home, 0) as com.belrirex.app.android.home.page_home.HomeNewFragment
        val position = page.items.indexOfFirst { it.homeViewType == app.remote.model.HomeViewType.TYPE_RECOMMENDED_DEAL && it.dealId == dealId }
        val list = page.requireView().findViewById<RecyclerView>(R.id.home_recycler_view).apply { scrollToPosition(position) }
        list.row(position).findViewById<View>(R.id.item_view_home_recommended_cardView).performClick()
        idle(40)
        return home.supportFragmentManager.findFragmentByTag(app.dealdetails.DealDetailsFragment.getFragmentTag()) as app.dealdetails.DealDetailsFragment
    }

    // ButterKnife's click debouncer turns clicks back on from the main looper, which Robolectric empties between tests:
    // a test that ends right after a tap would leave the next test's ButterKnife clicks off
    @Before
    fun clicksOn() {
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    // Shared steps of the cart and checkout tests
    // The product [dealId] put in the cart from its page: the order button, then "add to cart" in the dialog it shows
    fun addToCart(home: HomeActivity, dealId: Int): app.dealdetails.DealDetailsFragment {
        val deal = openProduct(home, dealId)
        // the button shows its dialog once the page has the deal's details from the backend: tapped again until then, as a user would
        val shown = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        repeat(10) { if (org.robolectric.shadows.ShadowDialog.getLatestDialog() === shown) { deal.requireView().findViewById<View>(R.id.deal_details_order_button).performClick(); idle() } }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.alert_btn_add_to_card).performClick()
        idle()
        return deal
    }

    // Checkout's address dialog filled in as a user does it (the district and thana it shows first) and saved
    fun saveAddress(activity: androidx.fragment.app.FragmentActivity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(app.checkout.AddressBookDialog.TAG)!!.requireView()
        // laid out, the spinners select their first items (the district's selection lists its thanas)
        repeat(2) { dialog.measure(0, 0); dialog.layout(0, 0, 1080, 1920); idle(2) }
        dialog.findViewById<android.widget.EditText>(R.id.address_book_address_et).setText("House 9, Road 4, Mirpur")
        dialog.findViewById<android.widget.EditText>(R.id.address_book_mobile_et).setText("01812345678")
        dialog.findViewById<View>(R.id.address_book_save_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        idle()
    }

    // CheckoutActivity's three steps as a user goes through them: cash on delivery, a new address, the review; gives the next-step button
    fun checkoutSteps(checkout: com.belrirex.app.android.checkout.CheckoutActivity): View {
        idle()
        val next = checkout.findViewById<View>(R.id.checkout_overall_next_step)
        checkout.findViewById<RecyclerView>(R.id.checkout_major_payment_rv).row(2).performClick(); idle()
        next.performClick(); idle()
        saveAddress(checkout) // with no saved address the shipping step opens the address dialog itself
        checkout.findViewById<RecyclerView>(R.id.delivery_address_rv).row(0).performClick(); idle()
        next.performClick(); idle()
        return next
    }

    // [intent], which another screen started for the home screen, handed to the running one as the system hands it to a
    // single-top activity (its launch mode or the intent's flag); otherwise the system would start a new home screen
    fun toHome(home: HomeActivity, intent: Intent) {
        val launchMode = home.packageManager.getActivityInfo(home.componentName, 0).launchMode
        org.junit.Assert.assertTrue(launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(home, intent)
        idle()
    }
}

// The view of a list's row, the list laid out as on a tall screen
fun RecyclerView.row(position: Int): View {
    measure(0, 0); layout(0, 0, 1080, 8000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
