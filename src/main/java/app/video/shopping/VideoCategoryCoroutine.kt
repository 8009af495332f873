package app.video.shopping

import androidx.lifecycle.MutableLiveData
import com.haroldadmin.cnradapter.NetworkResponse
import app.data.ResponseHeader
import app.remote.model.DealItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun VideoShoppingViewModel.loadVideoCategory(categoryHolder: Ref.ObjectRef<MutableLiveData<MutableList<DealItem>>>){
    val ref = Ref.ObjectRef<NetworkResponse<ResponseHeader<MutableList<DealItem>>, Any>>()
    ref.element = repository.apiInterface.getCategories()
    withContext(Dispatchers.Main) {
        loadingState.setLoadingState(false)
        when (val t = ref.element) {
            is NetworkResponse.Success -> {
                if (!t.body.data.isNullOrEmpty()) {
                    categoryHolder.element.value = t.body.data
                }
            }

            is NetworkResponse.ServerError -> {
                loadingState.showMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
            }

            is NetworkResponse.NetworkError -> {
                loadingState.showMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
            }

            is NetworkResponse.UnknownError -> {
                loadingState.showMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                h0.a.a.d.b(t.error)
            }
        }
    }

}
