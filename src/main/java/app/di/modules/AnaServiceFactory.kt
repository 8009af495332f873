/*
 * Creates the VideoViewApi Retrofit service from the Retrofit bound to the "ana" qualifier. The
 * definition parameters are ignored.
 */
package app.di.modules

import app.network.api.VideoViewApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AnaServiceFactory : Function2<Scope, DefinitionParameters, VideoViewApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): VideoViewApi =
        scope.get<Retrofit>(named("ana")).create(VideoViewApi::class.java)
}
