/*
 * Hosts the app's main screen. It builds a navigation drawer and toolbar badges, commits a
 * HomeMainFragment into containerHome, and then stacks other fragments on top of it through
 * back-stack transactions. Launch intents, notification taps and deep-link extras all go through
 * onNewIntent, which stores the intent with setIntent and ends by calling handlePendingIntents, so
 * both read the same extras. Many callback interfaces the activity implements only relay the call
 * to a listener field (categoryListener, areaListener, callbackListener, catalogListener) that a
 * fragment sets. Login state from AppPrefs drives the drawer header, the menu items and the
 * profile image, and companion fields such as cartCount, headerTitle and hasPendingRefresh are
 * shared statically with other classes. onCreate registers an accelerometer shake detector; after
 * that, onPause, onResume and the back-stack listener keep it registered only while a
 * ShakeOfferFragment is the container's current fragment.
 */
package com.belrirex.app.android.home

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.home.page_home.HomeNewFragment
import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import app.checkout.confirm.DistrictSelectionFragment
import app.analytics.AppPrefs
import app.analytics.DistrictPrefs
import app.analytics.UserPrefs
import app.booking.selectedservices.ServiceMarker
import app.cart2.CartRepository
import app.dealdetails.DealDetailsFragment
import app.checkout.web.AppUpdateCompleteListener
import app.checkout.web.ItemCountUpdater
import app.checkout.web.ReferralApplyClickListener
import app.data.RetrofitSingleton
import app.network.api.ApiService
import app.shake.offer.ShakeOfferFragment
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import retrofit2.Retrofit
import timber.log.Timber
import android.app.ProgressDialog
import android.hardware.SensorEvent
import android.util.Log
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.android.material.snackbar.Snackbar
import app.network.api.ApiService2
import app.remote.model.PointCreditRequest
import app.remote.model.PointInfoModel
import app.category2.SubCategoryItem
import app.checkout.web.LogoutCallback
import app.util.UniqueIDGenerator
import app.data.source.HomeDataSource
import app.data.store.HomeDataStore
import kotlin.math.sqrt
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.net.Uri
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import com.belrirex.app.android.categorywise_product.fragments.WishlistFragment
import com.belrirex.app.android.customer_chat.activity_class.HomeActivityChat
import com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity
import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment
import com.belrirex.app.android.my_ajker_deal.MyCouponApplyFragment
import com.belrirex.app.android.my_ajker_deal.ReferralShareFragment
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import app.analytics.AnalyticsTracker
import app.analytics.PriceFormatter
import app.browser.openCustomTab
import app.checkout.web.HomeMainFragment
import app.customer.order.list.OrderStatusFragment
import app.order.tracking.OrderTrackingFragment
import app.ui.opinion.CustomerOpinionFragment
import android.content.res.Configuration
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.belrirex.ui.listeners.UserProfileCallback
import app.live.list.LiveListFragment
import app.search.result.SearchFragment
import app.shopcart.ShopCartFragment
import android.os.Looper
import android.text.TextUtils
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.categorywise_product.fragments.EventFragment
import com.belrirex.app.android.events.CategoryWiseEventPercentage
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment
import com.belrirex.app.android.group_buy.GroupBuyCreatedGroupListFragment
import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage
import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment
import com.belrirex.app.android.my_ajker_deal.BelriRexPointFragment
import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment
import com.belrirex.app.android.question_answer.fragments.QuestionAnswerFragment
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.belrirex.app.android.ui.video_shopping.VideoShoppingActivity
import app.checkout.web.LoggingCallback
import app.checkout.web.ProductDealCallback
import f.a.a.a.catalog.details.CatalogDetailsFragment
import app.earnmoney.EarnMoneyParentFragment
import app.network.api.DealDetailsApi
import app.network.api.NotificationApi
import app.remote.model.ADCashTransactionDetailsRequestBody
import app.remote.model.TransactionRequest
import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment
import app.belrirex.ui.listeners.AmarDiscountVoucherFragment
import android.app.Activity
import com.belrirex.app.android.spin.fragment.NewSpinFragment
import app.checkout.web.CustomWebViewFragment
import app.classified.ProductUploadSuccessFragment
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import androidx.fragment.app.FragmentTransaction
import com.belrirex.app.android.coupon_management.BT_GO_CartFrgment
import com.belrirex.app.android.coupon_management.BogoCartFrgment
import com.belrirex.app.android.feed_management.FeedFragment
import com.belrirex.app.android.product_comment.ProductCommentFragment
import com.belrirex.app.android.question_answer.fragments.AnswerFragment
import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment
import app.brand.product.BrandWiseProductFragment
import app.classified.ClassifiedParentFragment
import app.classified.DealDetailsClassifiedFragment
import app.network.api.DateTimeApi
import app.product.model.Product
import app.product.model.ProductsThumbnail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.IntentFilter
import android.graphics.Color
import android.media.RingtoneManager
import android.net.ConnectivityManager
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import app.checkout.web.AppUpdateInstallListener
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment
import app.earnmoney.EarnMoneyHomeListener
import app.remote.model.reselling.ResellCatalogDetailsData
import app.category2.BrandItem
import app.category2.CategoryItem
import app.category2.SubSubCategoryItem
import app.wishlist.db.WishlistDbHelper
import app.network.client.AudioRecorder
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.tasks.TaskExecutors as PlayTaskExecutors

/**
 * The activity acts as the receiver for the drawer, the connectivity receiver, the mega menu, the
 * cart, the district and checkout selectors and the filter. Most of these overrides either forward
 * their arguments unchanged to a listener field or adjust a badge count and rebuild the options
 * menu.
 */
class HomeActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    ConnectivityReceiver.ConnectivityListener,
    Mega_menu_main.MegaMenuListener,
    CartInteractionListener,
    CartRefreshListener,
    Mega_menu_main.SearchResultListener,
    DistrictSelectionFragment.ThanaSelectionListener,

    ResellingCheckOutFragment.CheckOutListener,
    FilterFragment.FilterListener,
    ServiceMarker {


    /**
     * Receives the mega-menu events the activity forwards through categoryListener.
     * onSearchRequested maps to onCategorySelected, onSubCategoryItemSelected to
     * onProductSelected, onBannerSelected to onBannerClicked, and onSubCategorySelected to
     * onSubSubCategorySelected. When no listener is set, the events are dropped.
     */
    interface CategorySelectionListener {
        fun onCategorySelected(position: Int, subPosition: Int, catName: String)
        fun onProductSelected(item: SubCategoryItem, position: Int)
        fun onBannerClicked(brand: BrandItem)
        fun onSubSubCategorySelected(subSubCategoryPayload: SubSubCategoryItem, position: Int)
    }

    /**
     * Receives the five arguments of onOrderPlaced, in the same order, through areaListener;
     * thanaId arrives as position and areaId as districtId.
     */
    interface AddressSelectionListener {
        fun onActionSelected(position: Int, thanaName: String, districtId: Int, postCode: String, ariaName: String)
    }

    /**
     * Type of mVisibilityListener; onResultsLoaded passes its boolean straight to
     * onSessionChanged.
     */
    interface SessionStateListener {
        fun onSessionChanged(isLoggedIn: Boolean)
    }

    /**
     * Declared as a fun interface so a lambda can be assigned to listener; the shake detector
     * calls onVisibilityChanged(true) once per detected shake.
     */
    fun interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * Type of callbackListener; onThanaChosen casts the registered object to UserProfileCallback,
     * so whatever registers here must also implement that interface.
     */
    interface HomeCallback

    interface HomeHost

    /**
     * Points at the "RefCoupon" node of the default Firebase database; it is assigned in onCreate.
     */
    private lateinit var locationHelper: DatabaseReference
    private var drawerMenu: Menu? = null
    /**
     * Image button in the drawer header; its click is handled by a ReferralApplyClickListener
     * bound to this activity.
     */
    lateinit var referralApply: ImageView
    private var referralEditText: EditText? = null
    /**
     * Used in onCreate only to open the wishlist database, count its rows into cartItemCount and
     * close it again.
     */
    private lateinit var mWishListHanler: WishlistDbHelper
    private lateinit var cartRepository: CartRepository
    /**
     * Count shown on the wishlist badge in the toolbar. It is seeded from the wishlist database in
     * onCreate and changed by updateWishlistCount; onCreateOptionsMenu reads it each time the menu
     * is rebuilt.
     */
    var cartItemCount = 0
    @JvmField var userId = 0
    /**
     * District cache that the logout branch of onOptionsItemSelected clears with a synchronous
     * commit.
     */
    private var cacheManager: DistrictPrefs? = null
    private var retrofit: Retrofit? = null
    /**
     * Created in onCreate from the same "apiBase" Retrofit instance that mRetrofit holds.
     */
    var apiClient: ApiService? = null
    private var savedBundle: Bundle? = null

    private var storeUserInformation: UserPrefs? = null
    private lateinit var refCouponFireDatabase: FirebaseDatabase
    lateinit var imageView: ImageView
    lateinit var userVerifyIcon: ImageView
    var bottomBar: LinearLayout? = null
    private lateinit var navProfile: LinearLayout
    /**
     * Request code for every SignInNewActivity launch. onActivityResult checks it first and
     * returns right after, so a result with this code never reaches the category branch.
     */
    val signInRequestCode = 0
    lateinit var drawer: DrawerLayout
    /**
     * Looked up in onCreate; the ?. and !! uses elsewhere assume onCreate has already run.
     */
    var sensorManager: SensorManager? = null
    /**
     * Smoothed shake signal. Each sensor event decays it by 0.9 and adds the newest change in
     * acceleration magnitude, and a shake fires once it exceeds 10.
     */
    var lastAcceleration = 0f
    /**
     * Both magnitudes start at SensorManager.GRAVITY_EARTH, so a device lying still produces a
     * first delta near zero instead of a jump of about 9.8.
     */
    private var currentAcceleration = 0f
    private var previousAcceleration = 0f
    /**
     * Receives onVisibilityChanged(true) from the shake detector; when it is null, a shake is
     * detected but nobody is told.
     */
    var listener: VisibilityListener? = null
    /**
     * Assigned in onCreate and queried again in every onResume, so onResume depends on onCreate
     * having set it.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Session store read by nearly every login-gated branch; it is assigned in onCreate before any
     * click listener can read it, and getSessionManager exposes it statically.
     */
    lateinit var mSessionManager: AppPrefs
    /**
     * Text view of the wishlist badge, bound in onCreateOptionsMenu; it stays null until the menu
     * exists, which is why updateWishlistCount uses ?. on it.
     */
    var navTitleText: TextView? = null

    /**
     * Setup runs in a fixed order. The layout and drawer come first, then Retrofit, Firebase and
     * prefs, then the header views, counts, sensor and click listeners. After that it commits
     * HomeMainFragment, adds the back-stack listener, schedules onNewIntent and starts the update
     * and token checks. The header views must be bound before updateUserInfo runs, and
     * mSessionManager must be set before any listener reads it. The lint suppression covers the
     * ANDROID_ID read.
     */
    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // Replaces the default window transition with the platform fade in and fade out
        // animations.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        setContentView(R.layout.activity_home)
        drawer = findViewById(R.id.drawer_layout)

        // mRetrofit is lateinit, and debitPointsAndLogout, onNewIntent and the deal lookups all
        // use it, so this assignment must come before any of them. The apply block builds
        // apiClient from the same instance.
        mRetrofit = RetrofitSingleton.getRetrofit(applicationContext, "apiBase").apply {
            apiClient = create(ApiService::class.java)
        }


        refCouponFireDatabase = FirebaseDatabase.getInstance()
        // Reference to the "RefCoupon" child node; only the reference is created here, and nothing
        // is read or written.
        locationHelper = refCouponFireDatabase.getReference("RefCoupon")


        val pref = getSharedPreferences("chatData", MODE_PRIVATE)
        val android_id =
            Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        // When the "chatData" prefs lack an "id" key, "IsLoggedIn" is written as false in the
        // separate "Ajkerdealpref" file; when the key exists, nothing is written.
        if (!pref.contains("id")) {
            val edittor = getSharedPreferences("Ajkerdealpref", MODE_PRIVATE).edit()
            edittor.putBoolean("IsLoggedIn", false)
            edittor.apply()
        }
        // The anonymous toggle overrides only to add behaviour on close; onDrawerOpened just calls
        // super.
        val drawerToggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            this,
            drawer,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // Hides the keyboard whenever the drawer closes. If no view has focus, the !! on
                // getCurrentFocus throws, and the catch prints the trace instead of crashing.
                try {
                    val inputMethodManager: InputMethodManager =
                        this@HomeActivity.getApplicationContext()
                            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        this@HomeActivity.getCurrentFocus()!!.getWindowToken(),
                        0
                    )
                } catch (E: Exception) {
                    E.printStackTrace()
                }
            }
        }

        // The toggle must be registered as a drawer listener before syncState so its indicator
        // follows later open and close events.
        drawer.addDrawerListener(drawerToggle)
        // Aligns the toggle's indicator with the drawer's current state, which matters after a
        // restore with the drawer open.
        drawerToggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // Second navigation view for the right-hand drawer; both views use this activity as their
        // item listener, so one onNavigationItemSelected serves both.
        val nav3RightSideAccount = findViewById<NavigationView>(R.id.nav_view2)
        mSessionManager = AppPrefs(applicationContext)
        userId = mSessionManager.userId

        mStoreUserInformation = UserPrefs(applicationContext)
        cacheManager = DistrictPrefs(baseContext)
        // Header 0 of the left navigation view holds the profile image, title, verify icon and
        // referral views bound below.
        val headerView = navigationView.getHeaderView(0)
        // Kept so refreshUserUi can later rename the loginFragment item to login or logout.
        menuForNAv = navigationView.menu

        imageView = headerView.findViewById(R.id.navImage_profile)
        navProfile = headerView.findViewById(R.id.navProfile)
        referralEdtText = headerView.findViewById(R.id.referralEdtText)
        referralApply = headerView.findViewById(R.id.referralApply)
        // headerTitle is a companion field, so this assignment makes the newest activity's header
        // text view reachable statically from other classes.
        headerTitle = headerView.findViewById(R.id.textViewforHead)
        userVerifyIcon=headerView.findViewById(R.id.user_verify_icon)
        // bottomBar is bound to the referral layout inside the drawer header.
        bottomBar = headerView.findViewById(R.id.referralLayoutNav)


        // Cart deal ids are requested with an ItemCountUpdater bound to this activity as the
        // receiver.
        cartRepository = CartRepository(this)
        mWishListHanler = WishlistDbHelper(this)
        cartRepository.getAllDealIds(ItemCountUpdater(this))

        // The database is opened, counted and closed in this order, so cartItemCount is set before
        // onCreateOptionsMenu first reads it for the badge.
        mWishListHanler.openDatabase()
        cartItemCount = mWishListHanler.count()
        mWishListHanler.database.close()

        // updateUserInfo needs headerTitle and userVerifyIcon, which were bound just above.
        if (mSessionManager.isLoggedIn()) {
            updateUserInfo()
        }


        // Initialize sensor manager
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Registered here regardless of the current fragment; the back-stack listener, onPause and
        // onResume later narrow this to ShakeOfferFragment only.
        sensorManager!!.registerListener(
            sensorListener, sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        // Resets the smoothed value and seeds both magnitudes with gravity so detection starts
        // from rest.
        lastAcceleration = 0f
        currentAcceleration = SensorManager.GRAVITY_EARTH
        previousAcceleration = SensorManager.GRAVITY_EARTH

        // Both header views share one flow. The left drawer closes; a logged-out user is sent to
        // sign-in with signInRequestCode. A logged-in user gets pager tab 3 when HomeMainFragment
        // is visible, or otherwise a user panel fragment stacked on top.
        headerTitle!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val navDrawer = findViewById<DrawerLayout?>(R.id.drawer_layout)

                navDrawer?.closeDrawer(Gravity.START)

                // Session state is read at click time, not at setup time, so a login finished
                // later is picked up.
                if (!mSessionManager.isLoggedIn()) {
                    val sign_In_Intent = Intent(this@HomeActivity, SignInNewActivity::class.java)
                    this@HomeActivity.startActivityForResult(sign_In_Intent, signInRequestCode)
                }
                else{
                    // isVisible is false when another fragment has replaced the home view, which
                    // is why the user panel is then added on top instead of switching tabs.
                    val fragment=supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName())
                    if (fragment != null && fragment.isVisible) {
                        selectTab(3)
                    } else {
                        showUserPanel()
                    }
                }

            }
        })

        // Same behaviour as the header title click, attached to the profile row.
        navProfile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val navDrawer = findViewById<DrawerLayout?>(R.id.drawer_layout)

                navDrawer?.closeDrawer(Gravity.START)

                if (!mSessionManager.isLoggedIn()) {
                    val sign_In_Intent = Intent(this@HomeActivity, SignInNewActivity::class.java)
                    this@HomeActivity.startActivityForResult(sign_In_Intent, signInRequestCode)
                }
                else{

                    val fragment=supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName())
                    if (fragment != null && fragment.isVisible) {
                        selectTab(3)
                    } else {
                        showUserPanel()
                    }
                }
            }
        })

        // Every install subscribes to the "Ajker" messaging topic on each onCreate; repeat
        // subscriptions cause no harm.
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.subscribeToTopic("Ajker")

        navigationView.setNavigationItemSelectedListener(this)
        nav3RightSideAccount?.setNavigationItemSelectedListener(this)
        // A null tint list shows the menu icons in their own colours instead of the navigation
        // view's tint.
        navigationView.setItemIconTintList(null)

        val drawerView: View = findViewById(R.id.nav_view2)
        // LOCK_MODE_LOCKED_CLOSED blocks swipe-opening of the right drawer; openDrawer can still
        // open it from code, which openDrawer in this class does.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerView)

        // fragment start


        var fragmentTag = HomeMainFragment.getClassName()

        // HomeMainFragment is put in with replace and is never added to the back stack.
        // backStackEntryCount 0 therefore means it is at the root, and selectTab,
        // getHomeChildFragment and refreshHomePager find it by this class-name tag.
        var fragment = HomeMainFragment()


        var fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.replace(R.id.containerHome, fragment, fragmentTag)

        fragmentTransaction.commit()



        // The referral apply button delegates its click to a listener bound to this activity.
        referralApply.setOnClickListener(ReferralApplyClickListener(this))

        // Runs after every push or pop. It looks at the fragment now in containerHome, keeps the
        // shake sensor registered only for ShakeOfferFragment, removes a pending home list item on
        // return to HomeMainFragment, and flags DealDetailsFragment.
        var backStackListener= object :  FragmentManager.OnBackStackChangedListener{
            override fun onBackStackChanged() {

                val currentFragment = supportFragmentManager.findFragmentById(R.id.containerHome)
                // If the container is empty after the change, nothing below runs, including the
                // sensor toggle.
                currentFragment?.let { fragment ->
                    // Handle sensor registration based on fragment type
                    if (fragment is ShakeOfferFragment) {
                        // Enable sensor for ShakeOfferFragment
                        sensorManager!!.registerListener(
                            sensorListener,
                            sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                            SensorManager.SENSOR_DELAY_NORMAL
                        )
                    } else {
                        // Unregistering a listener that is not registered causes no error, so this
                        // runs on every change away from ShakeOfferFragment.
                        sensorManager!!.unregisterListener(sensorListener)
                    }
                    when (fragment) {
                        is HomeMainFragment -> {
                            // Tab 0 of the home pager is expected to hold the HomeNewFragment
                            // whose list may need an item removed.
                            val homeFragment = getHomeChildFragment(0)
                            if (homeFragment is HomeNewFragment && hasPendingRefresh) {
                                // Example: pendingRemovePosition 4 removes list item 4 and
                                // notifies position 4. The notify reads the field before it is
                                // reset to -1, so this order matters, and the -1 stops a later
                                // back-stack change from removing another item.
                                val index = homeFragment.pendingRemovePosition
                                if (index != -1) {
                                    homeFragment.homeItemList.removeAt(index)
                                    homeFragment.mHomePageAdapter.notifyItemRemoved(homeFragment.pendingRemovePosition)
                                    homeFragment.pendingRemovePosition = -1
                                }
                            }
                        }

                        is DealDetailsFragment -> {
                            // The companion flag is set on every back-stack change that leaves a
                            // DealDetailsFragment on top, including the change that first adds
                            // one.
                            DealDetailsFragment.isRestoredFromBackStack = true
                        }
                    }
                }
            }

        }
        // Registered after the first commit; the listener still fires for every later push and
        // pop.
        supportFragmentManager.addOnBackStackChangedListener( backStackListener)

        // Sends the launch intent through the same routing as later intents. The 200 ms delay on
        // the main thread comes after the HomeMainFragment commit above has executed, so routed
        // fragments stack over it.
        Handler().postDelayed({
            onNewIntent(intent)
        },200)

        // The local shadows the property; the next line stores it so onResume can query update
        // info again.
        val appUpdateManager = AppUpdateManagerFactory.create(this@HomeActivity)
        this.appUpdateManager = appUpdateManager

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Update info arrives asynchronously; AppUpdateCompleteListener handles the success
        // result.
        appUpdateInfoTask.addOnSuccessListener(AppUpdateCompleteListener(this))
        // The token callback runs on the main thread; only a logged-in user with a non-null
        // MainApplication.firebaseDatabase gets the token written under the chat database node at
        // FirebaseInstantID/customerInsID/<userId>/insToken.
        FirebaseInstanceId.getInstance().getInstanceId()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, object : OnSuccessListener<InstanceIdResult> {
                override fun onSuccess(instanceIdResult: InstanceIdResult) {
                    val newToken = instanceIdResult.getToken()
                    Timber.d("FirebaseToken received")
                    if(mSessionManager.isLoggedIn ()){


                        val sellerDB = MainApplication.firebaseDatabase

                        if (sellerDB != null) {
                            val appNodeRef = sellerDB.getReference(resources.getString(R.string.firebase_chat_db_name))
                            appNodeRef.child("FirebaseInstantID")
                                .child("customerInsID")
                                .child(mSessionManager.userId.toString())
                                .child("insToken")
                                .setValue(newToken)
                        }

                    }

                }
            })

    }

    /**
     * Static state shared with other classes and across activity instances; it lives as long as
     * the process, not the activity.
     */
    companion object {
        @JvmField
        var headerTitle: TextView? = null
        /**
         * Cart badge count. updateCartCount adds signed deltas, for example 2 plus -2 gives 0 and
         * hides the badge, and onCreateOptionsMenu shows the current value each time the menu is
         * rebuilt.
         */
        @JvmField
        var cartCount = 0
        /**
         * Read by the back-stack listener; when true on return to HomeMainFragment, the tab-0 list
         * drops its pendingRemovePosition item.
         */
        @JvmField   var hasPendingRefresh = false
        lateinit var countTextView: TextView
        var sharedCount = 0
        var sharedFlag = true
        var pendingFlag = false
        var extraFlag = false

        var isFirstLoad = true

        /**
         * Set true in onPostResume and false in onPause; refreshHomeFragment skips its refresh
         * step while it is false.
         */
        var isHomeVisible = false
        /**
         * onBackPressed switches to tab 0 on a non-zero tab only while this is true; otherwise it
         * falls to the root or exit handling.
         */
        @JvmField var networkAvailable = true
        @JvmField
        var activeIndex: Int = 0
        var isFirstLaunch = true

        /**
         * Static accessor so Java code can reach the activity's AppPrefs instance.
         */
        @JvmStatic
        fun getSessionManager(activity: HomeActivity) = activity.mSessionManager
    }

    private val TAG = "HomeActivity"
    private val delayTime = 300
    private val idGenerator = UniqueIDGenerator()

    lateinit var drawerLayout: DrawerLayout
    lateinit var headerLayout: LinearLayout
    lateinit var titleText: TextView
    lateinit var subTitleText: TextView
    lateinit var cartImage: ImageView
    lateinit var iconImage: ImageView
    lateinit var referralEdtText: EditText
    var snackbar: Snackbar? = null
    lateinit var menu: Menu
    /**
     * onStart shows the cart reminder only while this is above zero; at zero it clears the
     * activity's private preferences instead.
     */
    var activeCount = 0
    /**
     * True for two seconds after the first back press at the root; a second press inside that
     * window calls super.onBackPressed.
     */
    var exitPending = false
    var optionsMenu: Menu? = null
    lateinit var dataSource: HomeDataSource
    lateinit var dataStore: HomeDataStore
    /**
     * 1 after a connected report and 0 after a disconnected one, both set by
     * showConnectionSnackbar.
     */
    var connectionState = 0
    private var intentExtras: Bundle? = null
    /**
     * Assigned in onCreate; used for the point debit, deal lookups and server date-time calls.
     */
    lateinit var mRetrofit: Retrofit
    lateinit var token: String
    private lateinit var firebaseDatabase: FirebaseDatabase
    /**
     * Set by a fragment to receive forwarded mega-menu selections; while it is null, the ?. calls
     * drop them.
     */
    @JvmField var categoryListener: CategorySelectionListener? = null
    /**
     * onSearchResult casts this to EarnMoneyHomeListener with !!, so a listener of that type must
     * be registered before a search result arrives.
     */
    @JvmField var catalogListener: ActionMarker2? = null
    /**
     * Receives onOrderPlaced's arguments; while it is null, they are dropped.
     */
    var areaListener: AddressSelectionListener? = null
    var currentIndex = 0
    var totalCount = 0

    /**
     * Needs a registered mVisibilityListener; the !! throws when none is set.
     */
    override fun onResultsLoaded(loaded: Boolean) {
        mVisibilityListener!!.onSessionChanged(loaded)
    }

    /**
     * Relays the mega menu's sub-category pick and index to categoryListener.onProductSelected.
     */
    override fun onSubCategoryItemSelected(sub_categoryPayload: SubCategoryItem, i1: Int) {
        categoryListener?.onProductSelected(sub_categoryPayload, i1)
    }

    interface ActionMarker2
    interface ActionMarker

    /**
     * Relays the selected brand banner to categoryListener.onBannerClicked.
     */
    override fun onBannerSelected(brandPayload: BrandItem) {
        categoryListener?.onBannerClicked(brandPayload)
    }

    override fun onSubCategorySelected(subSubCategoryPayload: SubSubCategoryItem, i1: Int) {
        categoryListener?.onSubSubCategorySelected(subSubCategoryPayload, i1)
    }

    /**
     * Image passed as the merchant image of the support chat and stored in AudioRecorder.filePath.
     */
    val headerImageUrl = "https://static.shop.example/images/appimages/hometopfeatures/customer-care-color.png"

    /**
     * Receives the flag from onResultsLoaded; Java callers set it directly as a field.
     */
    @JvmField var mVisibilityListener: SessionStateListener? = null

    // Debits the points on the server while a wait dialog is shown
    private fun debitPointsAndLogout(
        userId: Int,
        pointCredited: Int,
        actionType: String
    ) {
        // Not cancelable, so back presses cannot dismiss the dialog. It is passed to
        // LogoutCallback, and nothing in this method dismisses it.
        val progressDialog = ProgressDialog(this).apply {
            setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8")
            isIndeterminate = true
            setCancelable(false)
            show()
        }

        // The points service is created from the same mRetrofit base as the other calls.
        val pointsApi = mRetrofit.create(ApiService2::class.java)
        Log.e("checkLogout11", " $pointCredited $userId")

        // The expiry date for the request comes from the static point info held on
        // AudioRecorder.requestHelper.
        val pointInfo: PointInfoModel = AudioRecorder.requestHelper
        val time = pointInfo.ofPointExpiryDate

        // The debit request fixes the kind, role and platform strings and carries actionType, the
        // user id and the amount twice, followed by 0 and the expiry date.
        val pointsRequest = PointCreditRequest(
                "debit",
                "customer",
                "android",
                actionType,
                "",
                userId,
                pointCredited,
                pointCredited,
                0,
                time
        )


        // enqueue runs the call asynchronously; the outcome, including the logout steps, is left
        // to LogoutCallback.
        pointsApi.debitPoints(pointsRequest).enqueue(
            LogoutCallback(this, pointCredited, userId, progressDialog)
        )
    }

    // Extra keys checked while the user is logged in
    val couponShareKey = "coupon_share"
    /**
     * Boolean extra names that the logged-in section of onNewIntent checks to open the referral
     * share and cash statement screens.
     */
    val balanceStatementKey = "balance_statement"

    /**
     * Registered at runtime in onResume and unregistered in onPause, both only on API 24 and
     * above.
     */
    val connectivityReceiver: BroadcastReceiver = ConnectivityReceiver()
    val requestCode = 21720
    /**
     * Created the first time a payment or voice-search intent needs it and reused for later
     * intents; notification type 22 builds its own instance instead.
     */
    var webView: BelriRexWebView? = null

    /**
     * Each event computes the acceleration magnitude, its change from the previous event, and a
     * decayed running sum. Example: lastAcceleration 0 and a jump from 9.8 to 21 gives delta 11.2,
     * which passes 10 and fires at once; repeated jolts of 3 give 3, 5.7, 8.13, then 10.32, which
     * fires on the fourth.
     */
    private val sensorListener: SensorEventListener = object : SensorEventListener {
        // Local to the listener object; while true, further threshold crossings are ignored,
        // although lastAcceleration keeps updating.
        private var isShaking = false
        override fun onSensorChanged(se: SensorEvent) {
            val x = se.values[0]
            val y = se.values[1]
            val z = se.values[2]
            // The previous magnitude must be saved before it is overwritten, or delta would always
            // be zero.
            previousAcceleration = currentAcceleration
            // Square root of x²+y²+z², so the reading does not depend on how the device is held.
            currentAcceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
            // Positive when the magnitude rises and negative when it falls; both feed the smoothed
            // value.
            val delta = currentAcceleration - previousAcceleration
            // The 0.9 factor makes old deltas fade, so slow drift does not add up to a shake but
            // quick successive jolts do.
            lastAcceleration = lastAcceleration * 0.9f + delta

            // Shake detected
            if (lastAcceleration > 10 && !isShaking) {
                // Set before notifying, so a listener that triggers more sensor events cannot
                // cause a second notification; a Handler clears it after 5000 ms.
                isShaking = true
                // Notify listener
                listener?.onVisibilityChanged(true)
                // Reset shaking flag after 5 seconds
                Handler().postDelayed({ isShaking = false }, 5000)
            }
        }

        // Accuracy changes are ignored; only the values drive detection.
        override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
    }

    internal var extras: Bundle? = null
    /**
     * Set in onCreate; updateUserInfo, refreshUserUi and the logout path read and clear its user
     * details.
     */
    lateinit var mStoreUserInformation: UserPrefs
    lateinit var cartManager: WishlistDbHelper
    lateinit var bottomBar2: LinearLayout

    interface StateListener {
        fun onStateChanged(state: Boolean)
    }

    interface CategoryListener {
        fun onCategoryClicked(categoryId: Int, subCategoryId: Int, catName: String)

        fun onSubCategoryClicked(subCategoryPayload: SubCategoryItem, position: Int)

        fun onCategoryPayloadClicked(categoryPayload: CategoryItem)

        fun onSubSubCategoryClicked(subSubCategoryPayload: SubSubCategoryItem, position: Int)
    }

    interface HomeMarker

    interface MenuMarker

    interface ItemClickListener {
        fun onItemClicked(id: Int, title: String, type: Int, subtitle: String, url: String)
    }

    /**
     * Handles items from both drawers by id in one if/else chain. Every branch except
     * searchIconForToolbar falls through to closing the left drawer and returning true; the search
     * branch returns early, so the drawer stays open.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // popBackStack with a null name and INCLUSIVE pops every entry; HomeMainFragment survives
        // because it was never on the back stack.
        if (id == R.id.nav_home) {
            // Remove all fragment behind the HomeMain page
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Back to the first tab inside the HomeMain page
            val fragment = supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName())
            // Only when the home fragment is found by its tag is its pager moved back to tab 0.
            if (fragment != null && fragment is HomeMainFragment) {
                fragment.viewPager.currentItem = 0
            }
        } else if (id == R.id.loginFragment) {
            // A logged-in user confirms logout in a dialog whose message embeds the install-bonus
            // amount formatted by PriceFormatter; a logged-out user is sent to sign-in.
            if (mSessionManager.isLoggedIn()) {
                AlertDialog.Builder(this).apply {
                    setMessage("আপনি যদি লগ আউট করেন, তাহলে " + PriceFormatter.format(AudioRecorder.requestHelper.ofAppInstall) + " পয়েন্ট কাটা যাবে।  \n" + "আপনি কি সত্যিই লগ আউট করতে চান?")
                    // The negative button has an empty handler, so the dialog just closes.
                    setNegativeButton("না") { _, _ -> }
                    setPositiveButton("হ্যা",object:DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            // Logging out deducts the install bonus; a smaller positive balance is deducted instead
                            if(BelriRexPointConversionFragment.availablePoints > 0){
                                // Chooses the amount to debit. With availablePoints 30 and
                                // ofAppInstall 50 it debits 30; with 80 it debits 50; with 0 or
                                // less it debits the full 50.
                                if(BelriRexPointConversionFragment.availablePoints >= AudioRecorder.requestHelper.ofAppInstall){
                                    debitPointsAndLogout(
                                        AudioRecorder.requestHelper.ofAppInstall,
                                        mSessionManager.userAndDistrictIds[AppPrefs.UserIdKey]!! as Int,
                                        "logout"
                                    )
                                }else{
                                    debitPointsAndLogout(
                                        BelriRexPointConversionFragment.availablePoints,
                                        mSessionManager.userAndDistrictIds[AppPrefs.UserIdKey]!! as Int,
                                        "logout"
                                    )
                                }
                            }else{
                                debitPointsAndLogout(
                                    AudioRecorder.requestHelper.ofAppInstall,
                                    mSessionManager.userAndDistrictIds[AppPrefs.UserIdKey]!! as Int,
                                    "logout"
                                )
                            }

                        }

                    })
                    show()

                }
            } else {
                //Goto login/registration screen
                startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
            }
        } else if (id == R.id.trackOrder) {
            // Order tracking opens with 0 and "0" as its arguments and is added over the current
            // screen under the shared "Some Tag" tag.
            val trackingFragment = OrderTrackingFragment.newInstance(0, "0")
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.containerHome, trackingFragment, "Some Tag")
            // Adding fragment to the back-stack
            transaction.addToBackStack(null)
            // Commit the transaction
            transaction.commit()
            AnalyticsTracker.logEvent(applicationContext, "OrderTrack")

        } else if (id == R.id.menu_item_share) {
            // Plain-text share of the app's store listing; the chooser lets the user pick the
            // target app.
            val shareIntent = Intent(android.content.Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Here is ShopNest Android Apps Download Link")
            val shareMessage = "https://play.google.com/store/apps/details?id=com.belrirex.app.android"
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, "Share via"))

        } else if (id == R.id.menu_item_coupon_share) {
            // Coupon share, coupon apply and the user panel follow the same pattern: a logged-in
            // user gets the fragment added to the back stack, and anyone else is sent to sign-in.
            if (mSessionManager.isLoggedIn()) {
                val shareCouponFragment = ReferralShareFragment()
                val fragmentTransaction =
                    supportFragmentManager.beginTransaction()
                fragmentTransaction.add(
                   R.id.containerHome, shareCouponFragment, "Some Tag"
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
                AnalyticsTracker.logEvent(
                    applicationContext,
                    "ReferShare-SidePanel"
                )

            } else {
                startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
            }
        }
        else if (id == R.id.menu_item_coupon_apply) {
            if (mSessionManager.isLoggedIn()) {
                val couponApplyFragment = MyCouponApplyFragment()
                val fragmentTransaction =
                    supportFragmentManager.beginTransaction()
                fragmentTransaction.add(
                    R.id.containerHome, couponApplyFragment, "Some Tag"
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            } else {
                startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
            }
        } else if (id == R.id.myajkerdeal) {
            if (mSessionManager.isLoggedIn()) {
                // The flag passed to newInstance is true for the drawer entry; showUserPanel
                // instead builds the panel with displayMode 1.
                val userPanelFrontFragment = UserPanelFrontFragment.newInstance(true)
                val fragmentTransaction =
                    supportFragmentManager.beginTransaction()
                fragmentTransaction.add(
                    R.id.containerHome, userPanelFrontFragment, "Some Tag"
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            } else {
                startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
            }
        } else if(id == R.id.seller_app){
            // The seller app opens when the package manager has a launch intent for it; otherwise
            // the store page for that package opens.
            val sellerAppPackageName = "com.belrirex.app.ajkerdealseller"
            val intent_seller: Intent?
            intent_seller = getApplicationContext().getPackageManager().getLaunchIntentForPackage(sellerAppPackageName)
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity.
            if(intent_seller != null){
                intent_seller!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getApplicationContext().startActivity(intent_seller)
            }
            else{
                val intent: Intent?
                intent = Intent(Intent.ACTION_VIEW)
                // FLAG_ACTIVITY_NEW_TASK is required because both starts go through the
                // application context, not an activity.
                intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent!!.setData(Uri.parse("market://details?id=$sellerAppPackageName"))
                getApplicationContext().startActivity(intent)
            }
        }else if (id == R.id.orderListMenu) {
            // Unlike the add-based entries, replace removes the current container fragment's view;
            // popping the entry restores it.
            if (mSessionManager!!.isLoggedIn()) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.containerHome, OrderStatusFragment())
                transaction.addToBackStack(null)
                transaction.commit()
            } else {
                startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
            }
        } else if (id == R.id.searchIconForToolbar) {
            // Returns before the drawer-closing line below, so the drawer stays as it is.
            showSearch(false)
            return true
        } else if (id == R.id.rateUsForAd) {
            try {
                // The market: scheme is tried first; when no app handles it,
                // ActivityNotFoundException makes the next line open the web address instead.
                startActivity(buildStoreIntent("market://details"))
            } catch (e: ActivityNotFoundException) {
                startActivity(buildStoreIntent("http://play.google.com/store/apps/details"))
            }
        } else if (id == R.id.favList) {
            if (mSessionManager!!.isLoggedIn()) {
                // Both branches pass the stored user id; the second argument is true only for a
                // logged-in user. The !! cast runs for guests too, so a missing id throws either
                // way.
                val wishlistFragment = WishlistFragment.newInstance((mSessionManager!!.userAndDistrictIds[AppPrefs.UserIdKey]!! as Int), true, true)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.containerHome, wishlistFragment)
                transaction.addToBackStack(null)
                transaction.commit()
            } else {
                val wishlistFragment = WishlistFragment.newInstance((mSessionManager!!.userAndDistrictIds[AppPrefs.UserIdKey]!! as Int), false, true)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.containerHome, wishlistFragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }

        } else if (id == R.id.cartaddItem) {
            // The toolbar cart item shares openCart with the cart image's own click handler.
            openCart()
        } else if (id == android.R.id.home) {
            // The home or up item here only hides the keyboard when a view has focus.
            val currentFocusedView = currentFocus
            if (currentFocusedView != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
            }

        } else if (id == R.id.chat) {
            // Starting chat needs a login; the user's details are copied into AudioRecorder's
            // static fields before HomeActivityChat starts.
            if (!mSessionManager!!.isLoggedIn()) {
                val i = Intent(this, SignInNewActivity::class.java)
                startActivityForResult(i, signInRequestCode)
            } else {
                val userPrefs = mStoreUserInformation!!.userDetails
                // Concatenating with "" turns a missing name into the text "null", not an empty
                // string.
                val type = "" + userPrefs["name"]
                val image = ""
                val email = userPrefs["email"]
                // A new AppPrefs is built here instead of reusing mSessionManager; the id is cast
                // with !! as Int and throws when absent.
                val userProfileId = AppPrefs(this).userAndDistrictIds
                val phyId = userProfileId[AppPrefs.UserIdKey]!! as Int
                AudioRecorder.title = type
                AudioRecorder.description = image
                AudioRecorder.subtitle = email
                AudioRecorder.recordState = phyId
                startActivity(Intent(this, HomeActivityChat::class.java))
            }
        } else if (id == R.id.support_chat) {
            // Support chat needs a login and a non-null MainApplication.firebaseDatabase; when the
            // database is null, nothing opens, but the drawer still closes.
            if (!mSessionManager!!.isLoggedIn()) {
                startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
            } else if (MainApplication.firebaseDatabase != null) {
                // Fixed extras name the support merchant, room, history key and deal "0" that the
                // chat activity is opened with.
                val intent = Intent(this, OTOChatActivity::class.java)
                intent.putExtra("merchantProId", "35536")
                intent.putExtra("merchantName", "ShopNest সাপোর্ট")
                intent.putExtra("roomName", "customerOTOmsg")
                intent.putExtra("merchantImgUrl", headerImageUrl)
                intent.putExtra("currentMerchantId", "35536")
                intent.putExtra("currentMerchantName", "ShopNest সাপোর্ট")
                intent.putExtra("currentMerchantEmail", "support@shopnest.example")
                intent.putExtra("position", 0.toString())
                intent.putExtra("dealID", "0")
                intent.putExtra("historyKey", "supportAgent")
                startActivity(intent)
                // The header image is stored statically after the chat activity starts.
                AudioRecorder.filePath = headerImageUrl
            }
        } else if (id == R.id.jugajug_er_thikana) {
            try {
                // Opens the contact page in a custom tab with WebViewLoader index 0; the privacy
                // page uses index 1. Any exception is printed and otherwise ignored.
                openCustomTab(this, "https://m.shopnest.example/mcontactus.aspx", WebViewLoader(0, this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (id == R.id.customer_opinion)
        {
            // The opinion screen takes an empty string argument and replaces the container
            // content, with a back-stack entry.
            val fragment_cp = CustomerOpinionFragment.newInstance("");
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.containerHome, fragment_cp)
            transaction.addToBackStack(null)
            transaction.commit()

        } else if (id == R.id.nav_privacy_policy) {
            try {
                openCustomTab(this, "https://m.shopnest.example/privacypolicy.aspx?id=1", WebViewLoader(1, this))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Closes the left drawer for every branch that reaches here, including the ones that
        // started another activity.
        drawer!!.closeDrawer(GravityCompat.START)

        // Returning true marks the item as handled, so the navigation view shows it as selected.
        return true
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Strip the night mode bits below API 25
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            // Example: a uiMode of 0x21, normal type with night set, ANDed with the inverse of the
            // night mask 0x30 gives 0x01, which leaves the night setting undefined.
            overrideConfiguration.uiMode =
                overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        // The changed configuration must be passed to super, or the override is not applied at
        // all.
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    interface AddressCallback

    /**
     * Moves the home pager to the given tab. It does nothing when HomeMainFragment is not found by
     * its tag; onNewIntent expects tab 2 to hold a FeedFragment.
     */
    fun selectTab(position: Int) {
        val fragment =
            supportFragmentManager.findFragmentByTag(
                HomeMainFragment.getClassName()
            )

        // findFragmentByTag may return null or a different type; the is check covers both cases.
        if (fragment is HomeMainFragment) {
            fragment.viewPager.currentItem = position
        }
    }

    /**
     * Opens the right drawer, which is locked closed against swipes; if no drawer with that
     * gravity exists, DrawerLayout throws, and the catch prints the trace.
     */
    fun openDrawer() {
        try {
            drawer.openDrawer(Gravity.RIGHT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes only the right drawer; onBackPressed closes the left one separately.
     */
    fun closeDrawer() {
        try {
            drawer.closeDrawer(Gravity.RIGHT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callers use this to close the right drawer once a fragment has been swapped in.
     */
    fun onFragmentReplaced() = closeDrawer()

    /**
     * Pops every back-stack entry, leaving HomeMainFragment at the root, then selects its first
     * tab.
     */
    fun openHome() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        selectTab(0)
    }

    /**
     * Returns whatever the home pager adapter's getItem yields for the position, or null when
     * HomeMainFragment is not found.
     */
    fun getHomeChildFragment(fragmentPosition: Int): Fragment? {
        val fragment =
            supportFragmentManager.findFragmentByTag(
                HomeMainFragment.getClassName()
            )

        return if (fragment is HomeMainFragment) {
            fragment.pagerAdapter.getItem(fragmentPosition)
        } else null
    }

    /**
     * The tag and back-stack name are both "userpanel"; onBackPressed for
     * ProductUploadSuccessFragment pops entries until it reaches this name.
     */
    fun showUserPanel() {
        val fragment = UserPanelFrontFragment()
        // Display mode 1 distinguishes this entry path from the drawer's newInstance(true) entry.
        fragment.displayMode = 1

        val transaction = supportFragmentManager.beginTransaction()
        // Added rather than replaced, so the home fragment's view stays underneath.
        transaction.add(R.id.containerHome, fragment, "userpanel")
        transaction.addToBackStack("userpanel")
        transaction.commit()
    }

    fun openCart() {
        // ShopCartFragment.TAG is also what refreshFragmentFlags looks up, so the same tag must be
        // used here.
        val tag = ShopCartFragment.TAG
        val fragment = ShopCartFragment()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.containerHome, fragment, tag)
        transaction.addToBackStack(tag)
        // commitAllowingStateLoss does not throw when it runs after the state has been saved; the
        // transaction is then lost if the activity is restored.
        transaction.commitAllowingStateLoss()
        AnalyticsTracker.logEvent(applicationContext, "Cart")
    }

    /**
     * The first argument is stored as the fragment's categoryId and the second as initialTab;
     * notification routing and deep links pass liveId and liveType, or liveId and 0.
     */
    fun showLiveList(districtId: Int, thanaId: Int) {
        val fragment = LiveListFragment()
        fragment.categoryId = districtId
        fragment.initialTab = thanaId

        val tag = LiveListFragment.TAG

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.containerHome, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * The voice flag goes to the search fragment, which is added over the current screen under its
     * class-name tag.
     */
    fun showSearch(isVoice: Boolean) {
        val fragment = SearchFragment.newInstance(isVoice)

        val tag = SearchFragment.getClassName()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.containerHome, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Set by the profile screen. onThanaChosen casts it to UserProfileCallback to reach the tab
     * index and the profile fragment.
     */
    @JvmField var callbackListener: HomeCallback? = null

    override fun onOrderPlaced(
        thanaId: Int,
        thanaName: String,
        areaId: Int,
        postCode: String,
        ariaName: String,

    ) {
        // The argument order is kept as received; when areaListener is null, the call is dropped.
        areaListener?.onActionSelected(thanaId, thanaName, areaId, postCode, ariaName)
    }

    override fun onSearchRequested(
        superCategoryId: Int,
        categoryId: Int,
        catName: String,
    ) {
        // The two ids and the name are passed on unchanged to categoryListener.onCategorySelected.
        categoryListener?.onCategorySelected(superCategoryId, categoryId, catName)
    }

    /**
     * Writes a chosen district, thana, area and postcode into the profile fragment. Tab 1 fills
     * the profile address fields, tab 2 fills the delivery address fields, and any other tab only
     * shows the toast. The cast throws when callbackListener is null or not a UserProfileCallback.
     */
    override fun onThanaChosen(
        DistrictName: String,
        ThanaName: String,
        AreaName: String,
        postalCode: String,
        delMatrixRefId: Int,
        distId: Int,
        thanaId: Int,
        effDate: Int,
        isPickup: Int,
        isJaminFree: Int,
        deliverySlotId: Int,
        ddForecast: Int
    ) {
        // `as` on a null value also throws here, so a profile screen must register before the
        // district selector reports a choice.
        val userProfileCallback = this.callbackListener as UserProfileCallback
        val currentTabPosition = userProfileCallback.tabIndex
        // The tab index from the callback decides which set of fields receives the values.
        if (currentTabPosition == 1) {
            // The profile fields receive ids and Bengali names; effDate, isPickup and ddForecast
            // go into thirdPartyThanaId, chargeTract and hasArea.
            val userProfileInformationFragment = userProfileCallback.profileFragment
            userProfileInformationFragment.selectedDistrictId = distId
            userProfileInformationFragment.thanaId = thanaId
            userProfileInformationFragment.postCode = postalCode
            userProfileInformationFragment.districtBangla = DistrictName
            userProfileInformationFragment.thanaNameBangla = ThanaName
            userProfileInformationFragment.areaNameBangla = AreaName
            userProfileInformationFragment.thirdPartyThanaId = effDate
            userProfileInformationFragment.chargeTract = isPickup
            userProfileInformationFragment.hasArea = ddForecast

            // The district text is always set; the thana and postal rows appear only when they
            // have values.
            userProfileInformationFragment.mDistrictEdit.text = DistrictName
            // An empty thana name hides the whole thana row instead of showing a blank.
            if (!ThanaName.equals("")) {
                userProfileInformationFragment.mthanaChoiceLinearLayout.visibility =
                    View.VISIBLE
                userProfileInformationFragment.mThanaEdit.text = ThanaName
            } else {
                userProfileInformationFragment.mthanaChoiceLinearLayout.visibility = View.GONE
            }

            // Both "" and the literal text "null" count as no postcode. A numeric code such as
            // "1207" sets areaId to 1207 and shows both postal rows; a non-numeric value would
            // throw from toInt.
            if (!postalCode.equals("") && !postalCode.equals("null")) {
                userProfileInformationFragment.areaId = postalCode.toInt()
                userProfileInformationFragment.PostalChoiceLinearLayout.visibility =
                    View.VISIBLE
                userProfileInformationFragment.PostalCodeChoiceLinearLayout.visibility =
                    View.VISIBLE
                userProfileInformationFragment.PostalEdit.text = AreaName
                userProfileInformationFragment.PostalCodeEdit.text = postalCode
            } else {
                userProfileInformationFragment.PostalChoiceLinearLayout.visibility =
                    View.GONE
                userProfileInformationFragment.PostalCodeChoiceLinearLayout.visibility =
                    View.GONE
            }
            // The update button appears after a choice, so the user still has to confirm the
            // change.
            userProfileInformationFragment.registerAddressUpdateBtn.visibility = View.VISIBLE
        } else if (currentTabPosition == 2) {
            // On the delivery tab, the same arguments land in differently named delivery fields.
            val userProfileInformationFragment = userProfileCallback.profileFragment
            userProfileInformationFragment.thanaFlag = distId
            userProfileInformationFragment.fetchedAreaId = thanaId
            userProfileInformationFragment.fetchedChargeFlag = delMatrixRefId
            userProfileInformationFragment.deliveryPostCode = postalCode
            userProfileInformationFragment.deliveryDistrict = DistrictName
            userProfileInformationFragment.deliveryThana = ThanaName
            userProfileInformationFragment.deliveryPostalArea = AreaName
            userProfileInformationFragment.retryCount = effDate
            userProfileInformationFragment.lastVersion = ddForecast
            userProfileInformationFragment.retryLimit = isPickup
            userProfileInformationFragment.lastSyncedId = deliverySlotId
            userProfileInformationFragment.pendingRequestId = isJaminFree

            // The delivery rows follow the same rule: empty or "null" values hide their rows.
            userProfileInformationFragment.deliveryDiscrictTV.text = DistrictName
            if (!ThanaName.equals("")) {
                userProfileInformationFragment.deliveryThanaLayout.visibility = View.VISIBLE
                userProfileInformationFragment.deliveryThanaTV.text = ThanaName
            } else {
                userProfileInformationFragment.deliveryThanaLayout.visibility = View.GONE
            }
            if (!AreaName.equals("") && !AreaName.equals("null")) {
                userProfileInformationFragment.deliveryPostalAddressLayout.visibility =
                    View.VISIBLE
                userProfileInformationFragment.deliveryPostalAddressTV.text = AreaName
            } else {
                userProfileInformationFragment.deliveryPostalAddressLayout.visibility =
                    View.GONE
            }

            if (!postalCode.equals("") && !postalCode.equals("null")) {
                userProfileInformationFragment.deliveryPostalCodeLayout.visibility =
                    View.VISIBLE
                // deliveryPostCode was set from postalCode above, so the displayed code is the
                // value just received.
                userProfileInformationFragment.deliveryPostalCodeTV.text =
                    userProfileInformationFragment.deliveryPostCode
            } else {
                userProfileInformationFragment.deliveryPostalCodeLayout.visibility =
                    View.GONE
            }
            // The free-text delivery address is cleared because it may not match the new area.
            userProfileInformationFragment.deliveryAddressTV.text = ""
            userProfileInformationFragment.deliveryAddressUpdateBtn.visibility = View.VISIBLE
        }
        val calling = userProfileCallback.profileFragment.selectedDistrictId
        // The toast appears on every path; requireContext throws if the profile fragment is not
        // attached.
        Toast.makeText(
            userProfileCallback.profileFragment.requireContext(),
            "আপডেট বাটন ক্লিক করে আপডেট করুন", Toast.LENGTH_SHORT
        ).show()
    }

    private val walletCashKey = ""

    lateinit var sessionManager: AppPrefs
    /**
     * Reads the current activity intent, already updated by onNewIntent, for point and cash
     * statement requests, push notification payloads and in-app notification types, and opens the
     * matching screen. Each section has its own try or null checks, so one malformed extra does
     * not stop the later sections.
     */
    fun handlePendingIntents() {
        try {
            // -1 is the default when the extra is missing, so only an exact 9999 opens the point
            // statement.
            val pointPending = intent.getIntExtra("pointPendingIntent", -1)
            if (pointPending == 9999) {
                // The request body is built from userId with fixed paging and ordering values.
                val transactionRequest = TransactionRequest(
                    userId,
                    "customer",
                    0,
                    20,
                    "",
                    "",
                    "",
                    "desc",
                    0, 0
                )
                val fm = supportFragmentManager
                val transaction = fm.beginTransaction()
                transaction.replace(
                    R.id.containerHome,
                    BelriRexPointFragment.newInstance(transactionRequest)
                )
                transaction.addToBackStack("BelriRexPointFragment")
                transaction.commit()
                // The extra is removed after the commit, so running this again with the same
                // intent does not open the statement twice.
                intent.removeExtra("pointPendingIntent")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val num = 9865
            // Only an exact 9865 triggers the cash statement; unlike the point extra, this one
            // stays on the intent.
            if (intent.getIntExtra("cashPending", 0) == num) {
                // Logged-out users are sent to sign-in instead of the statement.
                if (mSessionManager.isLoggedIn) {
                    val cashRequestBody = ADCashTransactionDetailsRequestBody(
                        userId,
                        "customer",
                        0,
                        20,
                        "",
                        "",
                        "",
                        "desc", 0
                    )
                    val fm = supportFragmentManager
                    val transaction = fm.beginTransaction()
                    transaction.replace(
                        R.id.containerHome,
                        AmarAjkerCashFragment.newInstance(cashRequestBody)
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                    AnalyticsTracker.logEvent(this, "CashStatement")
                } else {
                    val i = Intent(this, SignInNewActivity::class.java)
                    startActivityForResult(i, signInRequestCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both the isFcmNotification flag and the bundle are required; a bundle without the flag
        // is ignored.
        val bundle = intent.getBundleExtra("fcmBundle")
        if (intent.getIntExtra("isFcmNotification", -1) != -1 && bundle != null) {
            // Every missing text field becomes "", except catalogId below, which falls back to
            // "0".
            val title = bundle.getString("title") ?: ""
            val des = bundle.getString("shortDescription") ?: ""
            val url = bundle.getString("imageLink") ?: ""
            val notificationId = bundle.getString("notificationAssignedId") ?: ""
            val notificationType =
                bundle.getString("notificationType") ?: ""
            val categoryId = bundle.getString("categoryId") ?: ""
            val actionID = bundle.getString("subcategoryId") ?: ""
            val subSubcategoryId = bundle.getString("subSubcategoryId") ?: ""
            val sortingOption = bundle.getString("sortingOption") ?: ""
            val sortType = bundle.getString("sortType") ?: ""
            val topicName = bundle.getString("contentName") ?: ""
            val topicNameURL = bundle.getString("categoryRoutingName") ?: ""
            val eventId = bundle.getString("eventID") ?: ""
            val percentage = bundle.getString("percentage") ?: ""
            val dealsCount = bundle.getString("count") ?: ""
            val dealId = bundle.getString("dealId") ?: ""
            val merchantId = bundle.getString("merchantId") ?: ""
            val redirectionLink = bundle.getString("redirectionLink") ?: ""
            val code = bundle.getString("bookingCode") ?: ""
            val podNumber = bundle.getString("podNumber") ?: ""
            val receiverType = bundle.getString("receiverType") ?: ""
            val groupId = bundle.getString("groupId") ?: ""
            val catalogId = bundle.getString("catalogId") ?: "0"

            // Video and live ids parse with toIntOrNull, so a missing or non-numeric value becomes
            // 0 instead of throwing.
            val videoCatalogId = bundle.getString("videoCatalogId")?.toIntOrNull() ?: 0
            val videoChannelId = bundle.getString("videoChannelId")?.toIntOrNull() ?: 0
            val liveId = bundle.getString("liveId")?.toIntOrNull() ?: 0
            val liveType = bundle.getString("liveType")?.toIntOrNull() ?: 0

            // A type that is missing or not numeric stays -1 and matches no branch, yet the open
            // is still tracked and the id marked seen.
            var notitype = -1
            try {
                notitype = notificationType.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Branches that open a fragment only set fragment and tag; one shared transaction
            // after the when adds it.
            var fragment: Fragment? = null
            var tag: String = ""
            // Tracking runs for every notification open, before routing, whatever the type.
            AnalyticsTracker.trackNotificationOpen(this,title,notificationId)
            AnalyticsTracker.logEvent(this,"Push")
            // The seen call needs a numeric id; it goes to the "awsBase" Retrofit, and
            // LoggingCallback receives the result.
            if (!TextUtils.isEmpty(notificationId)) {
                try {
                    val notificationAssignedId = notificationId.toInt()
                    val retrofitSingleton =
                        RetrofitSingleton.getRetrofit(this, "awsBase")
                    val notificationApi = retrofitSingleton.create(
                        NotificationApi::class.java
                    )
                    val call = notificationApi.markNotificationSeen(notificationAssignedId)
                    call.enqueue(LoggingCallback())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            Log.d("mNoti", "$notitype $notificationType")
            // Each notification type opens its own screen or action
            when (notitype) {
                // Type 1 opens nothing, so the notification only lands on the current screen.
                1 -> {
                }

                // Integer.valueOf throws on "" or non-numeric ids; the catch leaves fragment null,
                // so nothing is added.
                2 -> {
                    tag = "NewCategoryWiseFragment"
                    try {
                        fragment = NewCategoryWiseFragment.newInstanceForSorting(
                            true,
                            Integer.valueOf(categoryId),
                            Integer.valueOf(actionID),
                            Integer.valueOf(subSubcategoryId), sortingOption.toInt(), sortType, true, topicName, topicNameURL,1
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // The percentage value is passed in two argument positions; any parse failure
                // leaves fragment null.
                3 -> {
                    tag = "EventFragment"
                    try {
                        fragment = EventFragment.newInstance(
                            Integer.parseInt(eventId),
                            Integer.parseInt(percentage),
                            Integer.parseInt(percentage),
                            Integer.parseInt(dealsCount),
                            0, 0, 0
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A non-numeric eventId falls back to event id 0 instead of skipping the screen.
                4 -> {
                    tag = "CategoryWiseEventPercentage"
                    fragment = CategoryWiseEventPercentage()
                    val bundle = Bundle()
                    bundle.putString("categoryId", "0")
                    bundle.putString("subCategoryId", "0")
                    bundle.putString("subSubCategoryId", "0")
                    bundle.putString("merchentId", "0")
                    try {
                        val eventID = eventId.toInt()
                        bundle.putInt("eventID", eventID)
                    } catch (numberFormatException: NumberFormatException) {
                        numberFormatException.printStackTrace()
                        val eventID = 0
                        bundle.putInt("eventID", eventID)
                    }

                    (fragment as CategoryWiseEventPercentage).arguments = bundle
                }

                // Only a positive deal id starts the lookup; ProductDealCallback handles the
                // response, and nothing is added in this method.
                5 -> try {
                    val productId = dealId.toInt()
                    if (productId > 0) {
                        val apiEndpoint = RetrofitSingleton.getRetrofit(
                            this,
                            "apiBase"
                        )
                        val api = apiEndpoint.create(DealDetailsApi::class.java)
                        val call = api.getDealInformation(productId)
                        call.enqueue(ProductDealCallback(this))
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                // A missing or non-numeric merchant id becomes 0 and opens nothing.
                6 -> if ((merchantId.toIntOrNull() ?: 0) > 0) {
                    tag = "MerchantViewFragment"
                    fragment = MerchantViewFragment()
                    val bundle = Bundle()
                    bundle.putString("merchentId", merchantId)
                    bundle.putBoolean("isHome",true)
                    fragment.arguments = bundle
                }

                // Types 7, 8 and 14 pass 2, 3 and 1, but refreshFragmentFlags sets the same cart
                // and deal flags whatever the code.
                7 -> refreshFragmentFlags(2)
                8 -> refreshFragmentFlags(3)
                9 -> {
                    try {
                        if (!TextUtils.isEmpty(redirectionLink)) {
                            var uri = Uri.parse(redirectionLink)
                            if (!redirectionLink.startsWith("http://") && !redirectionLink.startsWith(
                                    "https://"
                                )
                            ) uri = Uri.parse("http://$redirectionLink")
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // A non-numeric booking code opens tracking with id 0.
                10 -> if (!TextUtils.isEmpty(code)) {
                    tag = "OrderTrackFragment"
                    fragment = OrderTrackingFragment.newInstance(code.toIntOrNull() ?: 0, "0")
                }

                // Types 11, 12 and 13 need a login; otherwise sign-in starts, and fragment stays
                // null.
                11 -> if (mSessionManager.isLoggedIn) {
                    tag = "CustomerOrderListbyStatusFragment"
                    fragment = CustomerOrderListbyStatusFragment()
                } else {
                    val i = Intent(this, SignInNewActivity::class.java)
                    startActivityForResult(i, signInRequestCode)
                }

                12 -> if (mSessionManager.isLoggedIn) {
                    tag = "ReferralShareFragment"
                    fragment = ReferralShareFragment()
                } else {
                    val i = Intent(this, SignInNewActivity::class.java)
                    startActivityForResult(i, signInRequestCode)
                }

                13 -> if (mSessionManager.isLoggedIn) {
                    fragment = AmarAjkerCashFragment.newInstance(
                        ADCashTransactionDetailsRequestBody(
                            userId,
                            "customer",
                            0,
                            20,
                            "",
                            "",
                            "",
                            "desc",0
                        )
                    )
                    tag = "AmarAjkerCashFragment"
                    AnalyticsTracker.logEvent(this, "CashStatement")
                } else {
                    val i = Intent(this, SignInNewActivity::class.java)
                    startActivityForResult(i, signInRequestCode)
                }

                14 -> refreshFragmentFlags(1)
                // A podNumber other than "0", compared case-insensitively, opens tracking by POD
                // with -1. Example: code "123" with pod "0" opens newInstance(123, "0"), while a
                // missing pod, which is "", opens newInstance(-1, "").
                15 -> {
                    var bookingId = 0
                    try {
                        bookingId = code.toInt()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }

                    if (!podNumber.equals("0", ignoreCase = true)) {
                        tag = OrderTrackingFragment.TAG
                        fragment = OrderTrackingFragment.newInstance(-1, podNumber)
                    } else {
                        tag = OrderTrackingFragment.TAG
                        fragment = OrderTrackingFragment.newInstance(bookingId, "0")
                    }
                }

                // Types 16 to 18 open the group list with different flags; type 17 also passes the
                // parsed groupId, defaulting to 0.
                16 -> {
                    tag = GroupBuyCreatedGroupListFragment.getFragmentName()
                    fragment = GroupBuyCreatedGroupListFragment.newInstance(true, 2)
                }

                17 -> {
                    tag = GroupBuyCreatedGroupListFragment.getFragmentName()
                    fragment = GroupBuyCreatedGroupListFragment.newInstanceWithGroup(true, 2, true, groupId.toIntOrNull() ?: 0)
                }

                18 -> {
                    tag = GroupBuyCreatedGroupListFragment.getFragmentName()
                    fragment = GroupBuyCreatedGroupListFragment.newInstance(false, 1)
                }

                19 -> {
                    fragment = LorreTec_List_Fragment.newInstance(false)
                    tag = "LorreTec_List_Fragment"
                }

                20 -> {
                    fragment = GroupBuyListingPage()
                    tag = "GroupBuyListingPage"
                }

                21 -> {
                    tag = EarnMoneyParentFragment.getParentFragmentTag()
                    fragment = EarnMoneyParentFragment.newInstance(0)
                }

                22 -> {
                    // Builds a fresh web view helper here instead of reusing the webView field.
                    BelriRexWebView(this).showLocationPage(redirectionLink, topicName)
                }

                23 -> try {
                    // Since catalogId falls back to "0", a missing value still opens the catalog
                    // screen with id 0.
                    val catalogIdInt = catalogId.toInt()
                    tag = CatalogDetailsFragment::class.java.name
                    fragment = CatalogDetailsFragment()
                    fragment.catalogId = catalogIdInt
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                24 -> {
                    tag = AmarDiscountVoucherFragment::class.java.name
                    fragment = AmarDiscountVoucherFragment()
                }

                // Only a positive numeric deal id opens the question and answer screen.
                25 -> try {
                    val dealIdInt = dealId.toInt()
                    if (dealIdInt > 0) {
                        tag = QuestionAnswerFragment.getFragmentTag()
                        fragment = QuestionAnswerFragment.newInstance(dealIdInt)
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                // Types 26 to 28 start activities rather than fragments and only when their ids
                // are positive; type 28 always starts.
                26 -> {
                    if (videoCatalogId > 0) {
                        val videoIntent = Intent(this, VideoShoppingActivity::class.java)
                        videoIntent.putExtra("videoCatalogId", videoCatalogId)
                        startActivity(videoIntent)
                    }
                }

                27 -> {
                    if (videoChannelId > 0) {
                        val channelIntent = Intent(this, ChannelHostActivity::class.java)
                        channelIntent.putExtra("channelId", videoChannelId)
                        // Request code 8920 makes onActivityResult open a category listing when
                        // the channel screen returns a category pick.
                        startActivityForResult(channelIntent, 8920)
                    }
                }

                // Ids that are missing or not numeric become 0 before they are passed to the video
                // feed.
                28 -> {
                    val catId = categoryId.toIntOrNull() ?: 0
                    val subCatId = actionID.toIntOrNull() ?: 0
                    val subSubCatId = subSubcategoryId.toIntOrNull() ?: 0
                    val feedIntent = Intent(this, VideoShoppingActivity::class.java)
                    feedIntent.putExtra("categoryId", catId)
                    feedIntent.putExtra("subCategoryId", subCatId)
                    feedIntent.putExtra("subSubCategoryId", subSubCatId)
                    feedIntent.putExtra("categoryName", topicName)
                    startActivityForResult(feedIntent, 8920)
                }

                // Types 29 and 30 both open the live list with liveId and liveType.
                29,
                30 -> {
                    showLiveList(liveId, liveType)
                }
            }
            if (fragment != null) {
                val fm = supportFragmentManager
                val transaction = fm.beginTransaction()
                transaction.add(
                    R.id.containerHome,
                    fragment,
                    tag
                )
                transaction.addToBackStack(tag)
                // commitAllowingStateLoss lets a notification open proceed even after the state
                // has been saved.
                transaction.commitAllowingStateLoss()
            }
            // Removing the bundle stops a later run on the same intent from routing again;
            // isFcmNotification stays, but the bundle check fails.
            intent.removeExtra("fcmBundle")
        }
        // Values 2 and 3 post an AlertNavigationTask with index 0 or 1 after 400 ms on the main
        // looper; other values do nothing.
        val openType = intent.getIntExtra("InAppNotification", -1)
        if (openType == 2) {
            Handler(Looper.getMainLooper()).postDelayed(
                AlertNavigationTask(
                    0,
                    this
                ), 400
            )
        } else if (openType == 3) {
            Handler(Looper.getMainLooper()).postDelayed(
                AlertNavigationTask(
                    1,
                    this
                ), 400
            )
        }
    }

    val logTag = HomeActivity::class.java.simpleName

    var userPrefs: UserPrefs? = null
    var appPrefs: AppPrefs? = null
    var currentPosition = 0
    var wishlistDbHelper: WishlistDbHelper? = null
    var savedState: Bundle? = null
    var addressSelectionListener: AddressSelectionListener? = null
    var acceleration = 0f
    var toggleListener: ToggleListener? = null
    var navigationIndex = 0
    var updateManager: AppUpdateManager? = null
    var linearLayout: LinearLayout? = null


    interface SelectionMarker

    interface ToggleListener { fun onToggle(enabled: Boolean) }

    fun buildStoreIntent(packageSuffix: String): Intent {
        val link = String.format("%s?id=%s", packageSuffix, packageName)
        return Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
            // NO_HISTORY keeps the store screen off the history; MULTIPLE_TASK with NEW_DOCUMENT
            // opens it as a separate task.
            addFlags(
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        or Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
    }

    /**
     * Handles two request codes. A successful sign-in shows a toast and refreshes the home pager;
     * a request 8920 result carrying categoryFlag opens a category listing. Anything else only
     * reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.let { RetrofitSingleton.bundleToString(it) }

        if (requestCode == signInRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // data!! throws if sign-in returns OK without an intent; the toast text is its
                // "login" extra.
                Toast.makeText(this, data!!.getStringExtra("login"), Toast.LENGTH_SHORT).show()
                refreshHomePager()
            }
            return
        }

        // All three conditions are required; a missing or false categoryFlag ignores the result.
        if (requestCode == 8920 && resultCode == Activity.RESULT_OK
            && (data?.getBooleanExtra("categoryFlag", false) == true)) {

            // Missing ids become 0 and missing names "", so a partial result still opens a
            // listing.
            val catId     = data?.getIntExtra("catId",      0) ?: 0
            val subCatId  = data?.getIntExtra("subCatId",   0) ?: 0
            val subSubCat = data?.getIntExtra("subSubCatId",0) ?: 0

            val catName    = data?.getStringExtra("categoryName")    ?: ""
            val subCatName = data?.getStringExtra("subCategoryName") ?: ""
            val subSubName = data?.getStringExtra("subSubCategoryName") ?: ""

            // Build breadcrumb: Category > SubCategory > SubSubCategory
            val breadcrumb = buildString {
                // Example: "Men", "Shoes" and "" give "Men > Shoes". An empty first name with
                // "Shoes" gives " > Shoes", with a leading separator.
                if (catName.isNotEmpty())    append(catName)
                if (subCatName.isNotEmpty()) append(" > $subCatName")
                if (subSubName.isNotEmpty()) append(" > $subSubName")
            }

            // Open the category listing for the picked category
            val newFragment = NewCategoryWiseFragment.newInstanceWithSubCategory(
                true,
                catId,
                subCatId,
                subSubCat,
                breadcrumb,
                true,
                "",
                0,
                false,
                0
            )

            // The class name serves as both the tag and the back-stack name, so the entry can be
            // found or popped by name.
            val tag = NewCategoryWiseFragment.className
            supportFragmentManager.beginTransaction().apply {
                add(R.id.containerHome, newFragment, tag)
                addToBackStack(tag)
                commit()
            }
        }
    }

    /**
     * Works in a fixed order. Open drawers close first; then a non-empty back stack is handled
     * according to its top fragment; then at the root the tab, the exit prompt or super decides.
     */
    override fun onBackPressed() {
        // Either drawer being open consumes the press; both close even if only one was open.
        if (drawer.isDrawerOpen(Gravity.RIGHT) || drawer.isDrawerOpen(Gravity.LEFT)) {
            closeDrawer()
            // closeDrawer only handles the right side, so the left is closed here; its exception
            // is printed.
            try { drawer.closeDrawer(Gravity.LEFT) } catch (e: Exception) { e.printStackTrace() }
            return
        }

        // The fragment in containerHome decides whether the press pops, navigates inside the
        // fragment, or refreshes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val topFragment = supportFragmentManager.findFragmentById(R.id.containerHome)
            when (topFragment) {
                null -> {}
                is DealDetailsFragment -> {
                    // DealDetailsFragment keeps its own detail stack. When it is active and empty,
                    // the flag is only cleared and nothing pops, so the next press pops the entry.
                    if (topFragment.isStackActive) {
                        if (topFragment.detailStack.isEmpty()) {
                            topFragment.isStackActive = false
                        } else {
                            // Example: detailStack [A, B, C] shows B at index 1, removes it to
                            // leave [A, C], and stays active because the size 2 is above 1.
                            val last = topFragment.detailStack.size - 2
                            topFragment.showDetail(topFragment.detailStack[last])
                            topFragment.detailStack.removeAt(last)
                            topFragment.isStackActive = topFragment.detailStack.size > 1
                        }
                    } else {
                        // An inactive detail stack pops the whole DealDetailsFragment entry.
                        supportFragmentManager.popBackStack()
                    }
                }
                is CustomWebViewFragment -> {
                    // Web history is walked back first; once it is exhausted, refreshHomeFragment
                    // pops the web fragment.
                    if (topFragment.webView.canGoBack()) topFragment.webView.goBack()
                    else refreshHomeFragment()
                }
                is ProductUploadSuccessFragment -> {
                    // Pop entries until the user panel entry is reached
                    while (supportFragmentManager.backStackEntryCount > 0) {
                        // Pops immediately, one entry at a time, until the top entry is named
                        // "userpanel" or the stack is empty; the user panel entry itself stays.
                        val name = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
                        if (name == "userpanel") break
                        supportFragmentManager.popBackStackImmediate()
                    }
                }
                is NewSpinFragment -> {
                    // The spin screen pops directly, without the refresh step.
                    supportFragmentManager.popBackStack()
                }
                else -> refreshHomeFragment()
            }
            // The keyboard is hidden after every back-stack case so it does not stay over the new
            // screen.
            currentFocus?.let { view ->
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            return
        }

        // From here on the back stack is empty, so containerHome holds the root fragment.
        Log.w(logTag, "onBackPressed: 3")
        val rootFragment = supportFragmentManager.findFragmentById(R.id.containerHome)
        val homeFragment = supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName())
        // -1 when the home fragment is not found, which still counts as a non-zero tab in the next
        // check.
        val currentTabPosition = if (homeFragment is HomeMainFragment) homeFragment.viewPager.currentItem else -1

        when {
            // Any tab other than 0 first goes back to tab 0, but only while networkAvailable is
            // true.
            currentTabPosition != 0 && networkAvailable -> {
                selectTab(0)
                Log.w(logTag, "onBackPressed: 5")
            }
            // At the root with tab 0, the first press arms exitPending and the second within two
            // seconds exits.
            rootFragment is HomeMainFragment -> {
                // Exit only on a second back press within two seconds
                if (exitPending) {
                    super.onBackPressed()
                } else {
                    exitPending = true
                    Toast.makeText(this, "Press again to Exit", Toast.LENGTH_SHORT).show()
                    // The reset is posted on the Handler, so the window closes 2000 ms after the
                    // first press.
                    Handler().postDelayed({ exitPending = false }, 2000)
                }
            }
            else -> {
                Log.w(logTag, "onBackPressed: 4")
                // Any other root fragment uses the default back behaviour.
                super.onBackPressed()
            }
        }
    }

    /**
     * notifyDataSetChanged makes the home pager query its adapter again; called after a successful
     * sign-in so the login-dependent tabs update.
     */
    fun refreshHomePager() {
        (supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName()) as? HomeMainFragment)
            ?.let { homeFragment ->
                homeFragment.pagerAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Cart badge text view, bound in onCreateOptionsMenu; updateCartCount uses ?. because it is
     * null before the menu exists.
     */
    var cartBadge: TextView? = null
    private lateinit var mCartImage: ImageView
    interface StateChangeListener {
        fun onStateChanged(state: Boolean)
    }

    /**
     * Runs at first display and again after each invalidateOptionsMenu from onResume,
     * updateWishlistCount and updateCartCount. Badges, item visibility and the header are
     * therefore rebuilt each time from cartItemCount, cartCount and the session.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home, menu)
        // Kept so the logout path in onOptionsItemSelected can rename and hide items directly.
        optionsMenu = menu
        val itemWishlist: MenuItem = menu.findItem(R.id.wishlistSeletedItem)
        // Custom action views replace the default item views so badges can show. Taps on their
        // images are handled by the listeners set here, not by onOptionsItemSelected.
        itemWishlist.setActionView(R.layout.layout_for_fav_with_badge)
        val relativeLayoutWishlist = itemWishlist.actionView as RelativeLayout
        navTitleText = relativeLayoutWishlist.findViewById<TextView>(R.id.actionbar_notifcation_textview)
        val imgWishlist = relativeLayoutWishlist.findViewById<View>(R.id.favImageIconWithBadge) as ImageView
        // The badge is hidden at 0 or below and shows the count formatted by PriceFormatter above
        // 0.
        if (cartItemCount > 0) {
            navTitleText?.visibility = View.VISIBLE
            navTitleText?.text = PriceFormatter.format(cartItemCount.toString())
        } else {
            navTitleText?.visibility = View.GONE
        }
        // Both branches open the wishlist with the stored user id; the second argument is true
        // only for a logged-in user, and the !! throws when no id is stored.
        imgWishlist.setOnClickListener {
            if (mSessionManager.isLoggedIn()) {
                val haveLogIn = true
                WishlistFragment.newInstance(
                    mSessionManager.getUserAndDistrictIds()["userIdKey"]!!, haveLogIn, haveLogIn
                ).also {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.containerHome, it)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            } else {
                val haveLogIn = true
                WishlistFragment.newInstance(
                    mSessionManager.getUserAndDistrictIds()["userIdKey"]!!, false, haveLogIn
                ).also {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.containerHome, it)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            AnalyticsTracker.logEvent(applicationContext, "wishlist")

        }

        // Same badge pattern for the cart, fed from the companion cartCount.
        val itemCart = menu.findItem(R.id.cartaddItem)
        itemCart.setActionView(R.layout.layout_for_cart)
        val relativeLayoutCart = itemCart.actionView as RelativeLayout
        cartBadge = relativeLayoutCart.findViewById<TextView>(R.id.cart_item_count)
        mCartImage = relativeLayoutCart.findViewById<View>(R.id.cart_image) as ImageView
        if (cartCount > 0) {
            cartBadge?.visibility = View.VISIBLE
            cartBadge?.text = PriceFormatter.format(cartCount.toString())
        } else {
            cartBadge?.visibility = View.GONE
        }
        // The cart image opens the cart like the toolbar item does.
        mCartImage.setOnClickListener { v: View? -> openCart() }

        // The search item is hidden on every rebuild.
        val searchItem = menu.findItem(R.id.searchIconForToolbar)
        searchItem.isVisible = false
        // Logged-out users lose the user panel, order list and tracking items, get the login
        // prompt in the header and the default profile image.
        if (!mSessionManager.isLoggedIn()) {
            menu.findItem(R.id.myajkerdeal).setVisible(false)
            menu.findItem(R.id.orderListMenu).setVisible(false)
            menu.findItem(R.id.trackOrder).setVisible(false)
            userVerifyIcon.setVisibility(View.GONE)
            headerTitle!!.text = "লগইন করুন / রেজিস্ট্রেশন করুন"

            showLoggedOutState()
            try {
                // Skipping both disk and memory cache forces a reload, so a previous user's image
                // does not linger.
                Glide.with(applicationContext)
                    .load(R.drawable.profile_image)
                    .thumbnail(0.1f)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .clone()
                    )
                    .into(imageView!!) // Load the image into the ImageView

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {


            // Logged-in users get the three items back, their name in the header, and the verify
            // icon from the "UserVrification" prefs, where 1 means verified.
            menu.findItem(R.id.myajkerdeal).setVisible(true)
            menu.findItem(R.id.orderListMenu).setVisible(true)
            menu.findItem(R.id.trackOrder).setVisible(true)
            if (mSessionManager.isLoggedIn()) {
                val userDetails: HashMap<String, String>
                userDetails = mStoreUserInformation!!.getUserDetails()
                var username = userDetails["name"]
                username = username ?: ""
                headerTitle!!.text = username
                userVerifyIcon.setVisibility(View.VISIBLE)
                val sharedPreferences = getSharedPreferences("UserVrification", MODE_PRIVATE)
                val i = sharedPreferences.getInt("userVerify", 0)
                if (i == 1) {
                    userVerifyIcon.setBackgroundResource(R.drawable.verified)
                } else {
                    userVerifyIcon.setBackgroundResource(R.drawable.not_verified)
                }

                // updateUserInfo repeats the header and icon update from the same sources.
                updateUserInfo()
            }
        }
        return true
    }

    /**
     * Holds the arguments of the last BOGO cart opened from an intent; it is replaced on each
     * matching intent.
     */
    var routingBundle: Bundle? = null
    /**
     * Receives intents sent to this existing activity as well as the launch intent posted from
     * onCreate. Fragments open in a fixed order of checks: one of the exclusive routing chains
     * first, independent deep links next, then at most one of the boolean-extra screens, and
     * handlePendingIntents last.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A null intent stops here, before setIntent, so the previous intent and its extras stay
        // current.
        if (intent == null) {
            Timber.d("onNewIntentDebug intent null")
            return
        }

        // The BOGO carts below read the intent FloatingWidgetService sends (the activity is single-top)
        setIntent(intent)
        // The default 2 matches neither value; 55555 builds a two-item BOGO cart and 55577 a
        // three-item one.
        val serviceToTrack = intent.getIntExtra("serviceToTrack", 2)
        if (serviceToTrack == 55555) {
            // BOGO values are read from the activity's own intent
            routingBundle = Bundle()
            // Every extra is read from the activity intent, which setIntent has just replaced;
            // missing int extras fall back to fixed defaults and missing strings stay null.
            routingBundle!!.putInt("firstBogoPrice", this@HomeActivity.intent.getIntExtra("firstBogoPrice", 76478))
            routingBundle!!.putInt("firstBogoDealId", this@HomeActivity.intent.getIntExtra("firstBogoDealId", 76478))
            routingBundle!!.putString("firstBogoImage", this@HomeActivity.intent.getStringExtra("firstBogoImage"))
            routingBundle!!.putString("firstBogoTitle", this@HomeActivity.intent.getStringExtra("firstBogoTitle"))
            routingBundle!!.putString("firstSize", this@HomeActivity.intent.getStringExtra("firstSize"))
            routingBundle!!.putString("mValidPaymentst", this@HomeActivity.intent.getStringExtra("mValidPaymentst"))
            routingBundle!!.putInt("CashbackPrice", this@HomeActivity.intent.getIntExtra("CashbackPrice", 5658))
            routingBundle!!.putInt("DiscountPrice", this@HomeActivity.intent.getIntExtra("DiscountPrice", 5658))
            routingBundle!!.putInt("OfferPrice", this@HomeActivity.intent.getIntExtra("OfferPrice", 5646))

            routingBundle!!.putInt("lastBogoPrice", this@HomeActivity.intent.getIntExtra("lastBogoPrice", 76547))
            routingBundle!!.putInt("lastBogoDealId", this@HomeActivity.intent.getIntExtra("lastBogoDealId", 76547))
            routingBundle!!.putString("lastBogoImage", this@HomeActivity.intent.getStringExtra("lastBogoImage"))
            routingBundle!!.putString("lastBogoTitle", this@HomeActivity.intent.getStringExtra("lastBogoTitle"))
            routingBundle!!.putString("lastSize", this@HomeActivity.intent.getStringExtra("lastSize"))
            routingBundle!!.putString("mValidPaymentst", this@HomeActivity.intent.getStringExtra("mValidPaymentst"))
            routingBundle!!.putInt("CashbackPrice1", this@HomeActivity.intent.getIntExtra("CashbackPrice1", 5658))
            routingBundle!!.putInt("DiscountPrice1", this@HomeActivity.intent.getIntExtra("DiscountPrice1", 5658))
            routingBundle!!.putInt("OfferPrice1", this@HomeActivity.intent.getIntExtra("OfferPrice1", 5646))


            // The BOGO cart replaces the container content and can be popped back.
            val bogoCartFragment: Fragment = BogoCartFrgment()
            bogoCartFragment.arguments = routingBundle

            val bogoTransaction = supportFragmentManager.beginTransaction()
            bogoTransaction.replace(R.id.containerHome, bogoCartFragment)
            bogoTransaction.addToBackStack(null)
            bogoTransaction.commit()
        } else if (serviceToTrack == 55577) {
            // Same keys as the two-item cart plus a third set, handed to BT_GO_CartFrgment.
            routingBundle = Bundle()
            routingBundle!!.putInt("firstBogoPrice", this@HomeActivity.intent.getIntExtra("firstBogoPrice", 76478))
            routingBundle!!.putInt("firstBogoDealId", this@HomeActivity.intent.getIntExtra("firstBogoDealId", 76478))
            routingBundle!!.putString("firstBogoImage", this@HomeActivity.intent.getStringExtra("firstBogoImage"))
            routingBundle!!.putString("firstBogoTitle", this@HomeActivity.intent.getStringExtra("firstBogoTitle"))
            routingBundle!!.putString("firstSize", this@HomeActivity.intent.getStringExtra("firstSize"))
            routingBundle!!.putString("mValidPaymentst", this@HomeActivity.intent.getStringExtra("mValidPaymentst"))
            routingBundle!!.putInt("CashbackPrice", this@HomeActivity.intent.getIntExtra("CashbackPrice", 5658))
            routingBundle!!.putInt("DiscountPrice", this@HomeActivity.intent.getIntExtra("DiscountPrice", 5658))
            routingBundle!!.putInt("OfferPrice", this@HomeActivity.intent.getIntExtra("OfferPrice", 5646))

            routingBundle!!.putInt("lastBogoPrice", this@HomeActivity.intent.getIntExtra("lastBogoPrice", 76547))
            routingBundle!!.putInt("lastBogoDealId", this@HomeActivity.intent.getIntExtra("lastBogoDealId", 76547))
            routingBundle!!.putString("lastBogoImage", this@HomeActivity.intent.getStringExtra("lastBogoImage"))
            routingBundle!!.putString("lastBogoTitle", this@HomeActivity.intent.getStringExtra("lastBogoTitle"))
            routingBundle!!.putString("lastSize", this@HomeActivity.intent.getStringExtra("lastSize"))
            routingBundle!!.putString("mValidPaymentst", this@HomeActivity.intent.getStringExtra("mValidPaymentst"))
            routingBundle!!.putInt("CashbackPrice1", this@HomeActivity.intent.getIntExtra("CashbackPrice1", 5658))
            routingBundle!!.putInt("DiscountPrice1", this@HomeActivity.intent.getIntExtra("DiscountPrice1", 5658))
            routingBundle!!.putInt("OfferPrice1", this@HomeActivity.intent.getIntExtra("OfferPrice1", 5646))

            routingBundle!!.putInt("thirdBogoPrice", this@HomeActivity.intent.getIntExtra("thirdBogoPrice", 76547))
            routingBundle!!.putInt("thirdBogoDealId", this@HomeActivity.intent.getIntExtra("thirdBogoDealId", 76547))
            routingBundle!!.putString("thirdBogoImage", this@HomeActivity.intent.getStringExtra("thirdBogoImage"))
            routingBundle!!.putString("thirdBogoTitle", this@HomeActivity.intent.getStringExtra("thirdBogoTitle"))
            routingBundle!!.putString("thirdSize", this@HomeActivity.intent.getStringExtra("thirdSize"))
            routingBundle!!.putString("mValidPaymentst", this@HomeActivity.intent.getStringExtra("mValidPaymentst"))
            routingBundle!!.putInt("CashbackPrice3", this@HomeActivity.intent.getIntExtra("CashbackPrice3", 5658))
            routingBundle!!.putInt("DiscountPrice3", this@HomeActivity.intent.getIntExtra("DiscountPrice3", 5658))
            routingBundle!!.putInt("OfferPrice3", this@HomeActivity.intent.getIntExtra("OfferPrice3", 5646))


            val bogoCartFragment: Fragment = BT_GO_CartFrgment()
            bogoCartFragment.arguments = routingBundle

            val bogoTransaction = supportFragmentManager.beginTransaction()
            bogoTransaction.replace(R.id.containerHome, bogoCartFragment)
            bogoTransaction.addToBackStack(null)
            bogoTransaction.commit()
        }

        // When "StoreLog" is "True", the server date-time is requested and handled by
        // DateTimeCallback; setting it to "False" stops a re-run of the same intent from
        // requesting again.
        if (intent.hasExtra("StoreLog")) {
            if (intent.getStringExtra("StoreLog") == "True") {
                val timeInterface = mRetrofit.create(DateTimeApi::class.java)
                val getDateTimeCall = timeInterface.getServerDateTime()
                getDateTimeCall.enqueue(DateTimeCallback())
                intent.putExtra("StoreLog", "False")
            }
        }

        // Types 198 and 199 open the same deal page with the intent's customer, coupon, amount and
        // adcash values, differing only in the gateway string; both reuse the webView field.
        if (intent.getIntExtra("paymentType", 0) == 198) {
            if (webView == null) {
                webView = BelriRexWebView(this)
            }
            webView?.showDealPage(
                intent.getIntExtra("customerId", 0),
                intent.getStringExtra("couponCode"),
                intent.getIntExtra("amount", 0),
                "ssl",
                intent.getIntExtra("adcashId", 0),
                61
            )
        }

        if (intent.getIntExtra("paymentType", 0) == 199) {
            if (webView == null) {
                webView = BelriRexWebView(this)
            }
            webView?.showDealPage(
                intent.getIntExtra("customerId", 0),
                intent.getStringExtra("couponCode"),
                intent.getIntExtra("amount", 0),
                "bKashGateway",
                intent.getIntExtra("adcashId", 0),
                61
            )
        }

        // A non-zero dealId shows a progress dialog and fetches the deal. The other routing checks
        // in this if/else chain are skipped even if their extras are present.
        if (intent.getIntExtra("dealId", 0) != 0) {
            val loading_message = this.getString(R.string.loading_checkorder_process)
            // A plain ProgressDialog, cancelable by default, shown until the success branch
            // dismisses it.
            val pDia: ProgressDialog = ProgressDialog(this)
            pDia.setMessage(loading_message)
            pDia.show()

            // Retrofit delivers the callback on the main thread, so the fragment transactions
            // inside it run on the UI thread.
            mRetrofit.create(DealDetailsApi::class.java)
                .getDealInformation(intent.getIntExtra("dealId", 0))
                .enqueue(object : Callback<ProductsThumbnail<Product>> {
                    override fun onResponse(
                        call: Call<ProductsThumbnail<Product>>,
                        response: Response<ProductsThumbnail<Product>>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                // Only messageCode 200 in a non-null body leads to a screen; any
                                // other response opens nothing.
                                if (response.body()!!.messageCode == 200) {
                                    pDia.dismiss()

                                    // The callback reads the lorreTec and grpBuy extras at
                                    // response time from the intent passed to onNewIntent;
                                    // lorreTec is checked first.
                                    if (intent.getIntExtra("lorreTec", 0) != 0) {

                                        val newTag = DealDetailsFragment.getFragmentTag()
                                        // The first item of appProductResponseModel is used, so an
                                        // empty list would throw here.
                                        val fragment: Fragment = DealDetailsFragment.newInstance(
                                            response.body()!!.data.appProductResponseModel[0],
                                            intent.getIntExtra("lorreTec", 0), true
                                        )

                                        val transaction =
                                            this@HomeActivity.supportFragmentManager.beginTransaction()
                                        transaction.add(R.id.containerHome, fragment, newTag)
                                        transaction.addToBackStack(newTag)
                                        transaction.commitAllowingStateLoss()
                                    } else if (intent.getIntExtra("grpBuy", 0) != 0) {
                                        val newTag = DealDetailsFragment.getFragmentTag()
                                        val fragment: Fragment = DealDetailsFragment.newInstance(
                                            response.body()!!.data.appProductResponseModel[0],
                                            intent.getIntExtra("grpBuy", 0), true
                                        )

                                        val transaction =
                                            this@HomeActivity.supportFragmentManager.beginTransaction()
                                        transaction.add(
                                            R.id.containerHome, fragment, newTag
                                        )
                                        transaction.addToBackStack(newTag)
                                        transaction.commit()

                                    } else {
                                        // Without either extra, the deal opens in its default
                                        // mode.
                                        val newTag = DealDetailsFragment.getFragmentTag()
                                        val fragment: Fragment =
                                            DealDetailsFragment.newInstance(response.body()!!.data.appProductResponseModel[0])
                                        val transaction =
                                            this@HomeActivity.supportFragmentManager.beginTransaction()
                                        transaction.add(
                                            R.id.containerHome, fragment, newTag
                                        )
                                        transaction.addToBackStack(newTag)
                                        transaction.commit()
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<ProductsThumbnail<Product>>,
                        t: Throwable
                    ) {
                    }

                })

        } else if (intent.getStringExtra("cat_routing")!=null&&
            intent.getStringExtra("cat_routing").toString()!="no"&&
            intent.getStringExtra("cat_routing").toString().length>5){
            // Reached when cat_routing is present, is not "no" and is longer than 5 characters;
            // for example "shoes" is skipped, while "shoes-men" opens with zero ids, the title
            // "Products" and the routing text.
            val newCategoryWiseFragment = NewCategoryWiseFragment.newInstanceWithSubCategory(
                true,
                0,
                0,
                0,
                "Products",
                true,
                intent.getStringExtra("cat_routing"),
                0,
                false,
                0
            )
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.containerHome,
                newCategoryWiseFragment,
                NewCategoryWiseFragment::class.java.simpleName
            )
            transaction.addToBackStack(NewCategoryWiseFragment::class.java.simpleName)
            transaction.commit()
        }else if (intent.getIntExtra("trackRouting", 0) != 0) {
            // Values 1 to 4 pick earn money, the LorreTec list, group buy or spin; any other
            // non-zero value adds an empty Fragment.
            val fragment: Fragment = when (intent.getIntExtra("trackRouting", 0)) {
                1 -> EarnMoneyParentFragment.newInstance(0)
                2 -> LorreTec_List_Fragment.newInstance(false)
                3 -> GroupBuyListingPage()
                4 -> NewSpinFragment()
                else -> Fragment()
            }

            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.containerHome, fragment, "Some Tag")
            transaction.addToBackStack(null)
            transaction.commit()
        } else if (intent.getStringExtra("brand_routing")!=null&&
            intent.getStringExtra("brand_routing").toString().isNotEmpty()&&intent.getStringExtra("brand_routing1").toString()!="no") {

            // Reached when brand_routing is non-empty and brand_routing1 is not "no"; a missing
            // brand_routing1 becomes the text "null" through toString and passes that check.
            val brandIdStr = intent.getStringExtra("brand_routing")
            val brandId = brandIdStr?.toIntOrNull() ?: 0
            val sourceTitle = intent.getStringExtra("brand_routing1") ?: ""

            // A brand id that is not numeric or not positive opens nothing.
            if (brandId > 0) {
                val brandDetailFragment =
                    BrandWiseProductFragment.newInstance(brandId, sourceTitle)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(
                    R.id.containerHome,
                    brandDetailFragment,
                    BrandWiseProductFragment::class.java.simpleName
                )
                transaction.addToBackStack(BrandWiseProductFragment::class.java.simpleName)
                transaction.commit()
            }

        } else if (intent.getStringExtra("merchant_routingId")!=null&&
            intent.getStringExtra("merchant_routingId").toString().length>4&&
            intent.getStringExtra("merchant_routingName").toString()!="no") {

            // Reached when the merchant id text is longer than 4 characters and the name is not
            // "no".
            val merchentId = intent.getStringExtra("merchant_routingId")
            intent.getStringExtra("merchant_routingName")
            intent.getStringExtra("merchant_routingId")
            intent.getStringExtra("merchant_routingName")

            // The merchant screen gets the raw id text and name with zero ids and false as the
            // last flag.
            val MerchantFragment = MerchantViewFragment.newInstance(
                merchentId, 0, 0, 0,
                intent.getStringExtra("merchant_routingName"), false
            )

            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.containerHome, MerchantFragment, MerchantViewFragment::class.java.simpleName
            )
            transaction.addToBackStack(MerchantViewFragment::class.java.simpleName)
            transaction.commit()
        }

        // Only this exact value routes; the "DealModel" parcelable is then read from the extras,
        // and a missing product opens nothing.
        if (intent.getIntExtra("ElasticSearchActivity22", 0) == 68769) {

            val extras = intent.extras
            if (extras != null) {
                val product = extras.getParcelable<Product>("DealModel")
                if (product != null) {
                    val fragment: Fragment = DealDetailsFragment.newInstance(product)
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.containerHome, fragment)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }

        }

        // FeedBlogId: switch to the feed tab and hand it the blog id
        val deepLinkFeedBlogId = intent.getIntExtra("FeedBlogId", 0)
        // The blog id is handed to the feed fragment only when tab 2 holds a FeedFragment, but the
        // tab switch happens either way.
        if (deepLinkFeedBlogId > 0) {
            val feedFragment = getHomeChildFragment(2)
            if (feedFragment is FeedFragment) {
                feedFragment.feedFilter = deepLinkFeedBlogId
            }
            selectTab(2)
        }

        // videoCatalogId: open the video shopping screen
        val deepLinkVideoCatalogId = intent.getIntExtra("videoCatalogId", 0)
        // Deep-linked video catalog ids start the video screen, as notification type 26 does.
        if (deepLinkVideoCatalogId > 0) {
            val videoIntent = Intent(this, VideoShoppingActivity::class.java)
            videoIntent.putExtra("videoCatalogId", deepLinkVideoCatalogId)
            startActivity(videoIntent)
        }

        // videoChannelId: open the channel host screen
        val deepLinkVideoChannelId = intent.getIntExtra("videoChannelId", 0)
        // Request code 8920 links the channel screen's result to the category handling in
        // onActivityResult.
        if (deepLinkVideoChannelId > 0) {
            val videoIntent = Intent(this, ChannelHostActivity::class.java)
            videoIntent.putExtra("channelId", deepLinkVideoChannelId)
            startActivityForResult(videoIntent, 8920)
        }

        // liveId: open the live stream
        val deepLinkLiveId = intent.getIntExtra("liveId", 0)
        // The live id opens the live list with initialTab 0.
        if (deepLinkLiveId > 0) {
            showLiveList(deepLinkLiveId, 0)
        }

        // classifiedDealId: open the classified deal details
        val classifiedDealId = intent.getIntExtra("classifiedDealId", 0)

        // A positive classified deal id opens its details; the fragment receives the id through
        // pendingDealId.
        if (classifiedDealId > 0) {
            val detailsTag = DealDetailsClassifiedFragment.getFragmentName()
            val classifiedFragment = DealDetailsClassifiedFragment()
            classifiedFragment.pendingDealId = classifiedDealId

            val transaction = getSupportFragmentManager().beginTransaction()
            transaction.add(R.id.containerHome, classifiedFragment, detailsTag)
            transaction.addToBackStack(detailsTag)
            transaction.commit()
        }

        var classifiedRouting = intent.getStringExtra("classifiedRoutingName") ?: ""
        // A non-empty classified routing name opens the classified parent on tab 0 with that name
        // as the search query and zero filters.
        if (classifiedRouting.length > 0) {

            var categoryIds: Int = 0
            var lowerPrice: Int = 0
            var districtId: Int = 0

            val tagName = ClassifiedParentFragment.FragmentTags.getFragmentTag()
            val classifiedParentFragment = ClassifiedParentFragment()
            classifiedParentFragment.selectedTab = 0
            classifiedParentFragment.searchQuery = classifiedRouting
            classifiedParentFragment.categoryId = categoryIds
            classifiedParentFragment.sortOrder = lowerPrice
            classifiedParentFragment.pageType = districtId

            val clsTransaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            clsTransaction.add(R.id.containerHome, classifiedParentFragment, tagName)
            clsTransaction.addToBackStack(tagName)
            clsTransaction.commit()
        }

        // getExtras returns a copy of the intent's extras, so removeExtra calls below do not
        // change viewfromMain.
        val viewfromMain = intent.extras
        // Cleared by the first matching branch below, so only one screen opens per intent.
        // Example: an intent carrying both shareCoupon and applyCoupon opens only referral share,
        // because shareCoupon is checked first.
        var allowCouponSharingIntent = true

        // These boolean-extra screens open only for a logged-in user; a logged-out user skips
        // straight to the voice and search checks.
        if (mSessionManager.isLoggedIn) {

            if (viewfromMain != null
                && allowCouponSharingIntent && viewfromMain.getBoolean(
                    "shareCoupon",
                    false
                )
            ) {
                val fragment = ReferralShareFragment()
                val tx = supportFragmentManager.beginTransaction()
                tx.replace(R.id.containerHome, fragment)
                tx.addToBackStack(null)
                tx.commit()
                // From here on, later branches in the chain are skipped for this intent.
                allowCouponSharingIntent = false

            }



            // The order of checks gives priority: share, apply, merchant, order list, questions,
            // answers, comments, coupon share, then balance statement.
            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    "applyCoupon",
                    false
                )
            ) {
                val fragment = MyCouponApplyFragment()
                val tx = supportFragmentManager.beginTransaction()
                tx.replace(R.id.containerHome, fragment)
                tx.addToBackStack(null)
                tx.commit()
                allowCouponSharingIntent = false

            }
            // The merchant screen gets the id, name and follow value with flags for opening from
            // home.
            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    "isMerchant",
                    false
                )
            ) {
                val onBundle = Bundle()
                // Removing the extra and clearing the data stop a repeated onNewIntent with the
                // same intent from opening it again.
                intent.removeExtra("isMerchant")
                viewfromMain.getString("merchentId")
                viewfromMain.getString("merchantName")
                onBundle.putString("merchentId", viewfromMain.getString("merchentId"))
                onBundle.putBoolean("mercentFlag", true)
                onBundle.putBoolean("isHome", true)
                onBundle.putString("merchantName", viewfromMain.getString("merchantName"))
                onBundle.putInt("follow", viewfromMain.getInt("follow"))
                val merchentFrg: Fragment = MerchantViewFragment()
                merchentFrg.arguments = onBundle
                val tx = supportFragmentManager.beginTransaction()
                tx.replace(R.id.containerHome, merchentFrg)
                tx.addToBackStack(null)
                tx.commit()
                // Clears the intent's data URI so later reads of the intent no longer see the
                // link.
                intent.data = null
                allowCouponSharingIntent = false
            }
            // Order status opens without removing its extra, so the same intent can open it again.
            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    "orderListMenu",
                    false
                )
            ) {
                val fragment = OrderStatusFragment()
                val tx = supportFragmentManager.beginTransaction()
                tx.replace(R.id.containerHome, fragment)
                tx.addToBackStack(null)
                tx.commit()
                allowCouponSharingIntent = false
            }
            // The question screen receives the deal id and posted question text, plus true flags.
            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    "questionAnswer",
                    false
                )
            ) {
                val onBundle = Bundle()
                intent.removeExtra("questionAnswer")
                onBundle.putInt("dealid", viewfromMain.getInt("dealid"))
                onBundle.putBoolean("true", true)
                onBundle.putBoolean("isHome", true)
                onBundle.putString("POST_QUESTION", viewfromMain.getString("POST_QUESTION"))
                val merchentFrg: Fragment = QuestionAnswerFragment()
                merchentFrg.arguments = onBundle
                val tx = supportFragmentManager.beginTransaction()
                tx.replace(R.id.containerHome, merchentFrg)
                tx.addToBackStack(null)
                tx.commit()
                intent.data = null
                allowCouponSharingIntent = false
            }
            // Reopens an answer screen with the deal, answer, question id and deal title from the
            // extras.
            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    "questionAnswer_again",
                    false
                )
            ) {
                intent.removeExtra("questionAnswer_again")
                val fragement = AnswerFragment.newInstance(
                    true,
                    viewfromMain.getInt("dealid"),
                    viewfromMain.getString("POST_ANSWER"),
                    viewfromMain.getString("POST_QUESTION"),
                    viewfromMain.getInt("questionID"),
                    viewfromMain.getString("dealtitle")
                )
                val tx = supportFragmentManager.beginTransaction()
                tx.replace(R.id.containerHome, fragement)
                tx.addToBackStack(null)
                tx.commit()
                intent.data = null
                allowCouponSharingIntent = false
            }
            // The comment screen gets the deal id and posted comment text.
            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    "comment",
                    false
                )
            ) {
                intent.removeExtra("comment")
                val fragement = ProductCommentFragment.newInstance(
                    viewfromMain.getInt("dealid"),
                    viewfromMain.getString("POST_COMMENT"),
                    true
                )
                val tx = supportFragmentManager.beginTransaction()
                tx.replace(R.id.containerHome, fragement)
                tx.addToBackStack(null)
                tx.commit()
                intent.data = null
                allowCouponSharingIntent = false
            }

            // Same screen as the shareCoupon branch, keyed by couponShareKey and also removing its
            // extra.
            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    couponShareKey,
                    false
                )
            ) {
                intent.removeExtra(couponShareKey)
                val fragment = ReferralShareFragment()
                val tx = supportFragmentManager.beginTransaction()
                tx.replace(R.id.containerHome, fragment)
                tx.addToBackStack(null)
                tx.commit()
                intent.data = null
                allowCouponSharingIntent = false
            }

            // The cash statement opens with the same request body used by handlePendingIntents.
            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    balanceStatementKey,
                    false
                )
            ) {
                intent.removeExtra(balanceStatementKey)
                val fragment =
                    AmarAjkerCashFragment
                        .newInstance(
                            ADCashTransactionDetailsRequestBody(
                                userId,
                                "customer",
                                0,
                                20,
                                "",
                                "",
                                "",
                                "desc",
                                0
                            )
                        )
                val tx = supportFragmentManager.beginTransaction()
                tx.replace(R.id.containerHome, fragment)
                tx.addToBackStack(null)
                tx.commit()
                intent.data = null
                AnalyticsTracker.logEvent(this, "CashStatement")
                allowCouponSharingIntent = false
            }
        }

        // VoiceSearchEvents: open the event url in the web view
        Timber.d("onNewIntentDebug VoiceSearchEvents checking " + allowCouponSharingIntent)
        // Runs whether or not the user is logged in, but only if no earlier branch claimed the
        // intent.
        if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean("VoiceSearchEvents", false)) {
            Timber.d("onNewIntentDebug VoiceSearchEvents found")
            intent.removeExtra("VoiceSearchEvents")

            // The shared webView is created on first use and then shows the event page named in
            // the extras.
            if (webView == null) {
                webView = BelriRexWebView(this)
            }
            val eventUrl = viewfromMain.getString("EventUrl")
            val eventName = viewfromMain.getString("EventName")

            webView?.showLocationPage(eventUrl, eventName)

            Timber.d("onNewIntentDebug VoiceSearchEvents " + eventUrl + " " + eventName)

            intent.data = null
            allowCouponSharingIntent = false
        }

        // ElasticSearchActivity: show the search result list
        if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                "ElasticSearchActivity",
                false
            )
        ) {
            // Builds the category-wise search list from the key, the three category ids, the flag
            // and the count in the extras.
            intent.removeExtra("ElasticSearchActivity")
            val threeBundle = Bundle()
            val fragticSearch: Fragment = ElasticSearchCategorywiseFragment()
            threeBundle.putString("key", viewfromMain.getString("key"))
            threeBundle.putInt("categoryId", viewfromMain.getInt("categoryId"))
            threeBundle.putInt("subCategoryId", viewfromMain.getInt("subCategoryId"))
            threeBundle.putInt("subSubCategoryId", viewfromMain.getInt("subSubCategoryId"))
            threeBundle.putInt("flag", viewfromMain.getInt("flag"))
            threeBundle.putInt("count", viewfromMain.getInt("count"))
            fragticSearch.arguments = threeBundle
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.containerHome, fragticSearch)
            transaction.addToBackStack(null)
            transaction.commit()
            intent.data = null
            allowCouponSharingIntent = false
        }
        // The merchant search result branch opens the merchant screen but does not clear
        // allowCouponSharingIntent.
        if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                "ElasticSearchActivity11",
                false
            )
        ) {
            intent.removeExtra("ElasticSearchActivity11")
            val secondBundle = Bundle()
            val merchantFragment: Fragment = MerchantViewFragment()
            secondBundle.putString("merchentId", viewfromMain.getString("merchentId"))
            secondBundle.putString("merchantName", viewfromMain.getString("merchantName"))
            secondBundle.putBoolean("isHome", true)
            merchantFragment.arguments = secondBundle
            val tx = supportFragmentManager.beginTransaction()
            tx.replace(R.id.containerHome, merchantFragment)
            tx.addToBackStack(null)
            tx.commit()
            intent.data = null
        }

        // userPanel: switch to tab 3
        if (viewfromMain != null && viewfromMain.getBoolean("userPanel", false)) {
            // Not gated by the one-screen flag, so it can combine with a screen opened above.
            selectTab(3)
        }

        // Runs last, so pending point, cash and notification routes stack above any screen opened
        // in this method.
        handlePendingIntents()
    }

    var pendingExtras: Bundle? = null

    /**
     * Marks the activity as not visible, stops shake detection and drops the runtime connectivity
     * receiver.
     */
    override fun onPause() {
        super.onPause()
        // refreshHomeFragment checks this and skips its refresh step while the activity is paused.
        isHomeVisible = false
        sensorManager?.unregisterListener(sensorListener)

        // The receiver is only registered on API 24 and above, so it is only unregistered there;
        // unregistering one that is not registered throws, and the catch prints it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                unregisterReceiver(connectivityReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * isHomeVisible turns true only after the resume work has finished, not in onResume itself.
     */
    override fun onPostResume() {
        super.onPostResume()
        isHomeVisible = true
    }

    interface HomeContentListener

    interface HomeActionListener

    interface LocationSelectionListener {
        fun onLocationSelected(
            thanaId: Int,
            thanaName: String?,
            districtId: Int,
            postCode: String?,
            areaName: String?
        )
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Re-enables shake detection for ShakeOfferFragment, registers the connectivity receiver, sets
     * the static connectivity listener, reloads the profile image, refreshes the header UI and
     * menu, and checks the update state.
     */
    override fun onResume() {
        super.onResume()
        // Only ShakeOfferFragment gets the sensor back after onPause removed it.
        if (supportFragmentManager.findFragmentById(R.id.containerHome) is ShakeOfferFragment) {
            sensorManager?.registerListener(
                sensorListener, sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    // On API 24 and above, CONNECTIVITY_ACTION reaches receivers registered at
                    // runtime but not those declared in the manifest, hence this registration.
                    val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    registerReceiver(connectivityReceiver, filter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Below API 24 the current state is checked once here instead.
                showConnectionSnackbar(ConnectivityReceiver.isConnected())
            }

            try {
                // If MainApplication.instance is null, the !! throws before the listener is set,
                // and the catch skips it.
                MainApplication.instance!!
                // Cleared again in onStop, so network callbacks only arrive while the activity is
                // started.
                ConnectivityReceiver.connectivityListener = this
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }

        // Reload the user image, bypassing the caches
        if (mSessionManager.isLoggedIn) {
            val userId = mSessionManager.getUserId()
            // The image address is built from the user id; caching is skipped below so a changed
            // photo appears.
            val userProfileUri =
                "https://static.shop.example/customers/customersimage/${userId}_1.jpg"
            Glide.with(applicationContext)
                .load(userProfileUri)
                .thumbnail(0.1f)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .clone()
                )
                .into(imageView)
        }
        // refreshUserUi relies on menuForNAv from onCreate and rewrites the drawer's login item
        // and header.
        refreshUserUi()

        // Forces onCreateOptionsMenu to rebuild the badges and login-dependent items.
        invalidateOptionsMenu()

        // Check the app update state on the main thread
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(PlayTaskExecutors.MAIN_THREAD, AppUpdateInstallListener(this))
    }

    /**
     * Handles toolbar items. Every branch except search falls through to
     * super.onOptionsItemSelected, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home or up button opens the right drawer; the later branch for the same id is
            // never reached, because when stops at the first match.
            android.R.id.home -> {
                openDrawer()
            }
            R.id.loginFragment -> {
                // Logout clears the session prefs, user info and district cache, then updates the
                // menu, header and image to the logged-out state.
                if (mSessionManager.isLoggedIn) {

                    // Clear session and user prefs to log out
                    val editor = AppPrefs.prefs.edit()
                    editor.remove(AppPrefs.UserIdKey)
                    // clear removes every key anyway, so after apply the whole session file is
                    // empty.
                    editor.clear()
                    editor.apply()

                    mStoreUserInformation.clearUserInfo(applicationContext)
                    // The district cache is cleared with commit, which writes synchronously, while
                    // the session uses apply.
                    val districtPrefs = cacheManager!!
                    if (districtPrefs.context != null) {
                        // The clear only happens when the DistrictPrefs instance has a context.
                        districtPrefs.editor.clear()
                        districtPrefs.editor.commit()
                    }

                    Toast.makeText(baseContext, "আপনি সফলভাবে লগ আউট করেছেন", Toast.LENGTH_SHORT)
                        .show()

                    // Update menu items for logged-out state
                    optionsMenu!!.findItem(R.id.loginFragment).setTitle(R.string.login)
                    // optionsMenu!! assumes onCreateOptionsMenu has run, which a tap on a menu
                    // item implies.
                    optionsMenu!!.findItem(R.id.myajkerdeal).isVisible = false
                    optionsMenu!!.findItem(R.id.orderListMenu).isVisible = false
                    optionsMenu!!.findItem(R.id.trackOrder).isVisible = false

                    // The verify icon disappears along with the user-only items.
                    userVerifyIcon.visibility = View.GONE

                    // Reload the profile image from the stored path
                    val profileImagePath =
                        applicationContext.getSharedPreferences(applicationContext.packageName + "_preferences", Context.MODE_PRIVATE)
                            .getString("userProfileImagePath", "")

                    // The profile image is reloaded from the stored path with caching off; a load
                    // failure is printed.
                    try {
                        Glide.with(applicationContext)
                            .load(profileImagePath)
                            .thumbnail(0.1f)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .clone()
                            )
                            .into(imageView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // UI updates common for logged-out state
                    showLoggedOutState()

                } else {
                    // Start sign-in activity
                    startActivityForResult(
                        Intent(this, SignInNewActivity::class.java),
                        signInRequestCode
                    )

                }
            }

            R.id.trackOrder -> {
                // Nothing to do here; falls through to the superclass
            }
            R.id.myajkerdeal -> {
                // Logged-in users get tab 3 when the home fragment is visible, otherwise the user
                // panel is stacked on top; others go to sign-in.
                if (mSessionManager.isLoggedIn) {
                    val contentFragment = supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName())
                    if (contentFragment?.isVisible == true) {
                        selectTab(3)
                    } else {
                        showUserPanel()
                    }
                } else {
                    startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
                }
            }
            // Unlike the drawer entry, the toolbar's order list opens without a login check.
            R.id.orderListMenu -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.containerHome, OrderStatusFragment())
                    addToBackStack(null)
                    commit()
                }
            }
            R.id.searchIconForToolbar -> {
                showSearch(false)
                return true
            }
            R.id.rateUsForAd -> {
                try {
                    startActivity(buildStoreIntent("market://details"))
                } catch (e: android.content.ActivityNotFoundException) {
                    startActivity(buildStoreIntent("http://play.google.com/store/apps/details"))
                }
            }
            // Both branches open the wishlist with the stored id; the !! throws when no id is
            // stored.
            R.id.favList -> {
                if (mSessionManager.isLoggedIn) {
                    val userId = mSessionManager.userAndDistrictIds[AppPrefs.UserIdKey]!!
                    val userFrag = WishlistFragment.newInstance(userId, true, true)
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.containerHome, userFrag)
                        addToBackStack(null)
                        commit()
                    }
                } else {
                    val userId = mSessionManager.userAndDistrictIds[AppPrefs.UserIdKey]!!
                    val guestFrag = WishlistFragment.newInstance(userId, false, true)
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.containerHome, guestFrag)
                        addToBackStack(null)
                        commit()
                    }
                }
            }
            android.R.id.home -> {
                // Hide keyboard if shown
                val focusedView = currentFocus
                if (focusedView != null) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
            }
        }
        // super decides the final return value for every branch except search.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Show a cart reminder once the stored time-out has passed, then wait another day
        if (activeCount > 0) {
            // The reminder time is compared with the device clock in epoch milliseconds.
            val currentTime = System.currentTimeMillis()
            // getPreferences is private to this activity, so the reminder time is kept apart from
            // the app-wide prefs.
            val cartPrefs = getPreferences(Context.MODE_PRIVATE)

            // Nothing fires until a "cardTimeOut" value exists. Example: a stored 1,000,000 and a
            // current time of 1,000,500 fires and stores 87,400,500 as the next time-out.
            if (cartPrefs.contains("cardTimeOut") && currentTime >= cartPrefs.getLong("cardTimeOut", 0L)) {
                // Tapping the reminder reopens this activity with the "cartNotification" extra set
                // to "11".
                val intent = Intent(this, HomeActivity::class.java).apply {
                    putExtra("cartNotification", "11")
                }
                
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with
                // request code 0 instead of making a new one.
                val notificationPI = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                
                val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                
                // The big text style shows the custom title and summary strings, with no extra
                // body text.
                val notificationStyle = NotificationCompat.BigTextStyle()
                    .setBigContentTitle(resources.getString(R.string.customnotificationtitle))
                    .setSummaryText(resources.getString(R.string.customnotificationtext))
                    .bigText(null)

                val builder = androidx.core.app.NotificationCompat.Builder(this).apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setTicker(getString(R.string.customnotificationticker))
                    setAutoCancel(true)
                    setSound(notificationSoundUri)
                    setColor(Color.RED)
                    setStyle(notificationStyle)
                    setContentIntent(notificationPI)
                }

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Notification id 0 is reused, so a newer reminder replaces an earlier one still
                // showing.
                notificationManager.notify(0, builder.build())

                // The next reminder is due one day after this one.
                cartPrefs.edit {
                    putLong("cardTimeOut", currentTime + 86_400_000) // 24 hours in ms
                }
            }
        } else {
            // With no active count, the activity's whole preference file is cleared, including any
            // stored time-out.
            getPreferences(0).edit().clear().apply()

        }
    }

    override fun onStop() {


        try {
            // Stops connectivity callbacks into this activity while it is not started; onResume
            // sets the listener again.
            ConnectivityReceiver.connectivityListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onStop()


    }

    /**
     * Forwards each network change from the connectivity receiver to the snackbar logic.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        showConnectionSnackbar(isConnected)
    }

    /**
     * Pops the top fragment at once, then refreshes the fragment now showing if it asked for it.
     * It returns early when the container is empty or the activity is not visible.
     */
    fun refreshHomeFragment() {
        // The immediate pop must finish before findFragmentById, or the lookup would still see the
        // old fragment.
        supportFragmentManager.popBackStackImmediate()

        val currentFragment = supportFragmentManager.findFragmentById(R.id.containerHome)
        if (currentFragment == null || !isHomeVisible) return

        when (currentFragment) {
            is ShopCartFragment -> {
                // Reads the flag, resets it to false, and reloads the cart only if it was true, so
                // one checkout return reloads once.
                if (currentFragment.isReturningFromCheckout.also {
                        currentFragment.isReturningFromCheckout = false
                    }) {
                    currentFragment.loadCartItems()
                }
            }

            is DealDetailsFragment -> {
                // A deal details fragment with needsRefresh true reloads its deal.
                if (currentFragment.needsRefresh.also {
                        if (it) currentFragment.reloadDeal()
                    }) {
                }
            }


        }

    }


    /**
     * Left drawer menu from onCreate; refreshUserUi uses it with !! to rename the login item.
     */
    var menuForNAv: Menu? = null


    /**
     * Writes the stored name into the header, shows the verify icon, and picks the verified or
     * not-verified drawable from the "UserVrification" prefs, where 1 means verified.
     */
    fun updateUserInfo() {

        val userInfo: HashMap<String?, String> = mStoreUserInformation.getUserDetails()
        // A missing name shows as an empty header, not as "null".
        val fullName = userInfo["name"] ?: ""

        headerTitle!!.text = fullName
        userVerifyIcon.visibility = View.VISIBLE

        val userVerificationSp = getSharedPreferences("UserVrification", MODE_PRIVATE)
        val status = userVerificationSp.getInt("userVerify", 0)

        if (status == 1) {
            userVerifyIcon.setBackgroundResource(R.drawable.verified)
        } else {
            userVerifyIcon.setBackgroundResource(R.drawable.not_verified)
        }
    }


    /**
     * Resets the header to the login prompt and hides the verify icon; callers that also change
     * the menu or image do that themselves.
     */
    fun showLoggedOutState() {
        headerTitle!!.text = "লগইন করুন / রেজিস্ট্রেশন করুন"
        userVerifyIcon.visibility = View.GONE
    }

    /**
     * Sets the refresh flags on any cart and deal details fragments found by their tags; the
     * request code is not read. refreshHomeFragment applies these flags on the next back press.
     */
    override fun refreshFragmentFlags(requestCode: Int) {
        val cartFragment = supportFragmentManager.findFragmentByTag(ShopCartFragment.TAG)
        if (cartFragment is ShopCartFragment) {

            // Makes the cart reload its items the next time refreshHomeFragment shows it.
            cartFragment.isReturningFromCheckout = true
        }

        val dealFragment = supportFragmentManager.findFragmentByTag(DealDetailsFragment.getFragmentTag())

        if (dealFragment is DealDetailsFragment) {
            // Makes the deal reload the next time refreshHomeFragment shows it.
            dealFragment.needsRefresh = true
        }
    }

    /**
     * Brings the drawer login item, header text, verify icon and profile image in line with the
     * current session; onResume calls it each time.
     */
    fun refreshUserUi() {

        if (!mSessionManager.isLoggedIn()) {
            userVerifyIcon.visibility = View.GONE
            // menuForNAv!! assumes onCreate has already bound the drawer menu.
            val loginLogoutItem = menuForNAv!!.findItem(R.id.loginFragment)
            loginLogoutItem.setTitle("লগইন ")
            headerTitle!!.text = "লগইন করুন / রেজিস্ট্রেশন করুন"
            showLoggedOutState()

            try {
                Glide.with(applicationContext)
                    .load(R.drawable.profile_image)
                    .thumbnail(0.1f).apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).clone()

                    ).into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The logged-in branch retitles the item to logout and repeats the header update that
            // updateUserInfo then performs again.
            val userInfo: HashMap<String?, String> = mStoreUserInformation.getUserDetails()
            val fullName = userInfo["name"] ?: ""
            menuForNAv!!.findItem(R.id.loginFragment).setTitle(R.string.logout)
            headerTitle!!.text = fullName
            userVerifyIcon.visibility = View.VISIBLE

            val userVerificationSp = getSharedPreferences("UserVrification", MODE_PRIVATE)
            val status = userVerificationSp.getInt("userVerify", 0)
            if (status == 1) {
                userVerifyIcon.setBackgroundResource(R.drawable.verified)
            } else {
                userVerifyIcon.setBackgroundResource(R.drawable.not_verified)
            }
            updateUserInfo()
        }
    }

    /**
     * Tracks the connection state and shows an indefinite snackbar while offline. The snackbar is
     * created only on the first disconnected report, so its text is always the offline message,
     * and later reports just show or dismiss the same instance.
     */
    fun showConnectionSnackbar(isConnected: Boolean) {
        val message: String

        if (isConnected) {
            connectionState = 1
            message = "ইন্টারনেট কানেকশন ঠিক আছে"
        } else {
            connectionState = 0
            message = "অনুগ্রহ পুর্বক আপনার ডিভাইসের ইন্টারনেট কানেকশনটি অন করুন"
        }

        // If connection restored → dismiss immediately
        if (connectionState == 1) {
            // A restored connection dismisses any existing snackbar; if none exists, nothing
            // happens.
            snackbar?.dismiss()
        } else {
            if (snackbar == null) {
                // LENGTH_INDEFINITE keeps the message up until a connected report dismisses it.
                snackbar = Snackbar.make(drawer, message, Snackbar.LENGTH_INDEFINITE)

                // The platform snackbar_text view inside the snackbar is recoloured white.
                val view = snackbar!!.view
                (view?.findViewById<View>(R.id.snackbar_text) as TextView).setTextColor(Color.WHITE)
                snackbar?.show()
            } else {

                // Reuses the earlier snackbar instead of stacking a new one.
                snackbar?.show()
            }
        }
    }


    /**
     * Adds a signed delta to the wishlist count. Example: 3 plus -1 gives 2 and keeps the badge,
     * while 1 plus -1 gives 0 and hides it; the menu is then rebuilt from the new value.
     */
    fun updateWishlistCount(count: Int) {

        cartItemCount = cartItemCount + count
        if (cartItemCount > 0) {
            navTitleText?.visibility = View.VISIBLE
            navTitleText?.text = PriceFormatter.format(cartItemCount.toString())

        } else {
            navTitleText?.visibility = View.GONE

        }


        // The rebuild in onCreateOptionsMenu rebinds the badge views from cartItemCount.
        invalidateOptionsMenu()
    }

    /**
     * Pushes a resell catalog search result into the earn-money fragment reached through
     * catalogListener, which must be an EarnMoneyHomeListener. The !! throws when no listener is
     * set.
     */
    @SuppressLint("SetTextI18n")
    override fun onSearchResult(
        searchData: String, totalCount: Int, resell_catalogDetails_dataModelList: ArrayList<ResellCatalogDetailsData>
    ) {
        val fragment = (catalogListener!! as EarnMoneyHomeListener).fragment

        // The search text becomes the category button label, and the tab type is set to "0".
        fragment.button_for_cats.text = searchData
        fragment.tabType = "0"

        // The displayed list is replaced first, and the full list is then copied from it, so both
        // hold the same items.
        fragment.displayedCatalogs.clear()
        fragment.displayedCatalogs.addAll(resell_catalogDetails_dataModelList)

        fragment.allCatalogs.clear()
        fragment.allCatalogs.addAll(fragment.displayedCatalogs)

        // Example: 19 or more results set hasMoreAll true, so the fragment can load more; 18 sets
        // it false.
        fragment.hasMoreAll = fragment.allCatalogs.size >= 19

        // totalCount is set to 20 whatever the result size, and loadedItemCount to the number of
        // items shown.
        fragment.totalCount = 20
        fragment.loadedItemCount = fragment.displayedCatalogs.size
        // tell the list adapter that its data changed
        fragment.adapter.notifyDataSetChanged()
        Log.e("catalogDetailModel", "" + fragment.loadedItemCount)
        // With items, the toast shows totalCount and loadedItemCount formatted by PriceFormatter,
        // for example 20 and 19; with none, it shows the no_products string.
        if (fragment.allCatalogs.size > 0) {
            EarnMoneyNewFragment.showToast(
                fragment, "সর্বমোট  " + PriceFormatter.format(fragment.totalCount.toString()) + " টির মধ্যে " + PriceFormatter.format(
                    fragment.loadedItemCount.toString()
                ) + " টি"
            )
        } else {
            EarnMoneyNewFragment.showToast(
                fragment, fragment.getString(R.string.no_products)
            )
        }
    }

    /**
     * Adds a signed delta to the shared cartCount, updates the badge if it exists, and rebuilds
     * the menu so the badge is bound again from the new count.
     */
    override fun updateCartCount(amount: Int) {
        cartCount = cartCount + amount

        // At 0 or below the badge is hidden; above 0 it shows the formatted count.
        if (cartCount > 0) {
            cartBadge?.visibility = View.VISIBLE
            cartBadge?.text = PriceFormatter.format(cartCount.toString())

        } else {
            cartBadge?.visibility = View.GONE
        }

        // Rebuilding the menu rebinds cartBadge from cartCount, so the count stays correct even
        // when the badge was null above.
        invalidateOptionsMenu()
    }

}
