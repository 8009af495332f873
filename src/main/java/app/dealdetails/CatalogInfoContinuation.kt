package app.dealdetails

import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState
import app.data.Resource
import app.data.ResponseHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class CatalogInfoContinuation(
    private val viewModel: DealDetailsViewModel,
    private val catalogId: Int,
    private val videos: Ref.ObjectRef<MutableLiveData<List<VideoSource>>>
) {

    suspend fun invokeSuspend() {
        val node = Ref.ObjectRef<Resource<ResponseHeader<List<VideoSource>>>>()
        node.element =
            viewModel.repository.loadCategories(catalogId)
        withContext(Dispatchers.Main) {
            viewModel.catalogInfo.value = ViewState.ProgressState(false)
            when (node.element) {
                is Resource.Success -> {
                    val urls = (node.element as Resource.Success).data.data
                    if (urls != null && urls.isNotEmpty()) {
                        videos.element.value = urls
                    }
                }

                is Resource.Loading -> {
                    viewModel.catalogInfo.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
                }
                is Resource.NetworkError -> {
                    viewModel.catalogInfo.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                }
                is Resource.Failure -> {
                    viewModel.catalogInfo.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                    Timber.e((node.element as Resource.Failure).throwable)
                }
            }
        }
    }
}
