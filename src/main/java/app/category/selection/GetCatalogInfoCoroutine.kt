/*
 * Loads category data for catId on the caller's dispatcher. It then switches to the main thread,
 * clears the loading flag, and either publishes the list into targetHolder or shows a message
 * through uiState. Unlike fetchVideoShoppingData, a null or empty payload and every error leave
 * the LiveData unset, so observers receive no update in those cases.
 */
package app.category.selection

import androidx.lifecycle.MutableLiveData
import app.util.SelectionHolder
import app.util.setLoading
import app.util.showMessage
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun CategoryViewModel.getCatalogInfo(catId: Int, targetHolder: SelectionHolder<MutableLiveData<List<Any>>>) {
    val result = repository.loadCategories(catId)
    withContext(Dispatchers.Main) {
        setLoading(false, uiState)
        when (result) {
            is NetworkResponse.Success -> {
                val items = result.body.data as? List<Any>
                if (items != null && items.isNotEmpty()) {
                    targetHolder.element.value = items
                }
            }
            is NetworkResponse.ServerError -> {
                // Each error kind shows its own fixed message; only UnknownError is also logged.
                showMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন", uiState)
            }
            is NetworkResponse.NetworkError -> {
                showMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে", uiState)
            }
            is NetworkResponse.UnknownError -> {
                showMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন", uiState)
                Timber.e(result.error)
            }
        }
    }
}
