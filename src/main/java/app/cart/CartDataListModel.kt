package app.cart

import app.product.model.ProductPrice
import app.product.model.ProductPriceDiscount

data class CartDataListModel(@f.j.h.a0.b("IsDealLive") var isDealLive: Int=0,
                             @f.j.h.a0.b("DealId") var dealId: Int = 0,
                             @f.j.h.a0.b("EventId") var eventId: Int = 0,
                             @f.j.h.a0.b("EventType") var eventType: Int = 0,
                             @f.j.h.a0.b("DealTitle") var dealTitle: String? = "",
                             @f.j.h.a0.b("CommissionPerCoupon") var commissionPerCoupon: Int = 0,
                             @f.j.h.a0.b("QtnLimitPerUser") var qtnLimitPerUser: Int = 0,
                             @f.j.h.a0.b("Sizes") var sizes: String? = "",
                             @f.j.h.a0.b("Colors") var colors: String?="",
                             @f.j.h.a0.b("ImageLink") var imageLink: String?="",
                             @f.j.h.a0.b("ProfileId") var profileId: Int = 0,
                             @f.j.h.a0.b("DeliveryType") var deliveryType: Int = 0,
                             @f.j.h.a0.b("DeliveryChargeInfo") var deliveryChargeInfo: DeliveryChargeInfo = DeliveryChargeInfo(),
                             @f.j.h.a0.b("ProductPrice") var productPrice: ProductPrice = ProductPrice(),
                             @f.j.h.a0.b("ProductPriceDiscount") var productPriceDiscount: ProductPriceDiscount = ProductPriceDiscount(),
                             @f.j.h.a0.b("UnlockCommission") var unlockCommission: Int = 0,
                             @f.j.h.a0.b("IsActiveInEvent") var isActiveInEvent: Int = 0,
                             @f.j.h.a0.b("Message") var message: String? = "",
                             @f.j.h.a0.b("MerchantName") var merchantName: String? = "",
                             @f.j.h.a0.b("CollectionChargePercentage") var collectionChargePercentage: Int = 0,
                             @f.j.h.a0.b("QtnAfterBooking") var qtnAfterBooking: Int = -1,
                             @f.j.h.a0.b("IsDealPerishable") var isDealPerishable:Int = 0 ,
                             @f.j.h.a0.b("IsHoursAvailable") var isHoursAvailable:Int = 0 ,
                             @f.j.h.a0.b("DealOptions") var dealOptions: String = 0.toString(),
                             @f.j.h.a0.b("DistrictExists") var districtExists :Int=0,
                             var cartDealQuantity: Int = 0,
                             var selectedSize: String = "",
                             var isMerchant:Boolean=false,
                             var selectedColor: String = "" ,
                             var cardGroup :Int=0
)
