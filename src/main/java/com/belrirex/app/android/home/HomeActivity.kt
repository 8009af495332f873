package com.belrirex.app.android.home

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import retrofit2.Retrofit
import app.analytics.AppPrefs
import app.analytics.DistrictPrefs
import app.analytics.UserPrefs
import app.network.api.ApiService
import app.network.api.ApiService2
import app.remote.model.PointCreditRequest
import app.remote.model.PointInfoModel
import app.remote.model.categorypayload.BrandItem
import app.remote.model.categorypayload.SubCategoryItem
import app.remote.model.categorypayload.SubSubCategoryItem
import app.checkout.web.LogoutCallback
import app.checkout.confirm.DistrictSelectionFragment
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import app.booking.selectedservices.ServiceMarker
import app.storage.Storage
import app.util.UniqueIDGenerator
import app.data.source.HomeDataSource
import app.data.store.HomeDataStore
import kotlin.math.sqrt

class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    ConnectivityReceiver.ConnectivityListener, Mega_menu_main.MegaMenuListener, CartInteractionListener,
    CartRefreshListener, Mega_menu_main.SearchResultListener, DistrictSelectionFragment.ThanaSelectionListener, ResellingCheckOutFragment.CheckOutListener, FilterFragment.FilterListener, ServiceMarker {

    private val TAG = "HomeActivity"
    private val delayTime = 300
    private val idGenerator = UniqueIDGenerator()

    lateinit var drawerLayout: DrawerLayout
    private lateinit var imageView: ImageView
    lateinit var headerLayout: LinearLayout
    lateinit var titleText: TextView
    lateinit var subTitleText: TextView
    lateinit var cartImage: ImageView
    private lateinit var bottomBar: LinearLayout
    lateinit var iconImage: ImageView
    private lateinit var referralEdtText: EditText
    private lateinit var referralApply: ImageView
    var snackbar: Snackbar? = null
    var menu: Menu? = null
    private lateinit var mSessionManager: AppPrefs
    private lateinit var storeUserInformation: UserPrefs
    private lateinit var cacheManager: DistrictPrefs
    private var activeCount = 0
    private var exitPending = false
    var optionsMenu: Menu? = null
    lateinit var dataSource: HomeDataSource
    lateinit var dataStore: HomeDataStore
    private var connectionState = 0
    private var intentExtras: Bundle? = null
    private lateinit var mRetrofit: Retrofit
    private lateinit var apiClient: ApiService
    private lateinit var token: String
    private lateinit var firebaseDatabase: f.j.f.i.g
    private lateinit var locationHelper: f.j.f.i.d
    private var categoryListener: CategorySelectionListener? = null
    private var catalogListener: ActionMarker2? = null
    private var callbackListener: ActionMarker? = null
    private var areaListener: AddressSelectionListener? = null
    var currentIndex = 0
    var totalCount = 0
    var appUpdateManager: f.j.a.f.a.a.b? = null

    override fun onResultsLoaded(loaded: Boolean) {
        mVisibilityListener!!.onSessionChanged(loaded)
    }

    override fun onSubCategoryItemSelected(sub_categoryPayload: SubCategoryItem, i1: Int) {
        categoryListener?.onProductSelected(sub_categoryPayload, i1)
    }

    interface CategorySelectionListener {
        fun onCategorySelected(i1: Int, i2: Int, catName: String)
        fun onProductSelected(sub_categoryPayload: SubCategoryItem, i1: Int)
        fun onBannerClicked(brandPayload: BrandItem)
        fun onSubSubCategorySelected(subSubCategoryPayload: SubSubCategoryItem, i1: Int)
    }

    interface ActionMarker2
    interface ActionMarker

    override fun onBannerSelected(brandPayload: BrandItem) {
        categoryListener?.onBannerClicked(brandPayload)
    }

    override fun onSubCategorySelected(subSubCategoryPayload: SubSubCategoryItem, i1: Int) {
        categoryListener?.onSubSubCategorySelected(subSubCategoryPayload, i1)
    }

    interface AddressSelectionListener {
        fun onActionSelected(i1: Int, thanaName: String, i2: Int, postCode: String, ariaName: String)
    }

    val headerImageUrl = "https://static.shop.example/images/appimages/hometopfeatures/customer-care-color.png"

    interface SessionStateListener {
        fun onSessionChanged(loggedIn: Boolean)
    }

    private var mVisibilityListener: SessionStateListener? = null

    companion object {
        lateinit var countTextView: TextView
        var sharedCount = 0
        var sharedFlag = true
        var pendingFlag = false
        var extraFlag = false
    }

    // Debits the points on the server while a wait dialog is shown
    private fun debitPointsAndLogout(
        userId: Int,
        pointCredited: Int,
        actionType: String
    ) {
        val progressDialog = ProgressDialog(this).apply {
            setMessage("\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8")
            isIndeterminate = true
            setCancelable(false)
            show()
        }

        val pointsApi = mRetrofit.create(ApiService2::class.java)
        Log.e("checkLogout11", " $pointCredited $userId")

        val pointInfo: PointInfoModel = Storage.getPointInfoToFirebaseDataModel()
        val time = pointInfo.ofPointExpiryDate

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


        pointsApi.debitPoints(pointsRequest).enqueue(
            LogoutCallback(this, pointCredited, userId, progressDialog)
        )
    }

    val couponShareKey = "coupon_share"
    val balanceStatementKey = "balance_statement"

    val connectivityReceiver: BroadcastReceiver = ConnectivityReceiver()
    val requestCode = 21720
    lateinit var webView: BelriRexWebView

    private lateinit var sensorManager: SensorManager
    private var currentAcceleration = 9.80665f
    private var previousAcceleration = 9.80665f
    private var lastAcceleration = 0f

    private var listener: VisibilityListener? = null

    interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        private var isShaking = false
        override fun onSensorChanged(se: SensorEvent) {
            val x = se.values[0]
            val y = se.values[1]
            val z = se.values[2]
            previousAcceleration = currentAcceleration
            currentAcceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
            val delta = currentAcceleration - previousAcceleration
            lastAcceleration = lastAcceleration * 0.9f + delta

            // Shake detected
            if (lastAcceleration > 10 && !isShaking) {
                isShaking = true
                // Notify listener
                listener?.onVisibilityChanged(true)
                // Reset shaking flag after 5 seconds
                Handler().postDelayed({ isShaking = false }, 5000)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
    }
}
