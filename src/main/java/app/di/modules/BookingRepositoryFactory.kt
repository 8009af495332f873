/*
 * Assembles a DealRepository from three API clients resolved by type from the Koin scope.
 * VideoShoppingApi, VideoViewApi and SearchApi must all be registered before this definition is
 * first resolved.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.network.api.VideoShoppingApi
import app.network.api.VideoViewApi
import app.network.api.SearchApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BookingRepositoryFactory : Function2<Scope, DefinitionParameters, DealRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DealRepository {
        return DealRepository(
            mainApi = scope.get<VideoShoppingApi>(),
            analyticsApi = scope.get<VideoViewApi>(),
            apiService = scope.get<SearchApi>()
        )
    }
}
