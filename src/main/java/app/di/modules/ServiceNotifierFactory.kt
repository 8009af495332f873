/*
 * Produces a CategoryViewModel for Koin, giving it the DealRepository resolved from the current
 * scope and ignoring the parameters.
 */
package app.di.modules

import app.category.selection.CategoryViewModel
import app.data.repository.DealRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceNotifierFactory : Function2<Scope, DefinitionParameters, CategoryViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CategoryViewModel {
        return CategoryViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
