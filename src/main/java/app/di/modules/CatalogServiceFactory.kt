/*
 * Gives Koin a VideoShoppingViewModel whose only dependency is the DealRepository looked up in the
 * calling scope. Any definition parameters are ignored.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.video.shopping.VideoShoppingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CatalogServiceFactory : Function2<Scope, DefinitionParameters, VideoShoppingViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): VideoShoppingViewModel {
        return VideoShoppingViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
