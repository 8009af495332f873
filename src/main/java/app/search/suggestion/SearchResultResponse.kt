/*
 * Search results read by Gson from the capitalized keys Total and Products.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

data class SearchResultResponse(
  @SerializedName("Total") var total: Int = 0,
  @SerializedName("Products") var products: List<SearchProduct> = listOf()
)
