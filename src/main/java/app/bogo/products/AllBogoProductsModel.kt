/*
 * Holds one deal item that Gson fills from JSON through the SerializedName keys, and lets that
 * item travel inside an Android Parcel. writeToParcel writes the twenty fields in a fixed order,
 * and the nested creator reads them back in that same order. Adding, removing or reordering a
 * field means changing both methods together.
 */
package app.bogo.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * absent from the JSON keep these defaults, such as quantity "1" and quantityRestriction 5.
 */
data class AllBogoProductsModel(
    @SerializedName("DealId")
    var dealId: String = "0",
    @SerializedName("DealTitle")
    var dealTitle: String = "",
    @SerializedName("DealPrice")
    var dealPrice: String = "0",
    @SerializedName("Size")
    var size: String = "",
    @SerializedName("ImageSrc")
    var imageSrc: String = "",
    @SerializedName("Quantity")
    var quantity: String = "1",
    @SerializedName("Priority")
    var priority: Int = 0,
    @SerializedName("CustomerId")
    var customerId: String = "0",
    @SerializedName("EventId")
    var eventId: String = "0",
    @SerializedName("MerchantDeliveryType")
    var merchantDeliveryType: Int = 0,
    @SerializedName("EventType")
    var eventType: Int = 0,
    @SerializedName("Commission")
    var commission: Int = 0,
    @SerializedName("DeliveryCharge")
    var deliveryCharge: Int = 0,
    @SerializedName("ProfileId")
    var merchantID: Int = 0,
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("MerchantName")
    var merchantName: String = "",
    @SerializedName("QuantityRestriction")
    var quantityRestriction: Int = 5,
    @SerializedName("isMerchant")
    var isMerchant: Boolean = false,
    @SerializedName("ActualPrice")
    var actualPrice: Int = 0,
    @SerializedName("BogoReference")
    var bogoReference: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllBogoProductsModel> = AllBogoProductsModelCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dealId)
        parcel.writeString(dealTitle)
        parcel.writeString(dealPrice)
        parcel.writeString(size)
        parcel.writeString(imageSrc)
        parcel.writeString(quantity)
        parcel.writeInt(priority)
        parcel.writeString(customerId)
        parcel.writeString(eventId)
        parcel.writeInt(merchantDeliveryType)
        parcel.writeInt(eventType)
        parcel.writeInt(commission)
        parcel.writeInt(deliveryCharge)
        parcel.writeInt(merchantID)
        // sku is the only nullable field, so it is the only string that createFromParcel reads
        // back without !!.
        parcel.writeString(sku)
        parcel.writeString(merchantName)
        parcel.writeInt(quantityRestriction)
        // The Boolean is stored as an int, 1 or 0, and the reader turns any non-zero value back
        // into true.
        parcel.writeInt(if (isMerchant) 1 else 0)
        parcel.writeInt(actualPrice)
        parcel.writeInt(bogoReference)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class AllBogoProductsModelCreator : Parcelable.Creator<AllBogoProductsModel> {
        // Reads the fields in the same order writeToParcel wrote them
        override fun createFromParcel(parcel: Parcel): AllBogoProductsModel {
            // Arguments are positional in constructor order, and each !! makes a null string where
            // a non-null one is expected throw NullPointerException.
            return AllBogoProductsModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<AllBogoProductsModel?> {
            return arrayOfNulls(size)
        }
    }
}
