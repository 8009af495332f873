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
import com.google.android.gms.tasks.TaskExecutors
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
import app.cart.wishlist.WishlistDbHelper
import app.dealdetails.DealDetailsFragment
import app.checkout.web.AppUpdateCompleteListener
import app.checkout.web.ItemCountUpdater
import app.main.MainContentFragment
import app.checkout.web.ReferralApplyClickListener
import app.data.RetrofitSingleton
import app.network.api.ApiService
import app.network.model.category.payload.BrandItem
import app.network.model.category.payload.CategoryItem2
import app.network.model.category.payload.SubSubCategoryItem
import app.shake.offer.ShakeOfferFragment
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import retrofit2.Retrofit
import timber.log.Timber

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


    interface CategorySelectionListener {
        fun onCategorySelected(position: Int, subPosition: Int, catName: String)
        fun onProductSelected(item: CategoryItem2, position: Int)
        fun onBannerClicked(brand: BrandItem)
        fun onSubSubCategorySelected(subSubCategoryPayload: SubSubCategoryItem, position: Int)
    }

    interface AddressSelectionListener {
        fun onActionSelected(position: Int, thanaName: String, districtId: Int, postCode: String, ariaName: String)
    }

    interface SessionStateListener {
        fun onSessionChanged(isLoggedIn: Boolean)
    }

    interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    interface HomeCallback

    interface HomeHost

    private lateinit var locationHelper: DatabaseReference
    private var drawerMenu: Menu? = null
    private lateinit var referralApply: ImageView
    private var referralEditText: EditText? = null
    private lateinit var mWishListHanler: WishlistDbHelper
    private lateinit var cartRepository: CartRepository
    private var cartItemCount = 0
    private var userId = 0
    private var cacheManager: DistrictPrefs? = null
    private var retrofit: Retrofit? = null
    private var apiClient: ApiService? = null
    private var savedBundle: Bundle? = null

    private var storeUserInformation: UserPrefs? = null
    private lateinit var refCouponFireDatabase: FirebaseDatabase
    private var imageView: ImageView? = null
    private var userVerifyIcon: ImageView? = null
    private var bottomBar: LinearLayout? = null
    private lateinit var navProfile: LinearLayout
    private val signInRequestCode = 0
    private lateinit var drawer: DrawerLayout
    private var sensorManager: SensorManager? = null
    private var lastAcceleration = 0f
    private var currentAcceleration = 0f
    private var previousAcceleration = 0f
    private var listener: VisibilityListener? = null
    private lateinit var appUpdateManager: AppUpdateManager

    private lateinit var mSessionManager: AppPrefs
    private var navTitleText: TextView? = null
    private lateinit var connectivityReceiver: BroadcastReceiver
    private lateinit var sensorListener: SensorEventListener

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        setContentView(R.layout.activity_home)
        drawer = findViewById(R.id.drawer_layout)

        retrofit = RetrofitSingleton.getRetrofit(applicationContext, "apiBase").apply {
            apiClient = create(ApiService::class.java)
        }


        refCouponFireDatabase = FirebaseDatabase.getInstance()
        locationHelper = refCouponFireDatabase.getReference("RefCoupon")


        val pref = getSharedPreferences("chatData", MODE_PRIVATE)
        val android_id =
            Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        if (!pref.contains("id")) {
            val edittor = getSharedPreferences("Ajkerdealpref", 0).edit()
            edittor.putBoolean("IsLoggedIn", false)
            edittor.apply()
        }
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

        drawer.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        val nav3RightSideAccount = findViewById<NavigationView>(R.id.nav_view2)
        mSessionManager = AppPrefs(applicationContext)
        userId = mSessionManager.userId

        storeUserInformation = UserPrefs(applicationContext)
        cacheManager = DistrictPrefs(baseContext)
        val headerView = navigationView.getHeaderView(0)
        drawerMenu = navigationView.menu

        imageView = headerView.findViewById(R.id.navImage_profile)
        navProfile = headerView.findViewById(R.id.navProfile)
        referralEditText = headerView.findViewById(R.id.referralEdtText)
        referralApply = headerView.findViewById(R.id.referralApply)
        headerTitle = headerView.findViewById(R.id.textViewforHead)
        userVerifyIcon=headerView.findViewById(R.id.user_verify_icon)
        bottomBar = headerView.findViewById(R.id.referralLayoutNav)


        cartRepository = CartRepository(this)
        mWishListHanler = WishlistDbHelper(this)
        cartRepository.getAllDealIds(ItemCountUpdater(this))

        mWishListHanler.openDatabase()
        cartItemCount = mWishListHanler.wishlistCount
        mWishListHanler.database.close()

        if (mSessionManager.isLoggedIn()) {
            updateUserInfo()
        }


        // Initialize sensor manager
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager!!.registerListener(
            sensorListener, sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        lastAcceleration = 0f
        currentAcceleration = SensorManager.GRAVITY_EARTH
        previousAcceleration = SensorManager.GRAVITY_EARTH

        headerTitle!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val navDrawer = findViewById<DrawerLayout?>(R.id.drawer_layout)

                navDrawer?.closeDrawer(Gravity.START)

                if (!mSessionManager.isLoggedIn()) {
                    val sign_In_Intent = Intent(this@HomeActivity, SignInNewActivity::class.java)
                    this@HomeActivity.startActivityForResult(sign_In_Intent, signInRequestCode)
                }
                else{
                    val fragment=supportFragmentManager.findFragmentByTag("main_content_fragment")
                    if (fragment != null && fragment.isVisible) {
                        selectTab(3)
                    } else {
                        openMainFragment()
                    }
                }

            }
        })

        navProfile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val navDrawer = findViewById<DrawerLayout?>(R.id.drawer_layout)

                navDrawer?.closeDrawer(Gravity.START)

                if (!mSessionManager.isLoggedIn()) {
                    val sign_In_Intent = Intent(this@HomeActivity, SignInNewActivity::class.java)
                    this@HomeActivity.startActivityForResult(sign_In_Intent, signInRequestCode)
                }
                else{

                    val fragment=supportFragmentManager.findFragmentByTag("main_content_fragment")
                    if (fragment != null && fragment.isVisible) {
                        selectTab(3)
                    } else {
                        openMainFragment()
                    }
                }
            }
        })

        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.subscribeToTopic("Ajker")

        navigationView.setNavigationItemSelectedListener(this)
        nav3RightSideAccount?.setNavigationItemSelectedListener(this)
        navigationView.setItemIconTintList(null)

        val drawerView: View = findViewById(R.id.nav_view2)
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerView)

        // fragment start


        var fragmentTag = MainContentFragment.getClassName()

        var fragment = MainContentFragment.newInstance()


        var fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.replace(R.id.containerHome, fragment, fragmentTag)

        fragmentTransaction.commit()



        referralApply.setOnClickListener(ReferralApplyClickListener(this))

        var backStackListener= object :  FragmentManager.OnBackStackChangedListener{
            override fun onBackStackChanged() {

                val currentFragment = supportFragmentManager.findFragmentById(R.id.containerHome)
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
                        sensorManager!!.unregisterListener(sensorListener)
                    }
                    when (fragment) {
                        is MainContentFragment -> {
                            val homeFragment = getFragmentAt(0)
                            if (homeFragment is HomeNewFragment && hasPendingRefresh) {
                                val index = homeFragment.pendingRemovePosition
                                if (index != -1) {
                                    homeFragment.homeItemList.removeAt(index)
                                    homeFragment.mHomePageAdapter.notifyItemRemoved(homeFragment.pendingRemovePosition)
                                    homeFragment.pendingRemovePosition = -1
                                }
                            }
                        }

                        is DealDetailsFragment -> {
                            DealDetailsFragment.isRestoredFromBackStack = true
                        }
                    }
                }
            }

        }
        supportFragmentManager.addOnBackStackChangedListener( backStackListener)

        Handler().postDelayed({
            onNewIntent(intent)
        },200)

        val appUpdateManager = AppUpdateManagerFactory.create(this@HomeActivity)
        this.appUpdateManager = appUpdateManager

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(AppUpdateCompleteListener(this))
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

    companion object {
        @JvmField
        var headerTitle: TextView? = null
        @JvmField
        var cartCount = 0
        @JvmField   var hasPendingRefresh = false
    }
}
