/*
 * Wires a VideoPagerViewModel to the DealRepository resolved from the Koin scope. Nothing from the
 * definition parameters is read.
 */
package app.di.modules

import app.chat.shopping.VideoPagerViewModel
import app.data.repository.DealRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceCoordinatorFactory : Function2<Scope, DefinitionParameters, VideoPagerViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): VideoPagerViewModel {
        return VideoPagerViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
