package app.checkout.web

import androidx.lifecycle.MutableLiveData
import app.core.common.Resource
import app.utils.ViewInflater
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
        val categoryHolder = viewModel.repository.mainApi.getVideoCategory()

        withContext(Dispatchers.Main) {

            ViewInflater.setLoadingState(false, 0, 2, viewModel.loadState)

            when (categoryHolder) {

                is Resource.Success -> {
                    categoryHolder.data.getData()?.let { categories ->
                        if (categories.isNotEmpty()) {
                            categoryLiveData.value = categories
                        }
                    }
                }

                is Resource.Loading -> {
                    ViewInflater.showMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন", 0, 2, viewModel.loadState)
                }

                is Resource.NetworkError -> {
                    ViewInflater.showMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে", 0, 2, viewModel.loadState)
                }

                is Resource.Failure -> {
                    ViewInflater.showMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন", 0, 2, viewModel.loadState)
                    Timber.d(categoryHolder.throwable)
                }
            }
        }
    }
}
