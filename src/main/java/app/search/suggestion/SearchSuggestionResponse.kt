/*
 * Suggestion response whose JSON body key fills searchSuggestion, a nullable field that starts as
 * an empty SearchSuggestion.
 */
package app.search.suggestion

import com.google.gson.annotations.SerializedName

data class SearchSuggestionResponse(
  @SerializedName("statusCode") var statusCode: Int = 0,
  @SerializedName("body") var searchSuggestion: SearchSuggestion? = SearchSuggestion()

)
