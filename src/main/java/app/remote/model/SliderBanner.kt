/*
 * Banner data parsed from JSON that can also be passed through an Android Parcel. writeToParcel
 * writes the image URL, the action and the redirection flag, and SliderBannerCreator reads them
 * back in that same order.
 */
package app.remote.model

import android.os.Parcel
import android.os.Parcelable
import app.remote.model.action.ActionModel
import com.google.gson.annotations.SerializedName

data class SliderBanner(
    @SerializedName("ImageUrl") var imageUrl: String? = null,
    @SerializedName("ActionModel") var actionModel: ActionModel? = null,
    @SerializedName("RedirectionFlag") var redirectionFlag: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        // ActionModel goes in as a Java Serializable, so its class must stay Serializable. A null
        // action comes back as null.
        parcel.writeSerializable(actionModel)
        parcel.writeInt(redirectionFlag)
    }

    class SliderBannerCreator : Parcelable.Creator<SliderBanner> {
        /**
         * Reads must follow writeToParcel's order: string, then serializable, then int. Reordering
         * either side misreads the parcel.
         */
        override fun createFromParcel(parcel: Parcel): SliderBanner {
            return SliderBanner(
                parcel.readString(),
                parcel.readSerializable() as ActionModel?,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SliderBanner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SliderBanner> = SliderBannerCreator()
    }
}
