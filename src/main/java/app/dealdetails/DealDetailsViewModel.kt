/*
 * Holds the deal repository and catalogInfo, a LiveData of view states that starts at Idle.
 */
package app.dealdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ViewState
import app.data.repository.DealRepository

class DealDetailsViewModel(
    internal val repository: DealRepository
) : ViewModel() {
    internal val catalogInfo = MutableLiveData<ViewState>(ViewState.Idle)
}
