/*
 * Creates a ChannelHostViewModel wired to the DealRepository found in the calling Koin scope,
 * ignoring any parameters passed in.
 */
package app.di.modules

import app.channel.feed.ChannelHostViewModel
import app.data.repository.DealRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceTrackerFactory : Function2<Scope, DefinitionParameters, ChannelHostViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChannelHostViewModel {
        return ChannelHostViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
