/*
 * Supplies a LiveListViewModel, resolving its DealRepository from the Koin scope. The definition
 * parameters go unused.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.live.list.LiveListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceSearchFactory : Function2<Scope, DefinitionParameters, LiveListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LiveListViewModel {
        return LiveListViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
