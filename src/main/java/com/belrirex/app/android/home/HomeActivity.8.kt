package com.belrirex.app.android.home

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.hardware.SensorManager
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import androidx.drawerlayout.widget.DrawerLayout

import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment.FilterListener
import com.belrirex.app.android.categorywise_product.fragments.WishlistFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.google.android.material.navigation.NavigationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.tasks.TaskExecutors

import app.analytics.AppPrefs
import app.analytics.UserPrefs
import app.analytics.DistrictPrefs
import app.checkout.web.AppUpdateInstallListener
import app.customer.order.list.OrderStatusFragment
import app.checkout.confirm.DistrictSelectionFragment
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import app.booking.selectedservices.ServiceMarker
import app.cart.manager.CartManager
import app.remote.model.category.item.BrandItem
import app.remote.model.category.item.SubSubCategoryItem
import app.remote.model.category.item.CategoryItem2

class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    ConnectivityReceiver.ConnectivityListener, Mega_menu_main.MegaMenuListener,
    CartInteractionListener, CartRefreshListener,
    Mega_menu_main.SearchResultListener, DistrictSelectionFragment.ThanaSelectionListener,
    ResellingCheckOutFragment.CheckOutListener, FilterListener, ServiceMarker {

    lateinit var drawerLayout: DrawerLayout
    lateinit var appUpdateManager: AppUpdateManager
    var cacheManager: DistrictPrefs? = null
    lateinit var mSessionManager: AppPrefs
    lateinit var mStoreUserInformation: UserPrefs
    var activeCount = 0
    var listener: VisibilityListener? = null
    lateinit var menu: Menu
    var pendingExtras: Bundle? = null

    lateinit var sensorManager: SensorManager

    lateinit var imageView: ImageView
    lateinit var userVerifyIcon: ImageView

    lateinit var cartManager: CartManager

    val signInRequestCode: Int
    val screenName: String

    companion object {
        lateinit var headerTitle: TextView
        var cartCount = 0
        var isFirstLaunch = true
        var isHomeVisible = false
    }

    fun interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    override fun onPause() {
        super.onPause()
        isHomeVisible = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                unregisterReceiver(connectivityReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onPostResume() {
        super.onPostResume()
        isHomeVisible = true
    }

    interface SessionStateListener {
        fun onSessionChanged(loggedIn: Boolean)
    }

    interface CategorySelectionListener {
        fun onCategorySelected(
            categoryIdVal: Int,
            categoryTypeIdVal: Int,
            categoryNameVal: String?
        )

        fun onProductSelected(item: CategoryItem2, position: Int)
        fun onBannerClicked(item: BrandItem)
        fun onSubSubCategorySelected(item: SubSubCategoryItem, position: Int)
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

    val connectivityReceiver: BroadcastReceiver

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    registerReceiver(connectivityReceiver, filter)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showConnectionSnackbar(ConnectivityReceiver.isConnected())
            }

            try {
                MainApplication.getInstance()!!
                ConnectivityReceiver.connectivityListener = this
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }

        // Reload the user image, bypassing the caches
        if (mSessionManager.isLoggedIn) {
            val userId = mSessionManager.getUserId()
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
        refreshUserUi()

        invalidateOptionsMenu()

        // Check the app update state on the main thread
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, AppUpdateInstallListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                DrawerHelper.open()
            }
            R.id.loginFragment -> {
                if (mSessionManager.isLoggedIn) {

                    // Clear session and user prefs to log out
                    val editor = AppPrefs.prefs.edit()
                    editor.remove(AppPrefs.UserIdKey)
                    editor.clear()
                    editor.apply()

                    mStoreUserInformation.clearUserInfo(applicationContext)
                    val districtPrefs = cacheManager!!
                    if (districtPrefs.context != null) {
                        districtPrefs.editor.clear()
                        districtPrefs.editor.commit()
                    }

                    Toast.makeText(baseContext, "আপনি সফলভাবে লগ আউট করেছেন", Toast.LENGTH_SHORT)
                        .show()

                    // Update menu items for logged-out state
                    menu.findItem(R.id.loginFragment).setTitle(R.string.login)
                    menu.findItem(R.id.myajkerdeal).isVisible = false
                    menu.findItem(R.id.orderListMenu).isVisible = false
                    menu.findItem(R.id.trackOrder).isVisible = false

                    userVerifyIcon.visibility = View.GONE

                    // Reload the profile image from the stored path
                    val profileImagePath =
                        applicationContext.getSharedPreferences(applicationContext.packageName + "_preferences", Context.MODE_PRIVATE)
                            .getString("userProfileImagePath", "")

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
                if (mSessionManager.isLoggedIn) {
                    val contentFragment = supportFragmentManager.findFragmentByTag("main_content_fragment")
                    if (contentFragment?.isVisible == true) {
                        selectTab(3)
                    } else {
                        showHome()
                    }
                } else {
                    startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
                }
            }
            R.id.orderListMenu -> {
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.containerHome, OrderStatusFragment())
                    addToBackStack(null)
                    commit()
                }
            }
            R.id.searchIconForToolbar -> {
                openSearch(false)
                return true
            }
            R.id.rateUsForAd -> {
                try {
                    startActivity(buildStoreIntent("market://details"))
                } catch (e: android.content.ActivityNotFoundException) {
                    startActivity(buildStoreIntent("http://play.google.com/store/apps/details"))
                }
            }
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
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Show a cart reminder once the stored time-out has passed, then wait another day
        if (activeCount > 0) {
            val currentTime = System.currentTimeMillis()
            val cartPrefs = getPreferences(Context.MODE_PRIVATE)

            if (cartPrefs.contains("cardTimeOut") && currentTime >= cartPrefs.getLong("cardTimeOut", 0L)) {
                val intent = Intent(this, HomeActivity::class.java).apply {
                    putExtra("cartNotification", "11")
                }
                
                val notificationPI = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                
                val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                
                val notificationStyle = NotificationCompat.BigTextStyle().apply {
                    setBigContentTitle(resources.getString(R.string.customnotificationtitle))
                    setSummaryText(resources.getString(R.string.customnotificationtext))
                    bigText(null)
                }

                val builder = androidx.core.app.NotificationCompat.Builder(this, null).apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setTicker(getString(R.string.customnotificationticker))
                    setAutoCancel(true)
                    setSound(notificationSoundUri)
                    setColor(Color.RED)
                    setStyle(notificationStyle)
                    setContentIntent(notificationPI)
                }

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(0, builder.build())

                cartPrefs.edit {
                    putLong("cardTimeOut", currentTime + 86_400_000) // 24 hours in ms
                }
            }
        } else {
            getPreferences(0).edit().clear().apply()

        }
    }

}
