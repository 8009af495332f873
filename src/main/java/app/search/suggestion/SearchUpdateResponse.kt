/*
 * Update response that carries only a statusCode, which defaults to 0.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

data class SearchUpdateResponse(
  @SerializedName("statusCode") var statusCode: Int = 0
)
