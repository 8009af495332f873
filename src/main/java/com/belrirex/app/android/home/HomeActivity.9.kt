package com.belrirex.app.android.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.hardware.SensorEventListener
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.belrirex.app.android.R
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import app.analytics.PriceFormatter
import app.analytics.AppPrefs
import app.analytics.UserPrefs
import app.booking.selectedservices.ServiceMarker
import app.checkout.confirm.DistrictSelectionFragment
import app.dealdetails.DealDetailsFragment
import app.earnmoney.EarnMoneyHomeListener
import app.remote.model.catalog.BrandItem
import app.remote.model.catalog.CategoryItem2
import app.remote.model.catalog.SubSubCategoryItem
import app.remote.model.reselling.ResellCatalogDetailsData
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import app.shopcart.ShopCartFragment
import u.b.c.i

class HomeActivity : i(),
    NavigationView.a, ConnectivityReceiver.ConnectivityListener, Mega_menu_main.MegaMenuListener,
    CartInteractionListener, CartRefreshListener, Mega_menu_main.SearchResultListener,
    DistrictSelectionFragment.ThanaSelectionListener, ResellingCheckOutFragment.CheckOutListener,
    FilterFragment.FilterListener, ServiceMarker {


    companion object {
        var cartCount: Int = 0
        var headerTitle: TextView? = null
        var networkAvailable: Boolean = true
        var hasPendingRefresh: Boolean = false
        var isHomeVisible: Boolean = false
    }

    var cartItemCount: Int = 0
    lateinit var userVerifyIcon: ImageView
    lateinit var imageView: ImageView
    lateinit var drawer: DrawerLayout
    lateinit var mSessionManager: AppPrefs
    lateinit var mStoreUserInformation: UserPrefs
    var catalogListener: ActionMarker? = null
    var cartBadge: TextView? = null
    var navTitleText: TextView? = null
    var snackbar: Snackbar? = null
    var connectionState: Int = 0
    lateinit var sensorListener: SensorEventListener

    override fun onStop() {


        try {
            MainApplication.getInstance()!!.setConnectivityListener(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onStop()


    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        showConnectionSnackbar(isConnected)
    }

    fun refreshHomeFragment() {
        supportFragmentManager.e0()

        val currentFragment = supportFragmentManager.H(R.id.containerHome)
        if (currentFragment == null || !isHomeVisible) return

        when (currentFragment) {
            is ShopCartFragment -> {
                if (currentFragment.isReturningFromCheckout.also {
                        currentFragment.isReturningFromCheckout = false
                    }) {
                    currentFragment.loadCartItems()
                }
            }

            is DealDetailsFragment -> {
                if (currentFragment.needsRefresh.also {
                        if (it) currentFragment.reloadDeal()
                    }) {
                }
            }


        }

    }


    var menuForNAv: Menu? = null


    fun updateUserInfo() {

        val userInfo: HashMap<String?, String> = mStoreUserInformation.getUserDetails()
        val fullName = userInfo["name"] ?: ""

        headerTitle!!.text = fullName
        userVerifyIcon.visibility = View.VISIBLE

        val userVerificationSp = getSharedPreferences("UserVrification", 0)
        val status = userVerificationSp.getInt("userVerify", 0)

        if (status == 1) {
            userVerifyIcon.setBackgroundResource(R.drawable.verified)
        } else {
            userVerifyIcon.setBackgroundResource(R.drawable.not_verified)
        }
    }


    fun showLoggedOutState() {
        headerTitle!!.text = "লগইন করুন / রেজিস্ট্রেশন করুন"
        userVerifyIcon.visibility = View.GONE
    }

    override fun refreshFragmentFlags(requestCode: Int) {
        val cartFragment = supportFragmentManager.I(ShopCartFragment.TAG)
        if (cartFragment is ShopCartFragment) {

            cartFragment.isReturningFromCheckout = true
        }

        val dealFragment = supportFragmentManager.I(DealDetailsFragment.dealTag.fragmentTag())

        if (dealFragment is DealDetailsFragment) {
            dealFragment.needsRefresh = true
        }
    }

    fun refreshUserUi() {

        if (!mSessionManager.isLoggedIn()) {
            userVerifyIcon.visibility = View.GONE
            val loginLogoutItem = menuForNAv!!.findItem(R.id.loginFragment)
            loginLogoutItem.setTitle("লগইন ")
            headerTitle!!.text = "লগইন করুন / রেজিস্ট্রেশন করুন"
            showLoggedOutState()

            try {
                f.e.a.c.f(applicationContext)
                    .t(R.drawable.profile_image)
                    .c0(0.1f).b(
                        f.e.a.p.g().h(f.e.a.l.u.k.b).C(true).d()

                    ).S(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val userInfo: HashMap<String?, String> = mStoreUserInformation.getUserDetails()
            val fullName = userInfo["name"] ?: ""
            menuForNAv!!.findItem(R.id.loginFragment).setTitle(R.string.logout)
            headerTitle!!.text = fullName
            userVerifyIcon.visibility = View.VISIBLE

            val userVerificationSp = getSharedPreferences("UserVrification", 0)
            val status = userVerificationSp.getInt("userVerify", 0)
            if (status == 1) {
                userVerifyIcon.setBackgroundResource(R.drawable.verified)
            } else {
                userVerifyIcon.setBackgroundResource(R.drawable.not_verified)
            }
            updateUserInfo()
        }
    }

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
            snackbar?.b(3)
        } else {
            if (snackbar == null) {
                snackbar = Snackbar.j(drawer, message, Snackbar.LENGTH_INDEFINITE)

                val view = snackbar!!.c
                (view?.findViewById<View>(R.id.snackbar_text) as TextView).setTextColor(Color.WHITE)
                snackbar?.m()
            } else {

                snackbar?.m()
            }
        }
    }


    fun updateWishlistCount(count: Int) {

        cartItemCount = cartItemCount + count
        if (cartItemCount > 0) {
            navTitleText?.visibility = View.VISIBLE
            navTitleText?.text = PriceFormatter.format(cartItemCount.toString())

        } else {
            navTitleText?.visibility = View.GONE

        }


        invalidateOptionsMenu()
    }

    interface SessionStateListener {
        fun onSessionChanged(loggedIn: Boolean)
    }

    interface CategorySelectionListener {
        fun onSubSubCategorySelected(subSubCategory: SubSubCategoryItem, id: Int)
        fun onCategorySelected(categoryId: Int, merchantId: Int, merchantName: String)
        fun onBannerClicked(banner: BrandItem)
        fun onProductSelected(categoryItem2: CategoryItem2, id: Int)
    }


    @SuppressLint("SetTextI18n")
    override fun onSearchResult(
        searchData: String, totalCount: Int, resell_catalogDetails_dataModelList: ArrayList<ResellCatalogDetailsData>
    ) {
        val fragment = (catalogListener!! as EarnMoneyHomeListener).fragment

        fragment.button_for_cats.text = searchData
        fragment.currentPage = "0"

        fragment.displayedCatalogs.clear()
        fragment.displayedCatalogs.addAll(resell_catalogDetails_dataModelList)

        fragment.allCatalogs.clear()
        fragment.allCatalogs.addAll(fragment.displayedCatalogs)

        fragment.hasMoreAll = fragment.allCatalogs.size >= 19

        fragment.totalCount = 20
        fragment.loadedItemCount = fragment.displayedCatalogs.size
        // tell the list adapter that its data changed
        fragment.adapter.a_4.b()
        Log.e("catalogDetailModel", "" + fragment.loadedItemCount)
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

    override fun updateCartCount(amount: Int) {
        cartCount = cartCount + amount

        if (cartCount > 0) {
            cartBadge?.visibility = View.VISIBLE
            cartBadge?.text = PriceFormatter.format(cartCount.toString())

        } else {
            cartBadge?.visibility = View.GONE
        }

        invalidateOptionsMenu()
    }

    interface ActionMarker

    interface ActionMarker2

    interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    interface AddressSelectionListener {
        fun onActionSelected(
            brandId: Int, brandName: String, merchantId: Int, details: String, address: String
        )
    }
}
