/*
 * Keeps the deal repository and a banner view state that starts at ViewState.Idle; the banner
 * fetch later updates that state on the main thread.
 */
package f.a.a.a.c.a.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ViewState
import app.data.repository.DealRepository

class CreateCatalogViewModel(repository: DealRepository) : ViewModel() {
    val repository : DealRepository

    public val bannerState: MutableLiveData<ViewState>
    init {
        this.repository = repository
        this.bannerState = MutableLiveData<ViewState>(ViewState.Idle)
    }
}
