package app.di.modules

import app.network.api.ApiInterfaceSEARCH
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SearchServiceFactory : Function2<Scope, DefinitionParameters, ApiInterfaceSEARCH> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ApiInterfaceSEARCH =
        scope.get<Retrofit>(named("search")).create(ApiInterfaceSEARCH::class.java)
}
