/*
 * Startup screen that records where the app was opened from, refreshes cached cart and wishlist
 * state, fetches the remote app configuration and then opens either the intro or the home screen.
 * onCreate binds the views, stores the incoming URI in deepLinkUri, logs referrer analytics and
 * starts an asynchronous Firebase dynamic-link lookup that may replace that URI. onStart calls
 * fetchAppConfig, whose Retrofit callback saves config values to preferences and shared
 * singletons, runs checkAppUpdate and then calls launchNext. launchNext reads deepLinkUri as it
 * stands when the response arrives, parses its path into the routing fields and forwards them as
 * extras before finishing. Failed or empty responses go to showRetry instead.
 */
package com.belrirex.app.android.activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ParseException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.network.client.AudioRecorder
import app.ui.loading.CardTimeoutUpdater
import app.ui.loading.RetryClickListener
import app.data.RetrofitSingleton
import app.network.api.HomeApiInterface
import app.remote.model.config.AppConfigData2
import app.events.AppVersionUpdateModel
import app.cart2.CartRepository
import app.wishlist.db.ImageLoaderInitializer
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import com.belrirex.app.android.R
import com.belrirex.app.android.app_intro.IntroActivity
import com.belrirex.app.android.home.HomeActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

/**
 * The companion functions read and write this activity's private fields, so they only work on a
 * LoadingActivity whose onCreate has already run and bound the lateinit views.
 */
class LoadingActivity : AppCompatActivity() {

    /**
     * The four view fields are bound in onCreate and later used by showRetry and launchNext to
     * switch between the progress bar and the retry button.
     */
    lateinit var textViewUnistallRules: TextView
    lateinit var pointTv: TextView
    lateinit var splashProgress: ProgressBar
    lateinit var retryLoadingBtn: Button
    private lateinit var mRetrofit: Retrofit
    lateinit var mHomeApiInterface: HomeApiInterface

    /**
     * Holds the last config body received; it stays null until a response arrives with a non-null
     * body.
     */
    private var appConfigData: AppConfigData2? = null

    /**
     * Installed versionName with each '.' replaced by '#', sent as the version argument of
     * getAppConfig.
     */
    private var appVersion = ""

    /**
     * Server time taken from the config response and also copied into
     * RetrofitSingleton.serverDateTime.
     */
    var systemTime: String? = null
    /**
     * Read in onCreate and passed to getAppConfig together with userId.
     */
    var androidId: String? = null
    private var userId = 0
    private var fcmBundle: Bundle? = null

    private lateinit var sessionManager: AppPrefs

    /**
     * URI the app was opened with; it is set from intent data, may be replaced by a resolved
     * dynamic link, and is parsed in launchNext.
     */
    private var deepLinkUri: Uri? = null
    /**
     * Routing fields keep their defaults (0, "no" or null) unless launchNext finds a matching
     * path, and they are always forwarded as extras, so the next screen has to treat these
     * defaults as "no target".
     */
    private var dealId: Int = 0
    private var groupBuyId: Int = 0
    private var lorreTecId: Int = 0
    private var catRouting = "no"
    private var brandRouting = "no"
    private var brandRouting1 = "no"
    private var trackRouting = 0
    private var feedBlogId = 0
    private var videoCatalogId = 0
    private var videoChannelId = 0
    private var liveId = 0
    private var merchantRoutingId = "no"
    private var merchantRoutingName = "no"
    private var classifiedDealId = 0
    private var classifiedRoutingName: String? = null

    /**
     * On API 22 and above the platform referrer is returned. On older devices it falls back to the
     * EXTRA_REFERRER Uri extra, then to EXTRA_REFERRER_NAME parsed as a Uri, and returns null when
     * neither extra is present.
     */
    override fun getReferrer(): Uri? {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            return super.getReferrer()
        }

        // Standard App Referrer
        val referrer = intent?.extras?.get(Intent.EXTRA_REFERRER) as Uri?
        if (referrer != null) {
            return referrer
        }

