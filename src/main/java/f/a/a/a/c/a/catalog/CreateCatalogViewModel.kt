package f.a.a.a.c.a.catalog

import com.example.app.android.data.AppRepository
import app.analytics.ViewState
import u.r.s
import u.r.z_2

class CreateCatalogViewModel(repository: AppRepository) : z_2() {
    val repository : AppRepository

    public val bannerState: s<ViewState>
    init {
        this.repository = repository
        this.bannerState = s<ViewState>(ViewState.Idle)
    }
}
