/*
 * Room entity for a table named CartDataModel that carries a full cart line: deal, price,
 * merchant, delivery and offer details. It also implements Parcelable by hand so it can be passed
 * through Android parcels. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order with the same types, because a parcel is read back by position, not by name.
 */
package app.cart2

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CartDataModel")
data class CartDataModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var dealId: Int = 0,
    var dealTitle: String? = null,
    var dealQuantity: Int = 0,
    var dealSize: String? = null,
    var dealColor: String? = null,
    var dealImage: String? = null,
    var dealAddDate: Long = 0,
    var dealMerchantId: Int = 0,
    var dealPrice: Float = 0f,
    var dealRegularPrice: Int = 0,
    var dealDeliverySize: String? = "S",
    var dealCommission: Int = 0,
    var isDealPerishable: Boolean = false,
    var flagExpressDelivery: Int = 0,
    var flagUnlockCommission: Int = 0,
    var eventId: Int = 0,
    var eventType: Int = 0,
    var deal24HourDelivery: Int = 0,
    var dealCartMaxLimit: Int = 0,
    var dealMerchantName: String? = null,
    var collectionChargePercent: Int = 0,
    var quantityAfterBooking: Int = 0,
    var cardGroup: Int = 0,
    var deliveryCharge: Int = 0,
    var isMerchant: Boolean = false,
    var firstMerchantFirstProduct: Boolean = false,
    var otherMerchantFirstProduct: Boolean = false,
    var isSameMerchant: Boolean = false,
    var sku: String? = null,
    var prescriptionUrl: String? = null,
    var collectionCharge: Int = 0,
    var actualPrice: Int = 0,
    var bogoReference: Int = 0,
    var referenceId: Int = 0,
    var categoryUrl: String? = null,
    var isUnlockOffer: Boolean = false,
    var baseProductId: Int = -1,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor's parameter order, since createFromParcel passes
     * its reads straight in as positional arguments; adding or moving a field means changing the
     * constructor, this method and createFromParcel together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // uid is written too, so a copy rebuilt from a parcel keeps the database key of the row it
        // came from.
        parcel.writeLong(uid)
        parcel.writeInt(dealId)
        parcel.writeString(dealTitle)
        parcel.writeInt(dealQuantity)
        parcel.writeString(dealSize)
        parcel.writeString(dealColor)
        parcel.writeString(dealImage)
        parcel.writeLong(dealAddDate)
        parcel.writeInt(dealMerchantId)
        parcel.writeFloat(dealPrice)
        parcel.writeInt(dealRegularPrice)
        parcel.writeString(dealDeliverySize)
        parcel.writeInt(dealCommission)
        // Booleans are written as 1 or 0 and read back with != 0, so any nonzero value reads as
        // true.
        parcel.writeInt(if (isDealPerishable) 1 else 0)
        parcel.writeInt(flagExpressDelivery)
        parcel.writeInt(flagUnlockCommission)
        parcel.writeInt(eventId)
        parcel.writeInt(eventType)
        parcel.writeInt(deal24HourDelivery)
        parcel.writeInt(dealCartMaxLimit)
        parcel.writeString(dealMerchantName)
        parcel.writeInt(collectionChargePercent)
        parcel.writeInt(quantityAfterBooking)
        parcel.writeInt(cardGroup)
        parcel.writeInt(deliveryCharge)
        parcel.writeInt(if (isMerchant) 1 else 0)
        parcel.writeInt(if (firstMerchantFirstProduct) 1 else 0)
        parcel.writeInt(if (otherMerchantFirstProduct) 1 else 0)
        parcel.writeInt(if (isSameMerchant) 1 else 0)
        parcel.writeString(sku)
        parcel.writeString(prescriptionUrl)
        parcel.writeInt(collectionCharge)
        parcel.writeInt(actualPrice)
        parcel.writeInt(bogoReference)
        parcel.writeInt(referenceId)
        parcel.writeString(categoryUrl)
        parcel.writeInt(if (isUnlockOffer) 1 else 0)
        parcel.writeInt(baseProductId)
    }

    /**
     * The companion object must be named CREATOR for the Android parcel framework to find it.
     */
    companion object CREATOR : Parcelable.Creator<CartDataModel> {
        override fun createFromParcel(parcel: Parcel): CartDataModel {
            // Each read fills the next constructor parameter, for example the fourteenth read,
            // readInt() != 0, becomes isDealPerishable. A mismatch in count or type does not fail
            // to compile; it quietly shifts every later field. A null dealDeliverySize that was
            // written comes back as null, not the default "S".
            return CartDataModel(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * Gives a typed array of nulls of the requested size, which the framework fills when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<CartDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