        // Custom App Referrer
        val referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME)
        if (referrerName != null) {
            // A parse failure is logged and turned into a null referrer, so the caller just skips
            // referrer tracking.
            return try {
                Uri.parse(referrerName)
            } catch (ex: ParseException) {
                ex.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * The lint suppression covers reading Settings.Secure.ANDROID_ID below.
     */
    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        // Hides the status bar while the loading layout is shown; onStart later sets the status
        // bar colour on the same window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val context = this@LoadingActivity
        // The device ID and the stored userId identify this device and user in the getAppConfig
        // request.
        androidId = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        sessionManager = AppPrefs(applicationContext)
        userId = sessionManager.userId

        // Builds the API interface once here; fetchAppConfig relies on it, so onCreate must run
        // before onStart, which the activity lifecycle ensures.
        mRetrofit = RetrofitSingleton.getRetrofit(applicationContext, "apiBase")
        mHomeApiInterface = mRetrofit.create(HomeApiInterface::class.java)

        textViewUnistallRules = findViewById(R.id.tv_rules)
        pointTv = findViewById(R.id.pointTv)
        splashProgress = findViewById(R.id.splashProgress)
        retryLoadingBtn = findViewById(R.id.retryLoading)

        // Both labels are rendered from HTML in legacy mode so that the inline <b> and <font
        // color> tags show as styled text.
        pointTv.text = HtmlCompat.fromHtml("\u09aa\u09cd\u09b0\u09a4\u09bf\u09a6\u09bf\u09a8 \u0985\u09cd\u09af\u09be\u09aa \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09b2\u09c7\u0987 \u09aa\u09be\u09ac\u09c7\u09a8 <b> <font color='#f05a2b'>  \u09aa\u09af\u09bc\u09c7\u09a8\u09cd\u099f </font> </b>",HtmlCompat.FROM_HTML_MODE_LEGACY)
        textViewUnistallRules.text = HtmlCompat.fromHtml("\u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf <font color='#f05a2b'>UNINSTALL</font> \u0995\u09b0\u09b2\u09c7 \u09b8\u0995\u09b2 <font color='#008FD5'>\u09aa\u09df\u09c7\u09a8\u09cd\u099f </font> <font color='#f05a2b'> \u09ac\u09be\u09a4\u09bf\u09b2 </font> \u09b9\u09df\u09c7 \u09af\u09be\u09ac\u09c7",HtmlCompat.FROM_HTML_MODE_LEGACY)

        val intentLine = intent
        // Only intents with a data URI set deepLinkUri; a plain launcher start leaves it null, and
        // launchNext then skips all path parsing.
        if (intentLine != null && intentLine.data != null) {
            Timber.tag("DeepLink").d("DeepLink $intentLine")
            deepLinkUri = intentLine.data
        }
        // Referrer handling only logs analytics and debug output; it never changes deepLinkUri or
        // any routing field.
        referrer?.let {
            when (it.scheme) {
                "https", "http" -> {
                    val host = it.host
                    Timber.tag("DeepLink").d("DeepLink referrer $host")
                    AnalyticsTracker.trackFeedClick(
                        context, "DeepLink", 0, "OpenFromBrowser " + host.toString()
                    )
                }

                "android-app" -> {
                    if ("android-app" != it.scheme) {
                        throw IllegalArgumentException("android-app scheme is required.")
                    } else if (TextUtils.isEmpty(it.authority)) {
                        throw IllegalArgumentException("Package name is empty.")
                    }

                    // For an android-app referrer the authority holds the referring package name,
                    // which picks the branch.
                    when (it.authority) {
                        "com.google.android.googlequicksearchbox" -> {
                            // Rebuild the original uri from the referrer path: /<scheme>/<host>/<path...>
                            val pathList = it.pathSegments
                            var uri: Uri? = null

                            if (pathList.size > 0) {
                                val scheme = pathList[0]
                                val builder = Uri.Builder().scheme(scheme)
                                if (pathList.size > 1) {
                                    builder.authority(pathList[1])
                                    for (i in 2 until pathList.size) {
                                        builder.appendPath(pathList[i])
                                    }
                                }
                                builder.encodedQuery(it.encodedQuery)
                                builder.encodedFragment(it.encodedFragment)
                                uri = builder.build()
                            }
                            val host = uri?.host
                            Timber.tag("DeepLink").d("DeepLink referrer $host")
                            AnalyticsTracker.trackFeedClick(
                                context, "DeepLink", 0, "OpenFromGoogleApp $host"
                            )
                        }
                        "com.google.appcrawler" -> {
                            Timber.tag("DeepLink").d("DeepLink referrer appcrawler")
                        }
                        else ->{}
                    }
                }
                else -> {

                }
            }
        }

        // The lookup completes asynchronously and is tied to this activity, so the dynamic link
        // overwrites deepLinkUri only if it resolves before launchNext reads the field.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                if (pendingDynamicLinkData != null) {
                    deepLinkUri = pendingDynamicLinkData.link
                }
            }

        Timber.d("verifyCart ")
        // The cart preferences hold expiry times in epoch milliseconds; a missing key reads as 0,
        // which always counts as expired.
        val cardTimeOut = getSharedPreferences("cartPreferences", MODE_PRIVATE)
        if (cardTimeOut.getLong("cardTimeOut", 0) < System.currentTimeMillis()) {
            Timber.d("verifyCart cartTimeOut")
            // When the cart timeout has passed, the preferences are handed to CardTimeoutUpdater,
            // which is used as the callback for loading all deal IDs.
            CartRepository(this@LoadingActivity).getAllDealIds(CardTimeoutUpdater(cardTimeOut))
        } else {
            Timber.d("verifyCart not cartTimeOut")
        }

        // The wishlist check uses the same preferences file under a separate key, so the cart and
        // wishlist expire independently.
        if (cardTimeOut.getLong("wishTimeOut", 0) < System.currentTimeMillis()) {
            Timber.d("verifyCart wishTimeOut")
            val helper = ImageLoaderInitializer(this@LoadingActivity)
            val database = helper.writableDatabase
            val productIds = ArrayList<Int>()

            // All columns are queried, but only the first column of each row is read as an integer
            // ID.
            val cursor = database.query("Wishlist", null, null, null, null, null, null)
            while (cursor.moveToNext()) {
                productIds.add(cursor.getInt(0))
            }
            cursor.close()
            helper.close()
            if (productIds.size > 0) {
                AppPrefs.wishlistFlag = true
                // A non-empty wishlist sets the flag and pushes the next check two days ahead:
                // 1000*60*60*24*2 = 172,800,000 ms, which still fits in an Int before it is
                // widened by the Long addition.
                cardTimeOut.edit().putLong("wishTimeOut", System.currentTimeMillis()+(1000*60*60*24*2)).apply()
            } else {
                AppPrefs.wishlistFlag = false
                // An empty wishlist stores 0, so the check runs again on the next launch.
                cardTimeOut.edit().putLong("wishTimeOut", 0).apply()
            }
        } else {
            Timber.d("verifyCart not wishTimeOut")
        }
    }

    companion object {
        /**
         * Called from the Retrofit callbacks, which Retrofit on Android delivers on the main
         * thread, so it can change view visibility directly.
         */
        fun showRetry(activity: LoadingActivity) {
            RetrofitSingleton.showToast(activity, "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8")
            activity.splashProgress.visibility = View.GONE
            activity.retryLoadingBtn.visibility = View.VISIBLE
            // The retry listener receives the activity it should act on.
            activity.retryLoadingBtn.setOnClickListener(RetryClickListener(activity))
        }

        /**
         * Exposes the private AppPrefs so the network callback can write the voice-search and
         * price-control settings.
         */
        fun getSessionManager(activity: LoadingActivity) = activity.sessionManager
        
        /**
         * launchType 1 opens IntroActivity and any other value opens HomeActivity; all routing
         * fields are filled in from deepLinkUri before the intent is built.
         */
        fun launchNext(activity: LoadingActivity, appConfigData: AppConfigData2?, launchType: Int) {

            if (activity.deepLinkUri != null) {
                Timber.tag("DeepLink").d("Uri: ${activity.deepLinkUri}")
                val uriPath = activity.deepLinkUri?.path
                Timber.d("DeepLink Path: $uriPath")
                uriPath?.also { uPath ->
                    val uriHost = activity.deepLinkUri!!.host
                    Timber.tag("DeepLink").d("DeepLink host $uriHost")
                    // Example: /product/123/free/45 splits on "/product/" into ["",
                    // "123/free/45"], which gives dealId 123 and lorreTecId 45;
                    // /product/123/groupbuy/7 gives groupBuyId 7; /product/123/slug gives only
                    // dealId 123. Any part that is not a number becomes 0.
                    if (uPath.startsWith("/product/")) {

                        // For the classified host the ID is the second-to-last path segment, so
                        // /product/987/title gives classifiedDealId 987, and a non-numeric segment
                        // gives 0.
                        if (uriHost.equals("classified.marketplace.example", true)) {
                            activity.deepLinkUri?.pathSegments?.let { pathSegments ->
                                if (pathSegments.size > 1) {
                                    pathSegments[pathSegments.size - 2].let {
                                        activity.classifiedDealId = try {
                                            it.toInt()
                                        } catch (e: Exception) {
                                            0
                                        }
                                    }
                                    Timber.tag("DeepLink").d("DeepLink classifiedDealId: ${activity.classifiedDealId}")
                                }
                            }
                        } else {

                            val list = uPath.split("/product/".toRegex()).toTypedArray()
                            val deviceList0 = if (list.size > 1) list[1] else ""
                            if (deviceList0.contains("/free/")) {
                                val lorreTec = deviceList0.split("/free/".toRegex()).toTypedArray()
                                activity.dealId = lorreTec[0].toIntOrNull() ?: 0
                                activity.lorreTecId = lorreTec[1].toIntOrNull() ?: 0
                            } else if (deviceList0.contains("/groupbuy/")) {
                                val groupBuy =
                                    deviceList0.split("/groupbuy/".toRegex()).toTypedArray()
                                activity.dealId = groupBuy[0].toIntOrNull() ?: 0
                                activity.groupBuyId = groupBuy[1].toIntOrNull() ?: 0
                            } else {
                                val deviceList = deviceList0.split("/".toRegex()).toTypedArray()
                                if (deviceList.isNotEmpty())
                                    activity.dealId = deviceList[0].toIntOrNull() ?: 0
                            }
                        }

                    } else if (uPath.startsWith("/category/")) {
                        // On the classified host the last path segment becomes
                        // classifiedRoutingName; on other hosts the last "/"-separated piece
                        // becomes catRouting, for example "shoes" from /category/shoes.
                        if (uriHost.equals("classified.marketplace.example", true)) {
                            activity.deepLinkUri?.pathSegments?.let { pathSegments ->
                                if (pathSegments.isNotEmpty()) {
                                    activity.classifiedRoutingName = pathSegments[pathSegments.size - 1]
                                    Timber.tag("DeepLink").d("DeepLink classifiedRoutingName: ${activity.classifiedRoutingName}")
                                }
                            }
                        } else {
                            val deviceList = uPath.split("/".toRegex()).toTypedArray()
                            activity.catRouting = deviceList[deviceList.size - 1]
                        }
                    } else if (uPath.startsWith("/brand/")) {

                        // Example: /brand/12/nike sets brandRouting "12" and brandRouting1 "nike",
                        // taken as the last two pieces of the path.
                        val deviceList = uPath.split("/".toRegex()).toTypedArray()
                        try {
                            activity.brandRouting = deviceList[deviceList.size - 2]
                            activity.brandRouting1 = deviceList[deviceList.size - 1]
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else if (uPath.startsWith("/merchant/")) {
                        // Same split as brands: /merchant/55/shopname sets merchantRoutingId "55"
                        // and merchantRoutingName "shopname", both kept as strings.
                        val deviceList = uPath.split("/".toRegex()).toTypedArray()
                        try {
                            activity.merchantRoutingId = deviceList[deviceList.size - 2]
                            activity.merchantRoutingName = deviceList[deviceList.size - 1]
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Timber.tag("DeepLink").d("merchant ${activity.merchantRoutingId}${activity.merchantRoutingName}")

                    } else if (uPath.startsWith("/incomemain")) {
                        // Paths with these prefixes set only trackRouting, using the values 1 to
                        // 4, and carry no ID.
                        activity.trackRouting = 1
                    } else if (uPath.startsWith("/getfreemain")) {
                        activity.trackRouting = 2
                    } else if (uPath.startsWith("/groupbuymain")) {
                        activity.trackRouting = 3
                    } else if (uPath.startsWith("/spinmain")) {
                        activity.trackRouting = 4
                    } else if (uPath.startsWith("/feed/")) {
                        // Example: /feed/77/some-title gives "77/some-title" after the split, then
                        // feedBlogId 77.
                        val deepLink = uPath.split("/feed/".toRegex()).toTypedArray()
                        val blogIds = deepLink[1].split("/".toRegex()).toTypedArray()
                        activity.feedBlogId = blogIds[0].toIntOrNull() ?: 0
                    } else if (uPath.startsWith("/videoshopping/channel/")) {

                        // "/videoshopping/channel/" is tested before the wider "/videoshopping/"
                        // prefix; swapping the two branches would send channel links to
                        // videoCatalogId.
                        val uri = Uri.parse(uPath)
                        activity.videoChannelId = try {
                            uri.lastPathSegment!!.toInt()
                        } catch (e: Exception) {
                            0
                        }
                        Timber.tag("DeepLink").d("DeepLink videoChannelId: ${activity.videoChannelId}")
                    } else if (uPath.startsWith("/videoshopping/")) {

                        val uri = Uri.parse(uPath)
                        activity.videoCatalogId = try {
                            uri.lastPathSegment!!.toInt()
                        } catch (e: Exception) {
                            0
                        }
                        Timber.tag("DeepLink").d("DeepLink videoCatalogId: ${activity.videoCatalogId}")
                    } else if (uPath.startsWith("/livevideoshopping/")) {

                        // The live ID is the second-to-last segment, so
                        // /livevideoshopping/42/title gives 42; with only one segment
                        // getOrNull(-1) returns null, and the empty string falls back to 0.
                        val uri = Uri.parse(uPath)
                        val pathSegments = uri.pathSegments
                        val deepLink = pathSegments.getOrNull(pathSegments.lastIndex - 1) ?: ""
                        activity.liveId = try {
                            deepLink.toInt()
                        } catch (e: Exception) {
                            0
                        }
                        Timber.tag("DeepLink").d("DeepLink liveId: ${activity.liveId}")
                    }
                    
                }

                // Logged once for every deep link with its raw path and the parsed dealId, which
                // is 0 for links that are not product links.
                AnalyticsTracker.trackFeedClick(
                    activity, "DeepLink", activity.dealId, uriPath
                )
            }
            // The intro branch finishes this activity right away; the intent is still started
            // further down.
            val intent = if (launchType == 1) {
                val intent = Intent(activity, IntroActivity::class.java)
                activity.splashProgress.visibility = View.GONE
                activity.finish()
                intent
            } else {
                Intent(activity, HomeActivity::class.java)
            }

            // Notification extras are forwarded only when isFcmNotification equals that exact
            // value; the bundle is also kept in fcmBundle.
            val fcmNotification = activity.intent.getIntExtra("isFcmNotification", -1)
            if (fcmNotification == 170718) {
                activity.fcmBundle = activity.intent.getBundleExtra("fcmBundle")
                intent.putExtra("fcmBundle", activity.fcmBundle)
                intent.putExtra("StoreLog", "True")
                intent.putExtra("isFcmNotification", fcmNotification)
            }
            // InAppNotification is always forwarded and is -1 when the incoming intent has no such
            // extra.
            intent.putExtra(
                "InAppNotification", activity.intent.getIntExtra("InAppNotification", -1)
            )

            // cashPending is forwarded only when present, while pointPendingIntent is forwarded
            // only when it equals 9999.
            val cashPending = activity.intent.getIntExtra("cashPending", -1)
            if (cashPending != -1)
                intent.putExtra("cashPending", cashPending)
            if (activity.intent.getIntExtra("pointPendingIntent", -1) == 9999) {
                intent.putExtra("pointPendingIntent", 9999)
            }

            // This puts the config's data payload, or null when no config body was stored.
            intent.putExtra("appConfigData", appConfigData?.data)
            intent.putExtra("dealId", activity.dealId)
            intent.putExtra("grpBuy", activity.groupBuyId)
            intent.putExtra("lorreTec", activity.lorreTecId)
            intent.putExtra("cat_routing", activity.catRouting)
            intent.putExtra("trackRouting", activity.trackRouting)
            intent.putExtra("FeedBlogId", activity.feedBlogId)
            intent.putExtra("videoCatalogId", activity.videoCatalogId)
            intent.putExtra("videoChannelId", activity.videoChannelId)
            intent.putExtra("brand_routing", activity.brandRouting)
            intent.putExtra("brand_routing1", activity.brandRouting1)
            intent.putExtra("merchant_routingId", activity.merchantRoutingId)
            intent.putExtra("merchant_routingName", activity.merchantRoutingName)
            intent.putExtra("classifiedDealId", activity.classifiedDealId)
            intent.putExtra("classifiedRoutingName", activity.classifiedRoutingName)

            // A positive liveId extra on the incoming intent wins over the ID parsed from the deep
            // link path.
            val liveIdTracker = activity.intent.getIntExtra("liveId", 0)
            if (liveIdTracker > 0)
                intent.putExtra("liveId", liveIdTracker)
            else
                intent.putExtra("liveId", activity.liveId)

            // Progress is hidden and this activity finished after starting the next screen, so
            // pressing back does not return to the loading screen.
            activity.startActivity(intent)
            activity.splashProgress.visibility = View.GONE
            activity.finish()
        }
    }


    /**
     * Runs from onStart, so every start of this activity shows the progress bar and sends a new
     * config request.
     */
    fun fetchAppConfig() {
        splashProgress.visibility = View.VISIBLE
        try {
            // Example: a versionName of 2.10.3 becomes 2#10#3. If the package lookup fails,
            // appVersion keeps its previous value, which starts out empty.
            appVersion = packageManager.getPackageInfo(packageName, 0).versionName
            for (i in 0 until appVersion.length) {
                appVersion = appVersion.replace(".", "#")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Timber.d("App current version: $appVersion")

        // enqueue sends the request in the background; exactly one of onResponse or onFailure runs
        // afterwards.
        mHomeApiInterface.getAppConfig(userId, androidId, appVersion).enqueue(object :
            Callback<AppConfigData2> {
            override fun onResponse(
                call: Call<AppConfigData2>,
                response: Response<AppConfigData2>
            ) {
                Timber.d("configTest onResponse: %d, %s", response.raw().code, response.raw().message)
                if (response.isSuccessful) {
                    // The elvis branch runs only for a null body, because the let block ends with
                    // launchNext, which returns Unit and never null.
                    response.body()?.let { configData ->
                        appConfigData =configData
                        applicationContext.getSharedPreferences("AppConfigPref", MODE_PRIVATE).edit().also { editor ->
                            appConfigData?.let {c ->
                                c.data?.let {
                                    // The image base URL is saved to AppConfigPref so other
                                    // screens can read it without the config object.
                                    editor.putString("imageBaseUrl", response.body()!!.data.imageBaseUrl).apply()
                                    AudioRecorder.requestHelper = response.body()!!.data.rulesOfPointModel
                                    systemTime = response.body()!!.data.systemTime
                                    Timber.d("storedSpinDate l - $systemTime")
                                    // Server time and spin count go into RetrofitSingleton fields,
                                    // where code outside this activity can read them.
                                    RetrofitSingleton.serverDateTime = systemTime
                                    RetrofitSingleton.spinTotalCount = response.body()!!.data.spinTotalCount
                                    response.body()!!.data.rulesOfPointModel.dailyLimitOfPurchaseUsingSpin

                                    val rulesOfPointModel = response.body()!!.data.rulesOfPointModel
                                    val isVoiceSearchEnable = rulesOfPointModel.isVoiceSearchEnable
                                    val voiceSearchLimit = rulesOfPointModel.voiceSearchLimit
                                    val productsPriceControl = rulesOfPointModel.productsPriceControl
                                    val productsPriceControlCart = rulesOfPointModel.productsPriceControlCart

                                    // Voice-search and price-control settings from the point rules
                                    // are saved through AppPrefs.
                                    getSessionManager(this@LoadingActivity).isVoiceSearchEnable = isVoiceSearchEnable
                                    getSessionManager(this@LoadingActivity).voiceSearchLimit = voiceSearchLimit
                                    getSessionManager(this@LoadingActivity).priceControl = productsPriceControl
                                    getSessionManager(this@LoadingActivity).cartPriceControl = productsPriceControlCart

                                    val appVersionUpdateModel = response.body()!!.data.appVersionUpdateModel
                                    // A forced update may open the store page, but this method
                                    // still continues and calls launchNext afterwards.
                                    this@LoadingActivity.checkAppUpdate(appVersionUpdateModel)

                                    // Example: if the stored deliveryStatus is 3 and the server
                                    // sends 4, the saved delivery location is cleared and 4 is
                                    // stored; if the server sends 3, nothing changes. A missing
                                    // stored value reads as 0, so any positive version clears the
                                    // location on first run.
                                    appVersionUpdateModel.deliveryCacheVersion.also { version ->
                                        applicationContext.getSharedPreferences("deliveryStatusUpdate",
                                            MODE_PRIVATE
                                        ).also { prefs ->
                                            prefs.edit().also { edit ->
                                                if (version > prefs.getInt("deliveryStatus", 0)){
                                                    this@LoadingActivity.getSharedPreferences("UserDeliveryLocation",
                                                        MODE_PRIVATE
                                                    ).edit().clear().apply()

                                                    edit.putInt("deliveryStatus", version)
                                                    edit.apply()
                                                }

                                            }

                                        }
                                    }

                                }
                            }
                        }

                        // Only a stored intro value of 11 leads to launchType 2 and home; any
                        // other value, including a missing key read as 0, sends the user to the
                        // intro.
                        if (applicationContext.getSharedPreferences("appIntro", MODE_PRIVATE)
                                .getInt("intro", 0) == 11
                        ) {
                            launchNext(this@LoadingActivity, appConfigData, 2)
                        } else {
                            launchNext(this@LoadingActivity, appConfigData,1)
                        }

                    } ?: showRetry(this@LoadingActivity)
                } else {
                    // HTTP responses that are not successful are treated the same as a null body.
                    showRetry(this@LoadingActivity)
                }
            }

            // Network or conversion errors show the retry button, and no navigation happens.
            override fun onFailure(call: Call<AppConfigData2>, t: Throwable) {
                Timber.d("configTest onFailure: %s", t.message)
                showRetry(this@LoadingActivity)
            }

        })
    }

    /**
     * Compares the installed version code with the server's versionCode and either opens the
     * store, stores a marker for a pending optional update, or clears that marker.
     */
    private fun checkAppUpdate(appVersionConfigModel: AppVersionUpdateModel) {
        val appVersionCode = appVersionConfigModel.versionCode
        val currentVersion: String = appVersionConfigModel.currentVersion
        val isUpDateEnable = appVersionConfigModel.isUpDateEnable
        val appVersionPref = applicationContext.getSharedPreferences("appVersion", MODE_PRIVATE)
        try {
            val packageInfo: PackageInfo? =
                applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            if (packageInfo != null) {
                val appCurrentVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API 28 on, the long version code is cut down to an Int before the
                    // comparison.
                    packageInfo.longVersionCode.toInt()
                } else {
                    packageInfo.versionCode
                }
                Timber.d("checkAppUpdate appCurrentVersionCode $appCurrentVersionCode appVersionCode $appVersionCode")
                // Example: installed 120 and server 125 with isUpDateEnable 1 opens the store; the
                // same numbers with any other flag store appNewVersion; installed 125 or higher
                // removes appNewVersion.
                if (appCurrentVersionCode < appVersionCode) {
                    if (isUpDateEnable == 1) {
                        // Forced update: open the store page
                        try {
                            // The market: URI needs an app that can handle it; if none exists, the
                            // ActivityNotFoundException is caught and the web store page is opened
                            // instead.
                            startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.belrirex.app.android"))
                            )
                        } catch (e: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.belrirex.app.android")
                                )
                            )
                        }
                    } else {
                        appVersionPref.edit().putInt("appNewVersion", 71366).apply()
                    }
                } else {
                    appVersionPref.edit().remove("appNewVersion").apply()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The config request starts here rather than in onCreate, so it runs after the dynamic-link
     * lookup has been started.
     */
    override fun onStart() {
        super.onStart()
        fetchAppConfig()
        val intent = intent
        intent.flags
        // The "Home" event is logged only for starts without a data URI, so deep-link opens are
        // left out of it.
        if (intent.data == null) {
            AnalyticsTracker.logEvent(this, "Home")
        }
        val currentWindow: Window = window
        // The translucent status bar is cleared and system bar backgrounds are enabled so that the
        // white statusBarColor actually takes effect.
        currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        currentWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        currentWindow.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)
    }

}
