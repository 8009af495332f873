/*
 * Holds one popup image string from JSON, null when the key is absent.
 */
package app.remote.model.popup

import com.google.gson.annotations.SerializedName

class PopupData(
    @SerializedName("PopupImage") var popupImage: String? = null
)
