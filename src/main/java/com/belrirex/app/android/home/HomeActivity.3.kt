package com.belrirex.app.android.home

import android.content.res.Configuration
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.belrirex.app.android.R
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import com.google.android.material.navigation.NavigationView
import app.analytics.AnalyticsTracker
import app.checkout.web.HomeMainFragment
import app.belrirex.ui.listeners.UserProfileCallback
import app.checkout.confirm.DistrictSelectionFragment
import app.core.common.feature.database.helper.WishlistDbHelper
import app.live.list.LiveListFragment
import app.search.result.SearchFragment
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import app.shopcart.ShopCartFragment
import app.booking.selectedservices.ServiceMarker
import app.core.common.feature.remote.model.category.item.BrandItem
import app.core.common.feature.remote.model.category.item.SubSubCategoryItem
import app.core.common.feature.remote.model.category.item.VendorCategoryItem

class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    ConnectivityReceiver.ConnectivityListener, Mega_menu_main.SearchResultListener,
    CartInteractionListener, CartRefreshListener, Mega_menu_main.MenuActionListener,
    DistrictSelectionFragment.OnDistrictSelectedListener, ResellingCheckOutFragment.CheckOutListener,
    FilterFragment.FilterListener, ServiceMarker {
    private lateinit var drawer: DrawerLayout
    private var drawerMenu: Menu? = null

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Strip the night mode bits below API 25
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.uiMode =
                overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    interface AddressCallback

    fun setHomeTab(position: Int) {
        val fragment =
            supportFragmentManager.findFragmentByTag(
                HomeMainFragment.getClassName()
            )

        if (fragment is HomeMainFragment) {
            fragment.viewPager.currentItem = position
        }
    }

    fun openDrawer() {
        try {
            drawer.openDrawer(Gravity.RIGHT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun closeDrawer() {
        try {
            drawer.closeDrawer(Gravity.RIGHT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getHomeChildFragment(fragmentPosition: Int): Fragment? {
        val fragment =
            supportFragmentManager.findFragmentByTag(
                HomeMainFragment.getClassName()
            )

        return if (fragment is HomeMainFragment) {
            fragment.fragmentAdapter.getFragment(fragmentPosition)
        } else null
    }

    fun showUserPanel() {
        val fragment = UserPanelFrontFragment()
        fragment.displayMode = 1

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.containerHome, fragment, "userpanel")
        transaction.addToBackStack("userpanel")
        transaction.commit()
    }

    fun showCartFragment() {
        val tag = ShopCartFragment.TAG
        val fragment = ShopCartFragment()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.containerHome, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
        AnalyticsTracker.logEvent(applicationContext, "Cart")
    }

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

    fun showSearch(isVoice: Boolean) {
        val fragment = SearchFragment.newInstance(isVoice)

        val tag = SearchFragment.getClassName()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.containerHome, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    interface CategorySelectionListener {
        fun onProductSelected(vendorCategory: VendorCategoryItem, position: Int)
        fun onSubSubCategorySelected(category: SubSubCategoryItem, position: Int)
        fun onCategorySelected(superCategoryId: Int, categoryId: Int, brandName: String?)
        fun onBannerClicked(category: BrandItem)
    }

    interface AddressSelectionListener {
        fun onActionSelected(
            districtId: Int, districtBangla: String?, thanaId: Int, thanaName: String?,
            areaName: String?
        )
    }

    interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    interface SessionStateListener {
        fun onSessionChanged(isLoggedIn: Boolean)
    }

    companion object {
        var cartCount = 0

        var isFirstLoad = true

        var hasPendingRefresh = false


        var headerTitle: TextView? = null

        var isHomeVisible = false
    }


    private var categoryListener: CategorySelectionListener? = null

    private var callbackListener: AddressCallback? = null

    private var areaListener: AddressSelectionListener? = null

    private var cartManager: WishlistDbHelper? = null

    private var lastAcceleration = 0f
    private var currentAcceleration = 0f
    private var sensorManager: SensorManager? = null
    private val sensorListener: SensorEventListener? = null

    override fun onOrderPlaced(
        thanaId: Int,
        thanaName: String,
        areaId: Int,
        postCode: String,
        ariaName: String,

    ) {
        areaListener?.onActionSelected(thanaId, thanaName, areaId, postCode, ariaName)
    }

    override fun onSearchRequested(
        superCategoryId: Int,
        categoryId: Int,
        catName: String,
    ) {
        categoryListener?.onCategorySelected(superCategoryId, categoryId, catName)
    }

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
        val userProfileCallback = this.callbackListener as UserProfileCallback
        val currentTabPosition = userProfileCallback.tabIndex
        if (currentTabPosition == 1) {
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

            userProfileInformationFragment.mDistrictEdit.text = DistrictName
            if (!ThanaName.equals("")) {
                userProfileInformationFragment.mthanaChoiceLinearLayout.visibility =
                    View.VISIBLE
                userProfileInformationFragment.mThanaEdit.text = ThanaName
            } else {
                userProfileInformationFragment.mthanaChoiceLinearLayout.visibility = View.GONE
            }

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
            userProfileInformationFragment.registerAddressUpdateBtn.visibility = View.VISIBLE
        } else if (currentTabPosition == 2) {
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
                userProfileInformationFragment.deliveryPostalCodeTV.text =
                    userProfileInformationFragment.deliveryPostCode
            } else {
                userProfileInformationFragment.deliveryPostalCodeLayout.visibility =
                    View.GONE
            }
            userProfileInformationFragment.deliveryAddressTV.text = ""
            userProfileInformationFragment.deliveryAddressUpdateBtn.visibility = View.VISIBLE
        }
        val calling = userProfileCallback.profileFragment.selectedDistrictId
        Toast.makeText(
            userProfileCallback.profileFragment.requireContext(),
            "আপডেট বাটন ক্লিক করে আপডেট করুন", Toast.LENGTH_SHORT
        ).show()
    }

    private val couponShareKey = ""
    private val walletCashKey = ""
    private var listener: VisibilityListener? = null

}
