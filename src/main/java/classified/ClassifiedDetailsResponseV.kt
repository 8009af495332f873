/*
 * Gson target pairing a TotalCount with the list stored under the WebPClassifiedDetailsModel key.
 */
package classified

import com.google.gson.annotations.SerializedName

data class ClassifiedDetailsResponseV(
    @SerializedName("TotalCount") var totalCount: Int,
    @SerializedName("WebPClassifiedDetailsModel") var classifiedDetailsModel: List<WebPClassifiedDetailsModel>
)
