/*
 * Each public method puts its arguments into a fresh Bundle as strings, converting non-String
 * values with toString and keeping nulls as null. It then hands the Bundle and a Firebase event
 * name to send, which adds the identity keys, logs to Firebase and echoes the event to Timber. No
 * method reads its context parameter. The fields are plain mutable globals with no
 * synchronisation.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * Sends the app's events to Firebase Analytics. MainApplication sets [firebaseAnalytics],
 * [bundle], [deviceId], [appPrefs] and [userId]; every event carries the device and the customer.
 */
object AnalyticsTracker {

    /**
     * While this is null, the safe call skips Firebase. Events logged before setup are not queued,
     * though the Timber line is still written.
     */
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmField
    var bundle: Bundle? = null

    @JvmField
    var appPrefs: AppPrefs? = null

    /**
     * A null deviceId is stored as a null DeviceId value, not omitted.
     */
    @JvmField
    var deviceId: String? = null

    /**
     * Sent as text. For example, 42 becomes CustomerId "42", and 0 is sent until a customer is
     * set.
     */
    @JvmField
    var userId: Int = 0

    /**
     * The identity keys are written after the caller's keys, so they override any same-named key
     * the caller added.
     */
    private fun send(event: String, bundle: Bundle) {
        bundle.putString("DeviceId", deviceId)
        bundle.putString("CustomerId", userId.toString())
        firebaseAnalytics?.logEvent(event, bundle)
        Timber.tag("UserLoggerDebug").d("%s %s", event, bundle)
    }

    @JvmStatic
    fun logEvent(context: Context?, event: String) {
        // The resulting event carries only DeviceId and CustomerId.
        send(event, Bundle())
    }

    @JvmStatic
    fun logEvent(context: Context?, event: String, category: String?) {
        val bundle = Bundle()
        // category goes under CONTENT_TYPE, the key the feed and category trackers also use for
        // their action or label.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category)
        send(event, bundle)
    }

    @JvmStatic
    fun logLogin(context: Context?, method: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        send(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    /** A click on a feed post or a video: [action] is "details", "likes", "comments", "share"... */
    @JvmStatic
    fun trackFeedClick(context: Context?, action: String, contentId: Any?, title: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action)
        // contentId is typed Any so Int or String ids both arrive as text.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentId?.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, title)
        send(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /** A click on a category, sub category, brand or banner of the menus. */
    @JvmStatic
    fun trackCategoryClick(
        context: Context?,
        label: String,
        categoryId: Any?,
        subCategoryId: Any?,
        subSubCategoryId: Any?,
        source: Any?
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, label)
        // A string template prints nulls as text. For example, ids 3, 12 and null give
        // "3_12_null", whereas the other parameters store a real null.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "${categoryId}_${subCategoryId}_${subSubCategoryId}")
        bundle.putString(FirebaseAnalytics.Param.SOURCE, source?.toString())
        send(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /** A product (deal) opened from a list; [tag] names the list. */
    @JvmStatic
    fun trackProduct(
        context: Context?,
        productId: Any?,
        productTitle: String?,
        productPrice: Any?,
        productCategory: String?,
        merchantId: Any?,
        tag: String?
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId?.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productTitle)
        bundle.putString(FirebaseAnalytics.Param.PRICE, productPrice?.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productCategory)
        // The merchant id is sent under ITEM_BRAND, and the tag below under SOURCE.
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, merchantId?.toString())
        bundle.putString(FirebaseAnalytics.Param.SOURCE, tag)
        send(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    @JvmStatic
    fun trackSearch(context: Context?, searchTerm: String?, searchType: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        // The search type reuses METHOD, the same key logLogin uses for the login method.
        bundle.putString(FirebaseAnalytics.Param.METHOD, searchType)
        send(FirebaseAnalytics.Event.SEARCH, bundle)
    }

    /** A search result picked: the term, how it was searched, what was picked and where. */
    @JvmStatic
    fun logSearchEvent(context: Context?, searchTerm: String?, searchType: String?, selected: String?, position: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        bundle.putString(FirebaseAnalytics.Param.METHOD, searchType)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, selected)
        // position is already a String, so INDEX holds text, not a number.
        bundle.putString(FirebaseAnalytics.Param.INDEX, position)
        send(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle)
    }

    @JvmStatic
    fun trackAddToWishlist(context: Context?, dealId: Any?, dealTitle: String?, price: Any?, categoryId: Any?, source: Any?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, dealId?.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, dealTitle)
        bundle.putString(FirebaseAnalytics.Param.PRICE, price?.toString())
        // The category id is sent as text under ITEM_CATEGORY.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryId?.toString())
        bundle.putString(FirebaseAnalytics.Param.SOURCE, source?.toString())
        send(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)
    }

    @JvmStatic
    fun trackAddToCart(
        context: Context?,
        productId: Any?,
        productName: String?,
        quantity: Any?,
        totalCartValue: Any?,
        vendor: String?
    ) {
        // Add and remove share cartBundle, so both events carry identical keys and differ only in
        // event name.
        send(FirebaseAnalytics.Event.ADD_TO_CART, cartBundle(productId, productName, quantity, totalCartValue, vendor))
    }

    @JvmStatic
    fun trackRemoveFromCart(
        context: Context?,
        productId: Any?,
        productName: String?,
        quantity: Any?,
        totalCartValue: Any?,
        vendor: String?
    ) {
        send(FirebaseAnalytics.Event.REMOVE_FROM_CART, cartBundle(productId, productName, quantity, totalCartValue, vendor))
    }

    /**
     * Quantity and cart value are stored as strings like every other parameter. The vendor goes
     * under AFFILIATION.
     */
    private fun cartBundle(productId: Any?, productName: String?, quantity: Any?, totalCartValue: Any?, vendor: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId?.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productName)
        bundle.putString(FirebaseAnalytics.Param.QUANTITY, quantity?.toString())
        bundle.putString(FirebaseAnalytics.Param.VALUE, totalCartValue?.toString())
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, vendor)
        return bundle
    }

