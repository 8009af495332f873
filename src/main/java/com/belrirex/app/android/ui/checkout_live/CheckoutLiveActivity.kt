/*
 * Runs checkout for live-shopping cart products passed in the launching intent: it lists them and
 * collects a delivery address before an order is placed. Logged-in users pick from an address book
 * kept as JSON in AppPrefs; AddressBookDialog edits it, and it is written back after every save.
 * Guests instead get an empty CheckoutUserData and customer mode. The pay button's listener and
 * the view-model observers receive this activity, and submitOrder hands its order list to
 * OrderSubmitObserver once the insert call's LiveData emits.
 */
package com.belrirex.app.android.ui.checkout_live

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.R
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.checkout.AddressBookDialog
import app.checkout.PaymentMediumAdapter
import app.checkout2.CheckoutLiveViewModel
import app.checkout2.OrderSubmitObserver
import app.checkout2.PaymentMediumObserver
import app.checkout2.PlaceOrderClickListener
import app.checkout.adapter.AddressBookAdapter
import app.checkout.delivery.CheckoutData
import app.checkout.delivery.CheckoutUserData
import com.belrirex.app.android.databinding.ActivityCheckoutLiveBinding
import com.belrirex.app.android.remote.applyDefaultSettings
import app.live.deal.LiveDealInsertRequest
import app.remote.model.OrderRequest
import app.remote.model.CartProduct
import f.a.a.a.c.a.livecart.ProductListAdapter
import com.belrirex.app.android.utilities.BelriRexWebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.CheckoutUserDataHandler
import java.lang.reflect.Type

@SuppressLint("SetTextI18n")
class CheckoutLiveActivity : AppCompatActivity() {

    lateinit var binding: ActivityCheckoutLiveBinding
    /**
     * Replaced in onCreate by the "productModelList" extra, or by an empty list when that extra is
     * absent.
     */
    var productList: List<CartProduct> = mutableListOf()
    var customerMode: Boolean = false
    /**
     * Guests get an empty instance in onCreate. submitOrder dereferences this with !!, so it must
     * be non-null before that call.
     */
    @JvmField var customerData: CheckoutUserData? = null
    lateinit var sessionManager: AppPrefs
    lateinit var deliveryAddressAdapter: AddressBookAdapter
    lateinit var paymentAdapter: PaymentMediumAdapter
    /**
     * Set to true at the start of submitOrder and never reset in this class.
     */
    var isPaymentInProgress: Boolean = false
    private var merchantId : Int = 0
    /**
     * Falls back to "both" when the intent carries no "paymentMode" extra.
     */
    var paymentMode: String = "both"
    /**
     * Copied into every OrderRequest and into the analytics event, but never assigned in this
     * class.
     */
    var shippingCharge: Int = 0
    var extraCharge: Int = 0
    /**
     * Filled from the package versionName near the end of onCreate and sent with each order.
     */
    private var appVersion: String = ""

    var webView: BelriRexWebView? = null
    var isReady: Boolean = false
    var orderNote: String = ""
    var extraInfo: String = ""
    private var orderType: String = "I"
    /**
     * The address adapter wraps this same list object, so any change to it needs a notify call
     * before the rows update.
     */
    val addressBook: MutableList<CheckoutUserData> = mutableListOf()
    private val gson: Gson by inject()
    val viewModel: CheckoutLiveViewModel by viewModel()

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Joins the ids with a trailing comma and sums the prices. For example, products 5 (300) and 9
     * (450) give "5," then "5,9," and a total of 750.
     */
    fun logPurchaseEvent(paymentType: String) {
        var dealIds = ""
        var totalPrice = 0
        productList.forEach { model ->
            dealIds += "${model.id},"
            totalPrice += model.productPrice
        }
        AnalyticsTracker.logLiveShoppingPurchase(this, totalPrice, shippingCharge, dealIds, paymentType)
    }

