package com.belrirex.app.android.home

import android.content.BroadcastReceiver
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrirex.app.android.R
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.categorywise_product.fragments.EventFragment
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.events.CategoryWiseEventPercentage
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment
import com.belrirex.app.android.group_buy.GroupBuyCreatedGroupListFragment
import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage
import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment
import com.belrirex.app.android.my_ajker_deal.BelriRexPointFragment
import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment
import com.belrirex.app.android.my_ajker_deal.ReferralShareFragment
import com.belrirex.app.android.question_answer.fragments.QuestionAnswerFragment
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.belrirex.app.android.ui.video_shopping.VideoShoppingActivity
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.android.material.navigation.NavigationView
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.booking.selectedservices.ServiceMarker
import app.checkout.web.LoggingCallback
import app.checkout.web.ProductDealCallback
import f.a.a.a.catalog.details.CatalogDetailsFragment
import app.earnmoney.EarnMoneyParentFragment
import app.checkout.confirm.DistrictSelectionFragment
import app.data.RetrofitSingleton
import app.network.api.DealDetailsApi
import app.network.api.NotificationApi
import app.remote.model.ADCashTransactionDetailsRequestBody
import app.remote.model.TransactionRequest
import app.data.model.category.items.BrandItem
import app.data.model.category.items.CategoryItem2
import app.data.model.category.items.SubSubCategoryItem
import app.database.local.WishlistDbHelper
import app.orders.CustomerOrderListbyStatusFragment
import app.ordertrack.OrderTrackNewFragment
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import app.belrirex.ui.listeners.DiscountVoucherFragment

class HomeActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    ConnectivityReceiver.ConnectivityListener,
    Mega_menu_main.MegaMenuListener, CartInteractionListener,
    CartRefreshListener,
    Mega_menu_main.SearchResultListener,
    DistrictSelectionFragment.ThanaSelectionListener,
    ResellingCheckOutFragment.CheckOutListener,
    FilterFragment.FilterListener, ServiceMarker {
    val signInRequestCode = 0
    var userId: Int = 0
    lateinit var sessionManager: AppPrefs
    var cartManager: WishlistDbHelper? = null
    val couponShareKey: String = ""
    var sensorManager: SensorManager? = null
    val connectivityReceiver: BroadcastReceiver = ConnectivityReceiver()
    fun handlePendingIntents() {
        try {
            val pointPending = intent.getIntExtra("pointPendingIntent", -1)
            if (pointPending == 9999) {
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
                transaction.c(
                    R.id.containerHome,
                    BelriRexPointFragment.newInstance(transactionRequest)
                )
                transaction.addToBackStack("BelriRexPointFragment")
                transaction.g()
                intent.removeExtra("pointPendingIntent")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val num = 9865
            if (intent.getIntExtra("cashPending", 0) == num) {
                if (sessionManager.isLoggedIn) {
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
                    transaction.c(
                        R.id.containerHome,
                        AmarAjkerCashFragment.newInstance(cashRequestBody)
                    )
                    transaction.addToBackStack(null)
                    transaction.g()
                    AnalyticsTracker.trackScreen(this, "CashStatement")
                } else {
                    val i = Intent(this, SignInNewActivity::class.java)
                    startActivityForResult(i, signInRequestCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val bundle = intent.getBundleExtra("fcmBundle")
        if (intent.getIntExtra("isFcmNotification", -1) != -1 && bundle != null) {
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

            val videoCatalogId = bundle.getString("videoCatalogId")?.toIntOrNull() ?: 0
            val videoChannelId = bundle.getString("videoChannelId")?.toIntOrNull() ?: 0
            val liveId = bundle.getString("liveId")?.toIntOrNull() ?: 0
            val liveType = bundle.getString("liveType")?.toIntOrNull() ?: 0

            var notitype = -1
            try {
                notitype = notificationType.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            var fragment: Fragment? = null
            var tag: String = ""
            AnalyticsTracker.trackNotificationOpen(this,title,notificationId)
            AnalyticsTracker.trackOpenSource(this,"Push")
            if (!TextUtils.isEmpty(notificationId)) {
                try {
                    val notificationAssignedId = notificationId.toInt()
                    val retrofitSingleton =
                        RetrofitSingleton.getRetrofit(this, "awsBase")
                    val notificationApi = retrofitSingleton.b(
                        NotificationApi::class.java
                    )
                    val call = notificationApi.markNotificationSeen(notificationAssignedId)
                    call.K0(LoggingCallback())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            Log.d("mNoti", "$notitype $notificationType")
            // Each notification type opens its own screen or action
            when (notitype) {
                1 -> {
                }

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

                    (fragment as CategoryWiseEventPercentage).g1(bundle)
                }

                5 -> try {
                    val productId = dealId.toInt()
                    if (productId > 0) {
                        val apiEndpoint = RetrofitSingleton.getRetrofit(
                            this,
                            "apiBase"
                        )
                        val api = apiEndpoint.b(DealDetailsApi::class.java)
                        val call = api.getDealInformation(productId)
                        call.K0(ProductDealCallback(this))
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                6 -> if (Integer.parseInt(merchantId) > 0) {
                    tag = "MerchantViewFragment"
                    fragment = MerchantViewFragment()
                    val bundle = Bundle()
                    bundle.putString("merchentId", merchantId)
                    bundle.putBoolean("isHome",true)
                    fragment.g1(bundle)
                }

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

                10 -> if (!TextUtils.isEmpty(code)) {
                    tag = "OrderTrackFragment"
                    fragment = OrderTrackNewFragment.newInstance(code.toIntOrNull() ?: 0, "0")
                }

                11 -> if (sessionManager.isLoggedIn) {
                    tag = "CustomerOrderListbyStatusFragment"
                    fragment = CustomerOrderListbyStatusFragment()
                } else {
                    val i = Intent(this, SignInNewActivity::class.java)
                    startActivityForResult(i, signInRequestCode)
                }

                12 -> if (sessionManager.isLoggedIn) {
                    tag = "ReferralShareFragment"
                    fragment = ReferralShareFragment()
                } else {
                    val i = Intent(this, SignInNewActivity::class.java)
                    startActivityForResult(i, signInRequestCode)
                }

                13 -> if (sessionManager.isLoggedIn) {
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
                    AnalyticsTracker.trackScreen(this, "CashStatement")
                } else {
                    val i = Intent(this, SignInNewActivity::class.java)
                    startActivityForResult(i, signInRequestCode)
                }

                14 -> refreshFragmentFlags(1)
                15 -> {
                    var bookingId = 0
                    try {
                        bookingId = code.toInt()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }

                    if (!podNumber.equals("0", ignoreCase = true)) {
                        tag = OrderTrackNewFragment.tag
                        fragment = OrderTrackNewFragment.newInstance(-1, podNumber)
                    } else {
                        tag = OrderTrackNewFragment.tag
                        fragment = OrderTrackNewFragment.newInstance(bookingId, "0")
                    }
                }

                16 -> {
                    tag = GroupBuyCreatedGroupListFragment.getFragmentTag()
                    fragment = GroupBuyCreatedGroupListFragment.newInstance(true, 2)
                }

                17 -> {
                    tag = GroupBuyCreatedGroupListFragment.getFragmentTag()
                    fragment = GroupBuyCreatedGroupListFragment.newInstanceWithGroup(true, 2, true, groupId.toInt())
                }

                18 -> {
                    tag = GroupBuyCreatedGroupListFragment.getFragmentTag()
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
                    BelriRexWebView(this).showLocationPage(redirectionLink, topicName)
                }

                23 -> try {
                    val catalogIdInt = catalogId.toInt()
                    tag = CatalogDetailsFragment::class.java.name
                    fragment = CatalogDetailsFragment()
                    fragment.catalogId = catalogIdInt
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                24 -> {
                    tag = DiscountVoucherFragment.FRAGMENT_TAG
                    fragment = DiscountVoucherFragment()
                }

                25 -> try {
                    val dealIdInt = dealId.toInt()
                    if (dealIdInt > 0) {
                        tag = QuestionAnswerFragment.getFragmentTag()
                        fragment = QuestionAnswerFragment.newInstance(dealIdInt)
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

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
                        startActivityForResult(channelIntent, 8920)
                    }
                }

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

                29,
                30 -> {
                    k0(liveId, liveType)
                }
            }
            if (fragment != null) {
                val fm = supportFragmentManager
                val transaction = fm.beginTransaction()
                transaction.j(
                    R.id.containerHome,
                    fragment,
                    tag,
                    1
                )
                transaction.addToBackStack(tag)
                transaction.q()
            }
            intent.removeExtra("fcmBundle")
        }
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
    interface SessionStateListener {
        fun onSessionChanged(isLoggedIn: Boolean)
    }
    interface CategorySelectionListener {
        fun onCategorySelected(categoryId: Int, subCategoryId: Int, displayName: String?)
        fun onProductSelected(item: CategoryItem2?, position: Int)
        fun onBannerClicked(item: BrandItem)
        fun onSubSubCategorySelected(item: SubSubCategoryItem, position: Int)
    }
    interface AddressSelectionListener {
        fun onActionSelected(
            categoryId: Int,
            categoryName: String,
            subCategoryId: Int,
            subCategoryName: String,
            parentFragmentTag: String
        )
    }
    interface VisibilityListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }
}
