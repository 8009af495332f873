/*
 * Wraps the scope's DealRepository in a VideoShoppingRepository, so DealRepository must be
 * registered before this is resolved.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.video.shopping.repository.VideoShoppingRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceListFactory : Function2<Scope, DefinitionParameters, VideoShoppingRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): VideoShoppingRepository {
        return VideoShoppingRepository(dealRepository = scope.get<DealRepository>())
    }
}
