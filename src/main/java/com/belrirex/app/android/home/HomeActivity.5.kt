package com.belrirex.app.android.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.belrirex.app.android.R
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.home.utilities.ConnectivityReceiver.ConnectivityListener
import com.belrirex.app.android.mega_menu.Mega_menu_main.MegaMenuListener
import com.belrirex.app.android.mega_menu.Mega_menu_main.SearchResultListener
import com.belrirex.app.android.spin.fragment.NewSpinFragment
import com.google.android.material.navigation.NavigationView
import app.analytics.AppPrefs
import app.analytics.UserPrefs
import app.booking.selectedservices.ServiceMarker
import app.checkout.confirm.DistrictSelectionFragment
import app.checkout.web.CustomWebViewFragment
import app.checkout.web.HomeMainFragment
import app.classified.ProductUploadSuccessFragment
import app.data.RetrofitSingleton
import app.database.WishlistDbHelper
import app.dealdetails.DealDetailsFragment
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import app.remote.model.category.payload.BrandItem
import app.remote.model.category.payload.ProductItem
import app.remote.model.category.payload.SubSubCategoryItem

class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    ConnectivityListener, MegaMenuListener, CartInteractionListener, CartRefreshListener,
    SearchResultListener, DistrictSelectionFragment.ThanaSelectionListener,
    ResellingCheckOutFragment.CheckOutListener, FilterFragment.FilterListener,
    ServiceMarker {

    companion object {
        @JvmStatic var networkAvailable = true
        @JvmStatic var headerTitle: TextView? = null
    }

    val signInRequestCode = 0
    var exitPending = false
    val logTag = HomeActivity::class.java.simpleName

    var userPrefs: UserPrefs? = null
    var appPrefs: AppPrefs? = null
    var currentPosition = 0
    var wishlistDbHelper: WishlistDbHelper? = null
    var savedState: Bundle? = null
    var addressSelectionListener: AddressSelectionListener? = null
    var sensorManager: SensorManager? = null
    var acceleration = 0f
    var toggleListener: ToggleListener? = null
    var navigationIndex = 0
    var updateManager: f.j.a.f.a.a.b? = null
    lateinit var drawer: DrawerLayout
    var imageView: ImageView? = null
    var linearLayout: LinearLayout? = null


    interface VisibilityListener { fun onVisibilityChanged(visible: Boolean) }

    interface AddressSelectionListener {
        fun onActionSelected(districtId: Int, thanaName: String, thanaId: Int,
                             postCode: String, areaName: String)
    }

    interface CategorySelectionListener {
        fun onCategorySelected(catId: Int, subCatId: Int, catName: String)
        fun onProductSelected(item: ProductItem, flag: Int)
        fun onSubSubCategorySelected(item: SubSubCategoryItem, flag: Int)
        fun onBannerClicked(item: BrandItem)
    }

    interface ActionMarker
    interface SelectionMarker

    interface ToggleListener { fun onToggle(enabled: Boolean) }

    fun buildStoreIntent(packageSuffix: String): Intent {
        val link = String.format("%s?id=%s", packageSuffix, packageName)
        return Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        or Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.extras?.let { RetrofitSingleton.bundleToString(it) }

        if (requestCode == signInRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this, data!!.getStringExtra("login"), Toast.LENGTH_SHORT).show()
                refreshHomePager()
            }
            return
        }

        if (requestCode == 8920 && resultCode == Activity.RESULT_OK
            && (data?.getBooleanExtra("categoryFlag", false) == true)) {

            val catId     = data?.getIntExtra("catId",      0) ?: 0
            val subCatId  = data?.getIntExtra("subCatId",   0) ?: 0
            val subSubCat = data?.getIntExtra("subSubCatId",0) ?: 0

            val catName    = data?.getStringExtra("categoryName")    ?: ""
            val subCatName = data?.getStringExtra("subCategoryName") ?: ""
            val subSubName = data?.getStringExtra("subSubCategoryName") ?: ""

            // Build breadcrumb: Category > SubCategory > SubSubCategory
            val breadcrumb = buildString {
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

            val tag = NewCategoryWiseFragment.className
            supportFragmentManager.beginTransaction().apply {
                add(R.id.containerHome, newFragment, tag)
                addToBackStack(tag)
                commit()
            }
        }
    }

    override fun onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.RIGHT) || drawer.isDrawerOpen(Gravity.LEFT)) {
            prepareDrawerClose()
            try { drawer.closeDrawer(Gravity.LEFT) } catch (e: Exception) { e.printStackTrace() }
            return
        }

        if (supportFragmentManager.backStackEntryCount > 0) {
            val topFragment = supportFragmentManager.findFragmentById(R.id.containerHome)
            when (topFragment) {
                null -> {}
                is DealDetailsFragment -> {
                    if (topFragment.isStackActive) {
                        if (topFragment.detailStack.isEmpty()) {
                            topFragment.isStackActive = false
                        } else {
                            val last = topFragment.detailStack.size - 2
                            topFragment.showDetail(topFragment.detailStack[last])
                            topFragment.detailStack.removeAt(last)
                            topFragment.isStackActive = topFragment.detailStack.size > 1
                        }
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                }
                is CustomWebViewFragment -> {
                    if (topFragment.webView.canGoBack()) topFragment.webView.goBack()
                    else refreshHomeFragment()
                }
                is ProductUploadSuccessFragment -> {
                    // Pop entries until the user panel entry is reached
                    for (i in 0 until supportFragmentManager.backStackEntryCount) {
                        val name = supportFragmentManager.getBackStackEntryAt(i).name
                        if (name == "userpanel") break
                        supportFragmentManager.popBackStackImmediate()
                    }
                }
                is NewSpinFragment -> {
                    supportFragmentManager.popBackStack()
                }
                else -> refreshHomeFragment()
            }
            currentFocus?.let { view ->
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            return
        }

        Log.w(logTag, "onBackPressed: 3")
        val rootFragment = supportFragmentManager.findFragmentById(R.id.containerHome)
        val homeFragment = supportFragmentManager.findFragmentByTag(HomeMainFragment.className)
        val currentTabPosition = if (homeFragment is HomeMainFragment) homeFragment.viewPager.currentItem else -1

        when {
            currentTabPosition != 0 && networkAvailable -> {
                selectTab(0)
                Log.w(logTag, "onBackPressed: 5")
            }
            rootFragment is HomeMainFragment -> {
                // Exit only on a second back press within two seconds
                if (exitPending) {
                    super.onBackPressed()
                } else {
                    exitPending = true
                    Toast.makeText(this, "Press again to Exit", Toast.LENGTH_SHORT).show()
                    Handler().postDelayed({ exitPending = false }, 2000)
                }
            }
            else -> {
                Log.w(logTag, "onBackPressed: 4")
                super.onBackPressed()
            }
        }
    }

    fun refreshHomePager() {
        (supportFragmentManager.findFragmentByTag(HomeMainFragment.className) as? HomeMainFragment)
            ?.let { homeFragment ->
                homeFragment.pagerAdapter.notifyDataSetChanged()
            }
    }
}
