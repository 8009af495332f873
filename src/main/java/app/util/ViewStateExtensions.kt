package app.util

import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState

class SelectionHolder<T>(val element: T)

fun setLoading(isShow: Boolean, state: MutableLiveData<ViewState>) {
    state.value = ViewState.ProgressState(isShow)
}

fun showMessage(message: String?, state: MutableLiveData<ViewState>) {
    state.value = ViewState.ShowMessage(message)
}
