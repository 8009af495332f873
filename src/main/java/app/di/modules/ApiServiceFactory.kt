/*
 * Creates the VideoShoppingApi client for Koin. A Retrofit bound to the matching qualifier must
 * already be registered in the scope, and the passed parameters go unused.
 */
package app.di.modules

import app.network.api.VideoShoppingApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiServiceFactory : Function2<Scope, DefinitionParameters, VideoShoppingApi> {
    // uses the Retrofit instance registered under the "api" qualifier
    override fun invoke(scope: Scope, params: DefinitionParameters): VideoShoppingApi =
        scope.get<Retrofit>(named("api")).create(VideoShoppingApi::class.java)
}
