/*
 * Holds the state of the checkout screen as an Android view model. Each load method sends one
 * Retrofit call through an interface built from a single shared Retrofit instance. Most callbacks
 * get the view model itself, while getDeliveryCharge hands its callback a new LiveData that it
 * returns to the caller. Cart items live in a mutable list that is mirrored into itemsLiveData.
 * placeOrder sends one request per deal and publishes the collected responses once, after every
 * call has finished.
 */
package app.checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AppPrefs
import app.cart2.CartDataModel
import app.checkout.coupon.CheckCouponRequest
import app.checkout.coupon.CheckCouponResponse
import app.checkout.delivery.CheckoutData
import app.checkout.delivery.CheckoutDeliveryData
import app.checkout.delivery.CheckoutSummary
import app.checkout.delivery.CheckoutUserData
import app.checkout.ordertype.DealInfo
import app.checkout.ordertype.DeliveryType
import app.data.RetrofitSingleton
import app.deal.live.model.GroupMemberDetails
import app.network.api.ApiService
import app.network.api.ApiService3
import app.network.api.AdCashApi
import app.network.api.CheckoutInterface
import app.network.api.DeliveryInfoApi
import app.network.api.CouponApi
import app.network.api.DistrictApi
import app.network.api.GroupBuyDetailsApi
import app.network.api.DistrictApi2
import app.payment.medium.CheckoutLimits
import app.remote.model.CartItem
import app.remote.model.delivery.DeliveryAddressInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import payment.model.OrderConfirmResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File

class CheckoutViewModel(application: Application) : AndroidViewModel(application) {

    val cartItemsLiveData = MutableLiveData<ArrayList<CartItem?>>()
    val items = mutableListOf<CartDataModel>()
    val itemsLiveData = MutableLiveData<List<CartDataModel>>()

    /**
     * Clears the list before adding, so repeated calls replace the items instead of piling them
     * up. LiveData setValue must run on the main thread.
     */
    fun replaceItems(list: List<CartDataModel>) {
        items.clear()
        items.addAll(list)
        // The LiveData is given the items list object itself, not a snapshot of it.
        itemsLiveData.value = items
    }

    /**
     * Every API interface below comes from this one instance, so they all share the base URL and
     * client setup chosen by the "apiBase" key.
     */
    val retrofit: Retrofit = RetrofitSingleton.getRetrofit(application, "apiBase")
    val api = retrofit.create(DeliveryInfoApi::class.java)
    val api2 = retrofit.create(ApiService3::class.java)
    val apiService = retrofit.create(AdCashApi::class.java)
    val balanceApi = retrofit.create(ApiService::class.java)
    val checkoutApi = retrofit.create(CheckoutInterface::class.java)
    val districtApi = retrofit.create(DistrictApi::class.java)

    val couponApi = retrofit.create(CouponApi::class.java)
    val groupBuyDetailsApi = retrofit.create(GroupBuyDetailsApi::class.java)
    val locationApi = retrofit.create(DistrictApi2::class.java)
    val appHelper = AppPrefs(application)

    val checkoutData = MutableLiveData<CheckoutData?>()
    val checkoutDataLiveData = MutableLiveData<app.payment.medium.CheckoutData?>()
    val deliveryData = MutableLiveData<CheckoutDeliveryData>()
    val stepStatus = MutableLiveData<Int>()
    val balance = MutableLiveData<Float>()
    val userData = MutableLiveData<CheckoutUserData>()
    val couponData = MutableLiveData<CheckCouponResponse>()
    val couponCheckResult = MutableLiveData<CheckCouponResponse>()
    /**
     * A getter alias, so observers of cartItems and itemsLiveData watch the same object.
     */
    val cartItems get() = itemsLiveData
    val commonData = MutableLiveData<CheckoutSummary>()
    val prescriptionUploadUrl = MutableLiveData<String>()
    val freeDeliveryLimit = MutableLiveData<CheckoutLimits>()
    val isFreeDelivery = MutableLiveData<Boolean>()
    val selectTabIndex = MutableLiveData<Int>()
    val orderResult = MutableLiveData<List<OrderConfirmResponse>>()
    val cartEligible = MutableLiveData<Boolean>()
    val selectedPaymentId = MutableLiveData<Int>()
    val deliveryType = MutableLiveData<DeliveryType>()
    val groupMemberDetails = MutableLiveData<GroupMemberDetails>()
    val deliveryAddressInfo = MutableLiveData<DeliveryAddressInfo?>()

    fun setCartData(list: List<CartDataModel>) = replaceItems(list)

    fun loadBalance() {
        balanceApi.getBalance(appHelper.getUserId()).enqueue(BalanceCallback(this))
    }

    fun loadPaymentMediums() {
        api.getDeliveryInfo().enqueue(ResponseDataCallback(this))
    }

    fun loadGroupBuy(dealId: Int, groupBuyId: Int) {
        groupBuyDetailsApi.getGroupBuyDetails(dealId, groupBuyId).enqueue(ListResponseCallback(this))
    }

    fun checkCoupon(request: CheckCouponRequest) {
        couponApi.checkCoupon(request).enqueue(DataLoadCallback(this))
    }

    /**
     * Each call creates and returns its own LiveData, which stays empty until the callback fills
     * it. Callers must observe the returned object; the deliveryAddressInfo field is not touched
     * here.
     */
    fun getDeliveryCharge(districtId: Int, thanaId: Int, areaId: Int): LiveData<DeliveryAddressInfo?> {
        val result = MutableLiveData<DeliveryAddressInfo?>()
        districtApi.getDistrictOptions(districtId, thanaId, areaId).enqueue(DeliveryInfoCallback(result))
        return result
    }

    fun uploadPrescription(path: String) {
        val file = File(path)
        // The file is sent as the multipart field "image" under its own name, with a wildcard
        // image type. It is read when the request body is written.
        val part = MultipartBody.Part.createFormData(
            "image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        checkoutApi.uploadPrescription(part).enqueue(StringCallback(this))
    }

    fun placeOrder(orders: List<DealInfo>) {
        val responses = ArrayList<OrderConfirmResponse>()
        // An empty order list still publishes an empty result, so observers get a completion
        // signal without any network call.
        if (orders.isEmpty()) {
            orderResult.value = responses
            return
        }
        // The counter counts down on both success and failure, so orderResult is set exactly once,
        // after the last callback. For example, with three orders where one fails, the counter
        // goes 3→2→1→0 and the result holds two responses.
        var pending = orders.size
        for (order in orders) {
            api2.placeOrder(order).enqueue(object : Callback<OrderConfirmResponse> {
                override fun onResponse(call: Call<OrderConfirmResponse>, response: Response<OrderConfirmResponse>) {
                    // A response without a body is not added, but it still counts as finished. The
                    // order of responses follows completion order, not the input order.
                    response.body()?.let { responses.add(it) }
                    if (--pending == 0) orderResult.value = responses
                }

                override fun onFailure(call: Call<OrderConfirmResponse>, t: Throwable) {
                    if (--pending == 0) orderResult.value = responses
                }
            })
        }
    }
}
