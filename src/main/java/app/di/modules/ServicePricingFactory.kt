/*
 * Builds a SearchViewModel whose repository is the DealRepository held by the Koin scope. The
 * parameters are not read.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.search.result.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServicePricingFactory : Function2<Scope, DefinitionParameters, SearchViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchViewModel {
        return SearchViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
