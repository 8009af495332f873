/*
 * Loads search suggestions for one query and publishes the result to SearchViewModel on the main
 * thread. The API request runs in the caller's context. Then loading is cleared, and either the
 * suggestion list is set or an error message is set that matches the failure kind.
 */
package app.search.result

import app.search.suggestion.SearchRequest
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SearchSuggestionCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String
) {

    /**
     * Suspends on the request in whatever dispatcher the caller uses; only the view model updates
     * switch to Main.
     */
    suspend fun run(scope: CoroutineScope?) {
        val response =
            viewModel.repository.apiService.loadSuggestions(SearchRequest(query))
        withContext(Dispatchers.Main) {
            viewModel.state.setLoading(false)
            // Loading is cleared before branching, so every outcome ends the loading state; a
            // success with a null list keeps the previous suggestions.
            when (response) {
                is NetworkResponse.Success -> {
                    if (response.body.searchSuggestion != null) {
                        viewModel.suggestions.value = response.body.searchSuggestion!!
                    }
                }
                is NetworkResponse.ServerError -> {
                    viewModel.state.setError(
                        "দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন"
                    )
                }
                is NetworkResponse.NetworkError -> {
                    viewModel.state.setError(
                        "দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে"
                    )
                }
                is NetworkResponse.UnknownError -> {
                    viewModel.state.setError("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                    // Only the unknown-error branch logs its throwable.
                    Timber.e(response.error)
                }
            }
        }
    }

}
