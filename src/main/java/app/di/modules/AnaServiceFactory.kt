package app.di.modules

import app.network.api.ApiInterfaceANA
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AnaServiceFactory : Function2<Scope, DefinitionParameters, ApiInterfaceANA> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ApiInterfaceANA =
        scope.get<Retrofit>(named("ana")).create(ApiInterfaceANA::class.java)
}
