/*
 * Produces a LiveProductListViewModel for Koin, resolving its DealRepository from the scope it is
 * called in. The definition parameters are ignored.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.video.liveproduct.LiveProductListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceBookingFactory : Function2<Scope, DefinitionParameters, LiveProductListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LiveProductListViewModel {
        return LiveProductListViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
