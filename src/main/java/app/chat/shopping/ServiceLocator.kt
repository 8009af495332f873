package app.chat.shopping

import android.content.ComponentCallbacks

import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// The qualifier and parameters are not used; the lookup runs with the defaults.
class ServiceLocator(
    private val host: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> VideoPagerViewModel {
    /**
     * Every call looks the view model up in Koin again; nothing is kept here.
     */
    override fun invoke(): VideoPagerViewModel = host.get()
}
