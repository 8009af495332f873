/*
 * Search request fields that Gson maps to the JSON keys named in each annotation: keyword, from,
 * and a lower and upper price limit.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

data class SearchRequest(
  @SerializedName("keyword") var keyword: String? = "",
  @SerializedName("from") var from: Int = 0,
  @SerializedName("priceLowerLim") var priceLowerLim: Int = 0,
  @SerializedName("priceUpperLim") var priceUpperLim: Int = 0
)
