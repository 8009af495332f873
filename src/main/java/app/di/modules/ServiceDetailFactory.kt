/*
 * Creates a BririVikViewModel backed by the DealRepository that the Koin scope provides. The
 * definition parameters are left unused.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.ui.shopping.player.BririVikViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceDetailFactory : Function2<Scope, DefinitionParameters, BririVikViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BririVikViewModel {
        return BririVikViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
