/*
 * Declares suspend Retrofit calls for search: loading suggestions, sending a suggestion update and
 * running a product search. Results come as NetworkResponse, which reports success or failure as a
 * value instead of throwing. This needs the matching call adapter on the Retrofit instance.
 */
package app.network.api

import app.search.suggestion.SearchRequest
import app.search.suggestion.SearchResultResponse
import app.search.suggestion.SearchSuggestionResponse
import app.search.suggestion.SearchUpdateRequest
import app.search.suggestion.SearchUpdateResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchApi {
    @POST("v1/suggestion")
    suspend fun loadSuggestions(@Body request: SearchRequest): NetworkResponse<SearchSuggestionResponse, Any>

    @POST("v1/suggestionupdate")
    suspend fun updateSuggestion(@Body request: SearchUpdateRequest): NetworkResponse<SearchUpdateResponse, Any>

    @POST("v1/search")
    suspend fun searchProducts(@Body request: SearchRequest): NetworkResponse<SearchResultResponse, Any>
}