    /**
     * Builds two parallel lists with one entry per product. Each OrderRequest uses the product's
     * price for both double fields and the int field, with quantity 1. The product-count field
     * carries the list size only when there is more than one product: three products send 3 on
     * each order, and a single product sends 0.
     */
    fun submitOrder() {
        isPaymentInProgress = true
        binding.payNowBtn.text = "প্রসেসিং, অপেক্ষা করুন"
        binding.progressBar.visibility = View.VISIBLE
        val requestBody = ArrayList<LiveDealInsertRequest>()
        val orderList = ArrayList<OrderRequest>()
        for (model in productList) {
            requestBody.add(
                LiveDealInsertRequest(model.id, "live product", model.productPrice, model.folderName, sessionManager.getUserId(), merchantId)
            )
            orderList.add(
                OrderRequest(
                    0, model.productPrice.toDouble(), model.productPrice.toDouble(), model.productPrice, 1,
                    shippingCharge, merchantId, sessionManager.getUserId(),
                    customerData!!.districtId, customerData!!.thanaId, customerData!!.areaId,
                    customerData!!.mobile.toString(),
                    if (customerData!!.address.isEmpty()) "Fulfil by CRM" else customerData!!.address,
                    customerData!!.alterMobile, customerData!!.postCode,
                    orderNote, orderType, extraInfo,
                    if (productList.size > 1) productList.size else 0,
                    appVersion
                )
            )
        }
        // No order is sent directly here; the built order list goes to OrderSubmitObserver
        // together with this activity and is used when the insert LiveData emits.
        viewModel.insertLiveProduct(requestBody).observe(this, OrderSubmitObserver(this, orderList))
    }

    /**
     * A null data argument means a new address. The save callback is attached after show() and
     * runs only when the dialog reports a save.
     */
    fun showAddressBook(data: CheckoutUserData?) {
        Timber.d("showAddressBook called")
        val dialog = AddressBookDialog()
        dialog.userData = data
        dialog.checkoutData = CheckoutData()
        dialog.show(supportFragmentManager, AddressBookDialog.TAG)
        dialog.onAddressSaved = { addressId, districtId, thanaId, areaId, address, mobile, alterMobile, districtName, thanaName, areaName, postCode, postCodeId ->

            if (addressId > 0) {
              // A positive id edits the matching entry in place. If no entry matches, nothing
              // changes, but the list is still re-saved below.
              val data2 = addressBook.find { it.id == addressId}
                data2?.let {
                    it.districtId = districtId
                    it.thanaId = thanaId
                    it.areaId = areaId

                    it.address = address
                    it.mobile = mobile

                    it.alterMobile = alterMobile
                    it.districtName = districtName
                    it.thanaName = thanaName
                    it.areaName = areaName
                    it.postCode = postCode
                    it.postCodeId = postCodeId
                }
            } else {
                // A new entry takes the current time in milliseconds as its id.
                val newUser = CheckoutUserData(
                    System.currentTimeMillis(), districtId, thanaId, areaId,
                    address, mobile, alterMobile, districtName, thanaName, areaName, postCode, postCodeId
                )
                addressBook.add(newUser)
                binding.addAddressTV.text = "অন্য ডেলিভারি এড্রেস যোগ করুন"
            }
            deliveryAddressAdapter.notifyDataSetChanged()
            val selectedIndex = addressBook.indexOfFirst { it.id == addressId }.takeIf { addressId > 0 && it >= 0 } ?: addressBook.lastIndex
            Handler(Looper.getMainLooper()).postDelayed({
                // selectedIndex is the edited entry's position, or the last index for a new entry
                // or an unmatched id. The 200 ms delay lets the list rebind first; if the row is
                // not laid out yet, the lookup returns null and no click happens.
                binding.recyclerViewAddress.findViewHolderForAdapterPosition(selectedIndex)?.itemView?.performClick()
            }, 200)
            val jsonString = gson.toJson(addressBook, listType)
            sessionManager.deliveryAddressBook = jsonString
        }
    }

