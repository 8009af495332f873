/*
 * Supplies the DealDetailsViewModel on demand. Each invoke asks Koin for an instance through the
 * given component callbacks.
 */
package app.dealdetails

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ServiceLazyProvider(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> DealDetailsViewModel {
    override fun invoke(): DealDetailsViewModel = callbacks.getKoin().get()
}
