/*
 * Supplies a HomeFragmentViewModel built around the DealRepository resolved from the Koin scope.
 * The definition parameters are unused.
 */
package app.di.modules

import app.checkout.web.HomeFragmentViewModel
import app.data.repository.DealRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionStoreFactory : Function2<Scope, DefinitionParameters, HomeFragmentViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeFragmentViewModel {
        return HomeFragmentViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
