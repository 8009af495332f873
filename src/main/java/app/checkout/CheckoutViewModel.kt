package app.checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.analytics.AppPrefs
import app.cart2.CartDataModel
import app.checkout.coupon.CheckCouponResponse
import app.checkout.delivery.CheckoutData
import app.checkout.delivery.CheckoutDeliveryData
import app.checkout.delivery.CheckoutSummary
import app.checkout.delivery.CheckoutUserData
import app.data.RetrofitSingleton
import app.deal.live.model.GroupMemberDetails
import app.network.api.ApiService3
import app.network.api.AdCashApi
import app.network.api.DeliveryInfoApi
import app.network.api.CouponApi
import app.network.api.GroupBuyDetailsApi
import app.network.api.DistrictApi2
import app.payment.medium.CheckoutLimits
import app.payment.medium.PaymentMediumData
import app.remote.model.SinglorderKeyModel
import retrofit2.Retrofit

class CheckoutViewModel(application: Application) : AndroidViewModel(application) {

    val cartItemsLiveData = MutableLiveData<ArrayList<SinglorderKeyModel>>()
    val items = mutableListOf<CartDataModel>()
    val itemsLiveData = MutableLiveData<List<CartDataModel>>()

    fun replaceItems(list: List<CartDataModel>) {
        items.clear()
        items.addAll(list)
        itemsLiveData.value = items
    }

    val retrofit: Retrofit = RetrofitSingleton.getRetrofit(application, "apiBase")
    val api = retrofit.create(DeliveryInfoApi::class.java)
    val api2 = retrofit.create(ApiService3::class.java)
    val apiService = retrofit.create(AdCashApi::class.java)

    val couponApi = retrofit.create(CouponApi::class.java)
    val groupBuyDetailsApi = retrofit.create(GroupBuyDetailsApi::class.java)
    val locationApi = retrofit.create(DistrictApi2::class.java)
    val appHelper = AppPrefs(application)

    // LiveData fields
    val paymentOptions = MutableLiveData<PaymentMediumData?>()
    val summaryLiveData = MutableLiveData<CheckoutData?>()
    val paymentOptionsResult = MutableLiveData<CheckoutSummary?>()
    val totalAmount = MutableLiveData<Float>()
    val selectedPosition = MutableLiveData(-1)
    val productDetails = MutableLiveData<GroupMemberDetails?>()
    val checkoutState = MutableLiveData<CheckoutDeliveryData?>()
    val pendingPosition = MutableLiveData<Int?>()
    val message = MutableLiveData<String?>()
    val primaryAddress = MutableLiveData<CheckCouponResponse?>()
    val secondaryAddress = MutableLiveData<CheckCouponResponse?>()
    val loadingFlag = MutableLiveData<Boolean?>()
    val errorCode = MutableLiveData<Int?>()
    val pageState = MutableLiveData<CheckoutUserData?>()
    var couponResult = MutableLiveData<CheckoutLimits?>()


}
