/*
 * Carries one checkout's order details between screens as a Parcelable built on JSON.
 * writeToParcel stores the whole object as a Gson string followed by perishable as an int.
 * createFromParcel reads them back in that order: it parses the string, then sets perishable from
 * the int. Both sides must keep the same order of reads and writes, or the int is read from the
 * wrong place.
 */
package app.checkout.delivery

import android.os.Parcel
import android.os.Parcelable
import app.bogo.products.AllBogoProductsModel
import app.cart2.CartDataModel
import app.checkout.ordertype.DeliveryType
import app.checkout.ordertype.OrderType
import app.deal.live.model.DeliveryInfo
import com.google.gson.Gson

data class CheckoutData(
    var cartType: OrderType = OrderType.NONE,
    var cartSize: Int = 0,
    var eventId: Int = 0,
    var groupBuyId: Int = 0,
    var eventType: Int = 0,
    var price: Float = 0f,
    var regularPrice: Float = 0f,
    var dealId: Int = 0,
    var merchantId: Int = 0,
    var sizes: String? = "",
    var colors: String? = "",
    var commission: Int = 0,
    var unlockCommission: Int = 0,
    var quantity: Int = 1,
    var imageUrl: String? = "",
    var quantityRestriction: Int = 5,
    var isUnlockOffer: Boolean = false,
    var paymentType: String? = "",
    var orderSource: String? = "",
    var deliveryInfo: DeliveryInfo? = null,
    var deliveryType: DeliveryType = DeliveryType.NORMAL,
    var deliveryMode: Int = 0,
    var isHoursAvailable: Int = 0,
    var extraCharge: Int = 0,
    var dealTitle: String? = "",
    var baseProductId: Int = -1,
    var bogoProducts: List<AllBogoProductsModel>? = null,
    var addressSource: Int = 0,
    var orderId: String = "0",
    @JvmField var status: Int = 0,
    var vsReferenceId: Int = 0,
    var cartList: List<CartDataModel>? = null,
    var collectionPercentage: Int = 0,
    var orderPageSource: Int = 0
) : Parcelable {

    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it. The parcel also carries it as the trailing int.
     */
    @JvmField
    var perishable: Boolean = false

    /**
     * Also declared outside the constructor, so copy() leaves it null in the new instance and
     * equality ignores it.
     */
    var addressItem: CheckoutUserData? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Gson serializes the object's fields by reflection, including those declared in the class
        // body.
        parcel.writeString(Gson().toJson(this))
        parcel.writeInt(if (perishable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CheckoutData> {
        override fun createFromParcel(parcel: Parcel): CheckoutData {
            val data = Gson().fromJson(parcel.readString(), CheckoutData::class.java)
            // Applied after parsing, so the trailing int decides the final value: 1 gives true,
            // anything else false.
            data.perishable = parcel.readInt() == 1
            return data
        }

        override fun newArray(size: Int): Array<CheckoutData?> = arrayOfNulls(size)
    }
}
