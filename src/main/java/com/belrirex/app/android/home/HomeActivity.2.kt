package com.belrirex.app.android.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.categorywise_product.fragments.WishlistFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.customer_chat.activity_class.HomeActivityChat
import com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity
import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.belrirex.app.android.my_ajker_deal.BelriRexPointConversionFragment
import com.belrirex.app.android.my_ajker_deal.MyCouponApplyFragment
import com.belrirex.app.android.my_ajker_deal.ReferralShareFragment
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import app.analytics.AnalyticsTracker
import app.analytics.PriceFormatter
import app.analytics.AppPrefs
import app.analytics.UserPrefs
import app.browser.openCustomTab
import app.booking.selectedservices.ServiceMarker
import app.checkout.web.HomeMainFragment
import app.customer.order.list.OrderStatusFragment
import app.database.helper.WishlistDbHelper
import app.location.ThanaSelection
import app.network.client.Storage
import app.order.tracking.OrderTrackingFragment
import app.remote.model.megamenu.payload.CategoryPayload
import app.remote.model.megamenu.payload.SubCategoryPayload
import app.remote.model.megamenu.payload.SubSubCategoryPayload
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import app.ui.opinion.CustomerOpinionFragment

class HomeActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    ConnectivityReceiver.ConnectivityListener,
    Mega_menu_main.MegaMenuListener,
    CartInteractionListener,
    CartRefreshListener,
    Mega_menu_main.SearchResultListener,
    ThanaSelection.ThanaSelectionListener,
    ResellingCheckOutFragment.CheckOutListener,
    FilterFragment.FilterListener,
    ServiceMarker
{
    internal var extras: Bundle? = null
    internal lateinit var drawer: DrawerLayout
    private lateinit var mSessionManager: AppPrefs
    internal lateinit var mStoreUserInformation: UserPrefs
    lateinit var cartManager: WishlistDbHelper
    var webView: BelriRexWebView? = null
    var lastAcceleration: Float = 0F
    var listener: VisibilityListener? = null
    lateinit var bottomBar2: LinearLayout

    private var appUpdateManager: AppUpdateManager? = null

    interface StateListener {
        fun onStateChanged(state: Boolean)
    }

    interface CategoryListener {
        fun onCategoryClicked(categoryId: Int, subCategoryId: Int, catName: String)

        fun onSubCategoryClicked(subCategoryPayload: SubCategoryPayload, position: Int)

        fun onCategoryPayloadClicked(categoryPayload: CategoryPayload)

        fun onSubSubCategoryClicked(subSubCategoryPayload: SubSubCategoryPayload, position: Int)
    }

    interface HomeMarker

    interface MenuMarker

    interface ItemClickListener {
        fun onItemClicked(id: Int, title: String, type: Int, subtitle: String, url: String)
    }

    interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.nav_home) {
            // Remove all fragment behind the HomeMain page
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Back to the first tab inside the HomeMain page
            val fragment = supportFragmentManager.findFragmentByTag("main_content_fragment")
            if (fragment != null && fragment is HomeMainFragment) {
                fragment.viewPager.currentItem = 0
            }
        } else if (id == R.id.loginFragment) {
            if (mSessionManager.isLoggedIn()) {
                AlertDialog.Builder(this).apply {
                    setMessage("আপনি যদি লগ আউট করেন, তাহলে " + PriceFormatter.format(Storage.getPointInfoToFirebaseDataModel().ofAppInstall) + " পয়েন্ট কাটা যাবে।  \n" + "আপনি কি সত্যিই লগ আউট করতে চান?")
                    setNegativeButton("না") { _, _ -> }
                    setPositiveButton("হ্যা",object:DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            // Logging out deducts the install bonus; a smaller positive balance is deducted instead
                            if(BelriRexPointConversionFragment.availablePoints > 0){
                                if(BelriRexPointConversionFragment.availablePoints >= Storage.getPointInfoToFirebaseDataModel().ofAppInstall){
                                    debitPointsAndLogout(
                                        Storage.getPointInfoToFirebaseDataModel().ofAppInstall,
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
                                    Storage.getPointInfoToFirebaseDataModel().ofAppInstall,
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
            val fragment1 = OrderTrackingFragment.newInstance(0, "0")
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.containerHome, fragment1, "Some Tag")
            // Adding fragment to the back-stack
            transaction.addToBackStack(null)
            // Commit the transaction
            transaction.commit()
            AnalyticsTracker.logEvent(applicationContext, "OrderTrack")

        } else if (id == R.id.menu_item_share) {
            val shareIntent = Intent(android.content.Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Here is ShopNest Android Apps Download Link")
            val shareMessage = "https://play.google.com/store/apps/details?id=com.belrirex.app.android"
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, "Share via"))

        } else if (id == R.id.menu_item_coupon_share) {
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
            val sellerAppPackageName = "com.belrirex.app.ajkerdealseller"
            val intent_seller: Intent?
            intent_seller = getApplicationContext().getPackageManager().getLaunchIntentForPackage(sellerAppPackageName)
            if(intent_seller != null){
                intent_seller!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getApplicationContext().startActivity(intent_seller)
            }
            else{
                val intent: Intent?
                intent = Intent(Intent.ACTION_VIEW)
                intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent!!.setData(Uri.parse("market://details?id=$sellerAppPackageName"))
                getApplicationContext().startActivity(intent)
            }
        }else if (id == R.id.orderListMenu) {
            if (mSessionManager!!.isLoggedIn()) {
                val ft1 = supportFragmentManager.beginTransaction()
                ft1.replace(R.id.containerHome, OrderStatusFragment())
                ft1.addToBackStack(null)
                ft1.commit()
            } else {
                startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
            }
        } else if (id == R.id.searchIconForToolbar) {
            showSearch(false)
            return true
        } else if (id == R.id.rateUsForAd) {
            try {
                startActivity(buildStoreIntent("market://details"))
            } catch (e: ActivityNotFoundException) {
                startActivity(buildStoreIntent("http://play.google.com/store/apps/details"))
            }
        } else if (id == R.id.favList) {
            if (mSessionManager!!.isLoggedIn()) {
                val wishlistFragment = WishlistFragment.newInstance((mSessionManager!!.userAndDistrictIds[AppPrefs.UserIdKey]!! as Int), true, true)
                val ft1 = supportFragmentManager.beginTransaction()
                ft1.replace(R.id.containerHome, wishlistFragment)
                ft1.addToBackStack(null)
                ft1.commit()
            } else {
                val wishlistFragment = WishlistFragment.newInstance((mSessionManager!!.userAndDistrictIds[AppPrefs.UserIdKey]!! as Int), false, true)
                val ft1 = supportFragmentManager.beginTransaction()
                ft1.replace(R.id.containerHome, wishlistFragment)
                ft1.addToBackStack(null)
                ft1.commit()
            }

        } else if (id == R.id.cartaddItem) {
            addToCart()
        } else if (id == android.R.id.home) {
            val currentFocusedView = currentFocus
            if (currentFocusedView != null) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
            }

        } else if (id == R.id.chat) {
            if (!mSessionManager!!.isLoggedIn()) {
                val i = Intent(this, SignInNewActivity::class.java)
                startActivityForResult(i, signInRequestCode)
            } else {
                val userPrefs = mStoreUserInformation!!.userDetails
                val type = "" + userPrefs["name"]
                val image = ""
                val email = userPrefs["email"]
                val userProfileId = AppPrefs(this).userID
                val phyId = userProfileId[AppPrefs.UserIdKey]!! as Int
                Storage.title = type
                Storage.description = image
                Storage.subtitle = email
                Storage.recordState = phyId
                startActivity(Intent(this, HomeActivityChat::class.java))
            }
        } else if (id == R.id.support_chat) {
            if (!mSessionManager!!.isLoggedIn()) {
                startActivityForResult(Intent(this, SignInNewActivity::class.java), signInRequestCode)
            } else if (MainApplication.firebaseDatabase != null) {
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
                Storage.filePath = headerImageUrl
            }
        } else if (id == R.id.jugajug_er_thikana) {
            try {
                openCustomTab(this, "https://m.shopnest.example/mcontactus.aspx") { url ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (id == R.id.customer_opinion)
        {
            val fragment_cp = CustomerOpinionFragment.newInstance("");
            val ft11 = supportFragmentManager.beginTransaction()
            ft11.replace(R.id.containerHome, fragment_cp)
            ft11.addToBackStack(null)
            ft11.commit()

        } else if (id == R.id.nav_privacy_policy) {
            try {
                openCustomTab(this, "https://m.shopnest.example/privacypolicy.aspx?id=1") { url ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        drawer!!.closeDrawer(GravityCompat.START)

        return true
    }

    companion object {
        var headerTitle: TextView? = null
    }
}
