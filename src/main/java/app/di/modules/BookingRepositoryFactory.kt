package app.di.modules

import app.data.repository.DealRepository
import app.network.api.ApiInterfaceAPI
import app.network.api.ApiInterfaceANA
import app.network.api.ApiInterfaceSEARCH
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BookingRepositoryFactory : Function2<Scope, DefinitionParameters, DealRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DealRepository {
        return DealRepository(
            videoShopping = scope.get<ApiInterfaceAPI>(),
            videoViewApi = scope.get<ApiInterfaceANA>(),
            searchApi = scope.get<ApiInterfaceSEARCH>()
        )
    }
}
