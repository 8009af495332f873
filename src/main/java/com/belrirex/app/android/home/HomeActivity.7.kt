package com.belrirex.app.android.home

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.belrirex.app.android.R
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.categorywise_product.fragments.FilterFragment
import com.belrirex.app.android.checkOutProcess.ResellingCheckOutFragment
import com.belrirex.app.android.coupon_management.BT_GO_CartFrgment
import com.belrirex.app.android.coupon_management.BogoCartFrgment
import com.belrirex.app.android.feed_management.FeedFragment
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment
import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage
import com.belrirex.app.android.home.utilities.ConnectivityReceiver
import com.belrirex.app.android.mega_menu.Mega_menu_main
import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment
import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment
import com.belrirex.app.android.my_ajker_deal.MyCouponApplyFragment
import com.belrirex.app.android.my_ajker_deal.ReferralShareFragment
import com.belrirex.app.android.product_comment.ProductCommentFragment
import com.belrirex.app.android.question_answer.fragments.AnswerFragment
import com.belrirex.app.android.question_answer.fragments.QuestionAnswerFragment
import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment
import com.belrirex.app.android.spin.fragment.NewSpinFragment
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import com.belrirex.app.android.ui.video_shopping.VideoShoppingActivity
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.booking.selectedservices.ServiceMarker
import app.brand.product.BrandWiseProductFragment
import app.category.model.BrandItem
import app.category.model.CategoryItem2
import app.category.model.SubSubCategoryItem
import app.checkout.confirm.DistrictSelectionFragment
import app.classified.ClassifiedParentFragment
import app.classified.DealDetailsClassifiedFragment
import app.customer.order.list.OrderStatusFragment
import app.database.wishlist.WishlistDbHelper
import app.dealdetails.DealDetailsFragment
import app.network.api.DateTimeApi
import app.network.api.DealDetailsApi
import app.product.model.Product
import app.product.model.ProductsThumbnail
import app.remote.model.ADCashTransactionDetailsRequestBody
import app.shopcart.CartInteractionListener
import app.shopcart.CartRefreshListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

class HomeActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    CartInteractionListener,
    CartRefreshListener,
    Mega_menu_main.SearchResultListener,
    DistrictSelectionFragment.ThanaSelectionListener,
    ResellingCheckOutFragment.CheckOutListener,
    FilterFragment.FilterListener,
    ConnectivityReceiver.ConnectivityListener,
    Mega_menu_main.MegaMenuListener,
    ServiceMarker {

    companion object {
        @JvmField
        var activeIndex: Int = 0
    }

    var snackbar: Snackbar? = null
    lateinit var mSessionManager: AppPrefs
    lateinit var cartManager: WishlistDbHelper

    var routingBundle: Bundle? = null
    lateinit var mRetrofit: Retrofit


    var webView: BelriRexWebView? = null

    var sensorManager: SensorManager? = null
    var lastAcceleration: Float = 0f
    var listener: VisibilityListener? = null
    var userId = 0

    // Extra keys checked while the user is logged in
    val couponShareKey: String
    val amarAjkerCashKey: String

    lateinit var appUpdateManager: AppUpdateManager

    var imageView: ImageView? = null

    var bottomBar2: LinearLayout? = null

    val connectivityReceiver: BroadcastReceiver

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent == null) {
            Timber.d("onNewIntentDebug intent null")
            return
        }

        val serviceToTrack = intent.getIntExtra("serviceToTrack", 2)
        if (serviceToTrack == 55555) {
            // BOGO values are read from the activity's own intent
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


            val bogoCartFragment: Fragment = BogoCartFrgment()
            bogoCartFragment.arguments = routingBundle

            val bogoTransaction = supportFragmentManager.beginTransaction()
            bogoTransaction.replace(R.id.containerHome, bogoCartFragment)
            bogoTransaction.addToBackStack(null)
            bogoTransaction.commit()
        } else if (serviceToTrack == 55577) {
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

        if (intent.hasExtra("StoreLog")) {
            if (intent.getStringExtra("StoreLog") == "True") {
                val timeInterface = mRetrofit.create(DateTimeApi::class.java)
                val getDateTimeCall = timeInterface.getServerDateTime()
                getDateTimeCall.enqueue(DateTimeCallback())
                intent.putExtra("StoreLog", "False")
            }
        }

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

        if (intent.getIntExtra("dealId", 0) != 0) {
            val loading_message = this.getString(R.string.loading_checkorder_process)
            val pDia: ProgressDialog = ProgressDialog(this)
            pDia.setMessage(loading_message)
            pDia.show()

            mRetrofit.create(DealDetailsApi::class.java)
                .getDealInformation(intent.getIntExtra("dealId", 0))
                .enqueue(object : Callback<ProductsThumbnail<Product>> {
                    override fun onResponse(
                        call: Call<ProductsThumbnail<Product>>,
                        response: Response<ProductsThumbnail<Product>>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                if (response.body()!!.messageCode == 200) {
                                    pDia.dismiss()

                                    if (intent.getIntExtra("lorreTec", 0) != 0) {

                                        val newTag = DealDetailsFragment.getFragmentName()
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
                                        val newTag = DealDetailsFragment.getFragmentName()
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
                                        val newTag = DealDetailsFragment.getFragmentName()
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
            val newCategoryWiseFragment = NewCategoryWiseFragment.newInstanceWithSubCategory(
                isHome = true,
                categoryId = 0,
                subCategoryId = 0,
                subSubCategoryId = 0,
                categoryName = "Products",
                showDialog = true,
                myStr = intent.getStringExtra("cat_routing"),
                brandId = 0,
                isSubCategory = false,
                merchantId = 0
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
            val fragment: Fragment = when (intent.getIntExtra("trackRouting", 0)) {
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

            val brandIdStr = intent.getStringExtra("brand_routing")
            val brandId = brandIdStr?.toIntOrNull() ?: 0
            val sourceTitle = intent.getStringExtra("brand_routing1") ?: ""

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

            val merchentId = intent.getStringExtra("merchant_routingId")
            intent.getStringExtra("merchant_routingName")
            intent.getStringExtra("merchant_routingId")
            intent.getStringExtra("merchant_routingName")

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
        if (deepLinkFeedBlogId > 0) {
            selectTab(2)
            val feedFragment = findTabFragment(2)
            if (feedFragment is FeedFragment) {
                feedFragment.feedFilter = deepLinkFeedBlogId
            }
        }

        // videoCatalogId: open the video shopping screen
        val deepLinkVideoCatalogId = intent.getIntExtra("videoCatalogId", 0)
        if (deepLinkVideoCatalogId > 0) {
            val videoIntent = Intent(this, VideoShoppingActivity::class.java)
            videoIntent.putExtra("videoCatalogId", deepLinkVideoCatalogId)
            startActivity(videoIntent)
        }

        // videoChannelId: open the channel host screen
        val deepLinkVideoChannelId = intent.getIntExtra("videoChannelId", 0)
        if (deepLinkVideoChannelId > 0) {
            val videoIntent = Intent(this, ChannelHostActivity::class.java)
            videoIntent.putExtra("channelId", deepLinkVideoChannelId)
            startActivityForResult(videoIntent, 8920)
        }

        // liveId: open the live stream
        val deepLinkLiveId = intent.getIntExtra("liveId", 0)
        if (deepLinkLiveId > 0) {
            openLiveStream(deepLinkLiveId, 0)
        }

        // classifiedDealId: open the classified deal details
        val classifiedDealId = intent.getIntExtra("classifiedDealId", 0)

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

        val viewfromMain = intent.extras
        var allowCouponSharingIntent = true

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
                allowCouponSharingIntent = false

            }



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
            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    "isMerchant",
                    false
                )
            ) {
                val onBundle = Bundle()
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
                intent.data = null
                allowCouponSharingIntent = false
            }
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

            if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                    amarAjkerCashKey,
                    false
                )
            ) {
                intent.removeExtra(amarAjkerCashKey)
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
        if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean("VoiceSearchEvents", false)) {
            Timber.d("onNewIntentDebug VoiceSearchEvents found")
            intent.removeExtra("VoiceSearchEvents")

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
        if (viewfromMain != null && allowCouponSharingIntent && viewfromMain.getBoolean(
                "ElasticSearchActivity11",
                false
            )
        ) {
            intent.removeExtra("ElasticSearchActivity11")
            val secondBundle = Bundle()
            val fragment5: Fragment = MerchantViewFragment()
            secondBundle.putString("merchentId", viewfromMain.getString("merchentId"))
            secondBundle.putString("merchantName", viewfromMain.getString("merchantName"))
            secondBundle.putBoolean("isHome", true)
            fragment5.arguments = secondBundle
            val tx = supportFragmentManager.beginTransaction()
            tx.replace(R.id.containerHome, fragment5)
            tx.addToBackStack(null)
            tx.commit()
            intent.data = null
        }

        // userPanel: switch to tab 3
        if (viewfromMain != null && viewfromMain.getBoolean("userPanel", false)) {
            selectTab(3)
        }

        handlePendingIntents()
    }

    // ==================== INNER INTERFACES ====================

    interface SessionStateListener {
        fun onSessionChanged(isLoggedIn: Boolean)
    }

    interface CategorySelectionListener {
        fun onCategorySelected(id: Int, position: Int, serverId: String?)
        fun onProductSelected(catalogProduct: CategoryItem2?, position: Int)
        fun onSubSubCategorySelected(catalogProduct: SubSubCategoryItem?, position: Int)
        fun onBannerClicked(catalogProduct: BrandItem?)
    }

    interface AddressSelectionListener {
        fun onActionSelected(
            action: Int,
            name: String?,
            districtId: Int,
            postCode: String?,
            address: String?
        )
    }

    interface VisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    interface ActionMarker2

    interface ActionMarker

}
