package com.belrirex.app.android.home

import android.hardware.SensorEventListener
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.analytics.UserPrefs
import app.booking.selectedservices.ServiceMarker
import app.checkout.confirm.DistrictSelectionFragment
import app.database.WishlistDbHelper
import app.remote.model.BrandItem
import app.remote.model.CategoryItem2
import app.remote.model.SubSubCategoryItem
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import com.belrirex.app.android.R
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.categorywise_product.fragments.WishlistFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import f0.c0_2

class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    ConnectivityReceiver.ConnectivityListener, Mega_menu_main.MegaMenuListener, CartRefreshListener,
    FilterFragment.FilterListener, ServiceMarker,
    CartInteractionListener, Mega_menu_main.SearchResultListener, ResellingCheckOutFragment.CheckOutListener, DistrictSelectionFragment.ThanaSelectionListener {

    private var cartManager: WishlistDbHelper? = null
    private var retrofit: c0_2? = null

    private var savedState: Bundle? = null

    private lateinit var imageView: ImageView
    private var navTitleText: TextView? = null
    private var cartBadge: TextView? = null
    private lateinit var mCartImage: ImageView
    private lateinit var userVerifyIcon: ImageView

    private lateinit var mSessionManager: AppPrefs
    private lateinit var mStoreUserInformation: UserPrefs

    private var mVisibilityListener: SessionStateListener? = null

    private var optionsMenu: Menu? = null

    private var cartItemCount = 0

    private val sensorListener: SensorEventListener

    companion object {
        var cartCount = 0
        var headerTitle: TextView? = null
    }

    public interface SessionStateListener {
        fun onSessionChanged(isLoggedIn: Boolean)
    }

    interface ActionMarker
    interface ActionMarker2

    interface CategorySelectionListener {
        fun onCategorySelected(categoryId: Int, subCategoryId: Int, catName: String)

        fun onSubSubCategorySelected(item: SubSubCategoryItem, position: Int)

        fun onBrandSelected(brand: BrandItem)

        fun onCategoryItemSelected(item: CategoryItem2, position: Int)
    }

    interface AddressSelectionListener {
        fun onAddressSelected(thanaId: Int, thanaName: String, postCodeId: Int, postCode: String, ariaName: String)
    }

    interface StateChangeListener {
        fun onStateChanged(state: Boolean)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home, menu)
        optionsMenu = menu
        val itemWishlist: MenuItem = menu.findItem(R.id.wishlistSeletedItem)
        itemWishlist.setActionView(R.layout.layout_for_fav_with_badge)
        val relativeLayoutWishlist = itemWishlist.actionView as RelativeLayout
        navTitleText = relativeLayoutWishlist.findViewById<TextView>(R.id.actionbar_notifcation_textview)
        val imgWishlist = relativeLayoutWishlist.findViewById<View>(R.id.favImageIconWithBadge) as ImageView
        if (cartItemCount > 0) {
            navTitleText?.visibility = View.VISIBLE
            navTitleText?.text = PriceFormatter.format(cartItemCount.toString())
        } else {
            navTitleText?.visibility = View.GONE
        }
        imgWishlist.setOnClickListener {
            if (mSessionManager.isLoggedIn()) {
                val haveLogIn = true
                WishlistFragment.newInstance(
                    mSessionManager.getUserAndDistrictIds()["userIdKey"]!!, haveLogIn, haveLogIn
                ).also {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.c(R.id.containerHome, it)
                    transaction.f(null)
                    transaction.g()
                }
            } else {
                val haveLogIn = true
                WishlistFragment.newInstance(
                    mSessionManager.getUserAndDistrictIds()["userIdKey"]!!, false, haveLogIn
                ).also {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.c(R.id.containerHome, it)
                    transaction.f(null)
                    transaction.g()
                }
            }
            AnalyticsTracker.logEvent(applicationContext, "wishlist")

        }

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
        mCartImage.setOnClickListener { v: View? -> openCart() }

        val searchItem = menu.findItem(R.id.searchIconForToolbar)
        searchItem.isVisible = false
        if (!mSessionManager.isLoggedIn()) {
            menu.findItem(R.id.myajkerdeal).setVisible(false)
            menu.findItem(R.id.orderListMenu).setVisible(false)
            menu.findItem(R.id.trackOrder).setVisible(false)
            userVerifyIcon.setVisibility(View.GONE)
            headerTitle!!.text = "লগইন করুন / রেজিস্ট্রেশন করুন"

            showLoggedOutState()
            try {
                Glide.with(applicationContext)
                    .load(R.drawable.profile_image)
                    .c0(0.1f)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.b)
                            .C(true)
                            .d()
                    )
                    .into(imageView!!) // Load the image into the ImageView

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {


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

                updateUserInfo()
            }
        }
        return true
    }
}
