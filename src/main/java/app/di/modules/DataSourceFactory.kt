/*
 * Builds an OtpViewModel around the DealRepository found in the Koin scope, without reading the
 * definition parameters.
 */
package app.di.modules

import app.data.repository.DealRepository
import app.otp.OtpViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DataSourceFactory : Function2<Scope, DefinitionParameters, OtpViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OtpViewModel {
        return OtpViewModel(
            repository = scope.get<DealRepository>()
        )
    }
}
