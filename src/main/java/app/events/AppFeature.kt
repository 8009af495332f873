/*
 * Serializable Gson model that pairs a title and an image URL with an ActionModel; all three are
 * nullable and default to null.
 */
package app.events

import app.remote.model.action.ActionModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppFeature(
    @SerializedName("Title") var title: String? = null,
    @SerializedName("ImageUrl") var imageUrl: String? = null,
    @SerializedName("ActionModel") var actionModel: ActionModel? = null
) : Serializable