    @JvmStatic
    fun logCheckout(context: Context?, dealId: String?, price: Any?, checkoutType: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, dealId)
        // price is converted with toString, while dealId and checkoutType are already Strings.
        bundle.putString(FirebaseAnalytics.Param.VALUE, price?.toString())
        bundle.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, checkoutType)
        send(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    @JvmStatic
    fun trackOrder(
        context: Context?,
        productIds: Any?,
        totalPrice: Any?,
        invoiceId: Any?,
        deliveryCharge: Any?,
        source: String?,
        category: String?,
        quantity: Any?
    ) {
        val bundle = Bundle()
        // If a list of ids is passed, its toString form is sent, for example "[1, 2]".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productIds?.toString())
        bundle.putString(FirebaseAnalytics.Param.VALUE, totalPrice?.toString())
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, invoiceId?.toString())
        bundle.putString(FirebaseAnalytics.Param.SHIPPING, deliveryCharge?.toString())
        bundle.putString(FirebaseAnalytics.Param.SOURCE, source)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
        bundle.putString(FirebaseAnalytics.Param.QUANTITY, quantity?.toString())
        // Orders use ECOMMERCE_PURCHASE, while logLiveShoppingPurchase uses PURCHASE, so the two
        // flows appear as separate events.
        send(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle)
    }

    @JvmStatic
    fun logLiveShoppingPurchase(context: Context?, totalPrice: Any?, shippingCharge: Any?, dealIds: Any?, paymentType: Any?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.VALUE, totalPrice?.toString())
        bundle.putString(FirebaseAnalytics.Param.SHIPPING, shippingCharge?.toString())
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, dealIds?.toString())
        bundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType?.toString())
        send(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    @JvmStatic
    fun logLiveViewItem(context: Context?, merchant: Any?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, merchant?.toString())
        // This shares VIEW_ITEM with trackProduct. The two differ only in which parameters are
        // present; this one sends just ITEM_BRAND.
        send(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    @JvmStatic
    fun trackNotificationClick(context: Context?, title: String?, notificationId: Any?) {
        val bundle = Bundle()
        bundle.putString("Title", title)
        bundle.putString("NotificationId", notificationId?.toString())
        // Uses a custom event name and keys. The open variant below sends the same keys under
        // NotificationOpened.
        send("NotificationClicked", bundle)
    }

    @JvmStatic
    fun trackNotificationOpen(context: Context?, title: String?, notificationId: Any?) {
        val bundle = Bundle()
        bundle.putString("Title", title)
        bundle.putString("NotificationId", notificationId?.toString())
        send("NotificationOpened", bundle)
    }
}