    /**
     * toJson and fromJson both use this type, so saved and loaded lists have the same shape. As a
     * property it is set at construction, before onCreate reads it.
     */
    private var listType: Type = object : TypeToken<MutableList<CheckoutUserData>>() {}.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutLiveBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // A null intent or missing extras fall back to defaults: an empty list, merchant 0 and
        // mode "both".
        productList = intent?.getParcelableArrayListExtra<CartProduct>("productModelList") ?: ArrayList()
        merchantId  = intent?.getIntExtra("merchantId",0) ?: 0
        paymentMode = intent?.getStringExtra("paymentMode") ?: "both"
        sessionManager = AppPrefs(this)

        val cartAdapter = ProductListAdapter()
        cartAdapter.items.addAll(productList)
        binding.recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CheckoutLiveActivity, RecyclerView.VERTICAL, false)
            adapter = cartAdapter
            addItemDecoration(DividerItemDecoration(this@CheckoutLiveActivity, DividerItemDecoration.VERTICAL))
        }

        if(sessionManager.isLoggedIn()) {
            binding.deliveryLayout.visibility = View.VISIBLE
            addressBook.clear()
            // Parses the stored JSON and assumes a non-null list; a null result would fail on the
            // non-null declaration.
            val savedAddressBook: MutableList<CheckoutUserData> = gson.fromJson(sessionManager.deliveryAddressBook, listType)
            addressBook.addAll(savedAddressBook)
            if (addressBook.size > 0) {
                binding.addAddressTV.text = "অন্য ডেলিভারি এড্রেস যোগ করুন"
            }
            else {
                // An empty book opens the dialog for a first address after the same 200 ms delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    showAddressBook(null)
                }, 200)
            }
            // The adapter must be built after addressBook is loaded, because it shares that list.
            deliveryAddressAdapter = AddressBookAdapter(addressBook)
            binding.recyclerViewAddress.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@CheckoutLiveActivity, RecyclerView.VERTICAL, false)
                val itemDecor = DividerItemDecoration(this@CheckoutLiveActivity, DividerItemDecoration.VERTICAL)
                itemDecor.setDrawable(ContextCompat.getDrawable(this@CheckoutLiveActivity, R.drawable.ic_envelop_check)!!)
                binding.recyclerViewAddress.addItemDecoration(itemDecor)
                adapter = deliveryAddressAdapter
            }

            deliveryAddressAdapter.onEditClick = { _, user ->
                showAddressBook(user)
            }

            // The handler object is cast to the adapter's (position, user) callback type; a failed
            // cast would throw here.
            deliveryAddressAdapter.onItemClick = CheckoutUserDataHandler(0, this) as (Int, CheckoutUserData) -> Unit
            // Select the first saved address once the list is laid out
            Handler(Looper.getMainLooper()).postDelayed({
                // With an empty book there is no row at position 0, so nothing is clicked.
                binding.recyclerViewAddress.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            }, 200)
        }
        else {
            // Guests skip the address book and fill the customer layout, and customerData starts
            // empty for them.
            binding.customerLayout.visibility = View.VISIBLE
            customerData = CheckoutUserData()
            customerMode = true
        }

        binding.paymentMediumRV.apply {
            setHasFixedSize(false)
            applyDefaultSettings()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // The payment-medium list is filled by PaymentMediumObserver from the delivery-info
        // response, not in this method.
        viewModel.fetchDeliveryInfo().observe(this, PaymentMediumObserver(this))

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        binding.addAddressLayout.setOnClickListener {
            showAddressBook(null)
        }

        binding.payNowBtn.setOnClickListener(PlaceOrderClickListener(this))

        // Looks up this app's own package, so the version matches the installed build.
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName,0)
        val localVersion: String = packageInfo.versionName
        appVersion = localVersion

        try {
            // Construction errors are only printed, and webView then stays null.
            webView = BelriRexWebView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
