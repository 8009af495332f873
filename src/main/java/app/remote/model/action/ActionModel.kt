/*
 * Action data read from JSON. It implements Serializable so that SliderBanner can put it into a
 * Parcel with writeSerializable.
 */
package app.remote.model.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ActionModel(
    @SerializedName("ActionType") var actionType: Int = 0,
    @SerializedName("ActionId") var actionId: Int = 0,
    @SerializedName("ActionName") var actionName: String? = null,
    @SerializedName("ActionUrl") var actionUrl: String? = null
) : Serializable
