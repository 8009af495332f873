/*
 * Queries a place autocomplete service with free text and a post office flag, and returns
 * PlacesResponse.
 */
package app.network.api

import app.hub.place.PlacesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PlaceSearchApi {
    @GET("/v1/api/search/autocomplete/YOUR_API_KEY/place")
    fun searchPlace(
        @Query("q") query: String,
        @Query("post_office") postOffice: Boolean
    ): Call<PlacesResponse>
}
