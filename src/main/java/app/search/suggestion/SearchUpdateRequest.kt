/*
 * Update request for one id, where weight defaults to 1 and IsActive is a string.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

data class SearchUpdateRequest(
  @SerializedName("id") var id: String? = "",
  @SerializedName("weight") var weight: Int = 1,
  @SerializedName("IsActive") var isActive: String? = "",
)
