/*
 * Returns a DealDetailsViewModel that depends only on the DealRepository resolved from the scope.
 * The parameters are ignored.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.dealdetails.DealDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceValidatorFactory : Function2<Scope, DefinitionParameters, DealDetailsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DealDetailsViewModel {
        return DealDetailsViewModel(repository = scope.get<DealRepository>())
    }
}
