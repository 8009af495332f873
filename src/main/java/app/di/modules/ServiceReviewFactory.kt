/*
 * Builds a CheckoutLiveViewModel from the scope's DealRepository. The fully qualified type in the
 * lookup names the same class as the import.
 */
package app.di.modules

import app.checkout2.CheckoutLiveViewModel
import app.data.repository.DealRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceReviewFactory : Function2<Scope, DefinitionParameters, CheckoutLiveViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CheckoutLiveViewModel {
        return CheckoutLiveViewModel(
            repository = scope.get<app.data.repository.DealRepository>()
        )
    }
}
