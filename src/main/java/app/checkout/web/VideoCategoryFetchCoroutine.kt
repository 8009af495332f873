/*
 * Loads the video categories from the view model's repository, with no arguments, and maps the
 * result to UI state. Categories go to the supplied LiveData, and each non-success result becomes
 * a fixed message on the view model's load state. fetch suspends on the repository call on the
 * caller's dispatcher. It then switches to Dispatchers.Main so that LiveData values are set on the
 * main thread.
 */
package app.checkout.web

import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState
import app.data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Fetches the video categories and handles the result on the main thread.
 */
class VideoCategoryFetchCoroutine(
    private val viewModel: HomeFragmentViewModel,
    private val categoryLiveData: MutableLiveData<List<Any>>
) {

    suspend fun fetch() {
        val categoryHolder = viewModel.repository.getVideoCategory()

        withContext(Dispatchers.Main) {

            // Progress is turned off first, so it clears for every outcome.
            viewModel.loadState.value = ViewState.ProgressState(false)

            when (categoryHolder) {

                is Resource.Success -> {
                    categoryHolder.data.getData()?.let { categories ->
                        if (categories.isNotEmpty()) {
                            categoryLiveData.value = categories
                        }
                    }
                }

                is Resource.Loading -> {
                    viewModel.loadState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
                }

                is Resource.NetworkError -> {
                    viewModel.loadState.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                }

                is Resource.Failure -> {
                    viewModel.loadState.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                    // Only failures log their throwable, at debug level.
                    Timber.d(categoryHolder.throwable)
                }
            }
        }
    }
}
