package app.di.modules

import app.data.repository.DealRepository
import app.dealdetails.CatalogViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceValidatorFactory : Function2<Scope, DefinitionParameters, CatalogViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CatalogViewModel {
        return CatalogViewModel(repository = scope.get<DealRepository>())
    }
}
