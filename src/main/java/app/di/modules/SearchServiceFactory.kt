/*
 * Creates the SearchApi Retrofit service from the Retrofit registered under the "search"
 * qualifier. The parameters are ignored.
 */
package app.di.modules

import app.network.api.SearchApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SearchServiceFactory : Function2<Scope, DefinitionParameters, SearchApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchApi =
        scope.get<Retrofit>(named("search")).create(SearchApi::class.java)
}
