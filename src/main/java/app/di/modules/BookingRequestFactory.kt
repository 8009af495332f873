/*
 * Supplies Koin with a FeedViewModel wired to the DealRepository resolved from the current scope.
 * The definition parameters are not used.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.feed.viewmodel.FeedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BookingRequestFactory : Function2<Scope, DefinitionParameters, FeedViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FeedViewModel {
        return FeedViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
