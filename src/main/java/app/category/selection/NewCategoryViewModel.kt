/*
 * Starts category data loads on viewModelScope with the IO dispatcher and hands each caller a
 * fresh LiveData that the loader fills later. Both methods set the shared uiState to loading
 * before launching. The extension functions clear that flag on the main thread once the response
 * arrives.
 */
package app.category.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.data.repository.DealRepository
import app.util.SelectionHolder
import app.util.setLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryViewModel(val repository: DealRepository) : ViewModel() {
    val uiState = MutableLiveData<ViewState>(ViewState.Idle)

    fun getVideoListByCategory(catalogId: Int): LiveData<List<Any>> {
        val videoList = MutableLiveData<List<Any>>()
        setLoading(true, uiState)
        viewModelScope.launch(Dispatchers.IO) {
            getCatalogInfo(catalogId, SelectionHolder(videoList))
        }
        return videoList
    }

    fun getCategoryVideoList(categoryId: Int, subCategoryId: Int, subSubCategoryId: Int): LiveData<List<Any>> {
        val videoList = MutableLiveData<List<Any>>()
        setLoading(true, uiState)
        viewModelScope.launch(Dispatchers.IO) {
            // Requests the first page, 20 items from offset 0, for categoryId.
            fetchVideoShoppingData(categoryId, 20, 0, SelectionHolder(videoList))
        }
        return videoList
    }
}
