/*
 * Groups product, category, merchant and brand suggestion lists, read by Gson from capitalized
 * keys. Every parameter has a default, so Kotlin makes a no-arg constructor and a missing key
 * leaves an empty list.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

data class SearchSuggestion(
  @SerializedName("ProductSuggestion") var productSuggestion: List<ProductSuggestion> = listOf(),
  @SerializedName("CategorySuggestion") var categorySuggestion: List<CategorySuggestion> = listOf(),
  @SerializedName("MerchantSuggestion") var merchantSuggestion: List<MerchantSuggestion> = listOf(),
  @SerializedName("BrandSuggestion") var brandSuggestion: List<BrandSuggestion> = listOf()
)
