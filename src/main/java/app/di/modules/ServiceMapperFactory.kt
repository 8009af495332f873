/*
 * Returns a ShopCartViewModel built on the DealRepository taken from the Koin scope. The
 * parameters are ignored.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.shopcart.ShopCartViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceMapperFactory : Function2<Scope, DefinitionParameters, ShopCartViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShopCartViewModel {
        return ShopCartViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
