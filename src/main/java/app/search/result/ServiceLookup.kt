/*
 * Function object that fetches a SearchViewModel through the component's Koin instance on every
 * call.
 */
package app.search.result

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

// Resolves the SearchViewModel from Koin's root scope.
class ServiceLookup (
	private val callbacks : ComponentCallbacks ,
	qualifier : Qualifier? ,
	parameters : (() -> Any?)?
) : () -> SearchViewModel {
	override fun invoke () : SearchViewModel {
		// No qualifier and no parameters are passed. Koin throws if no SearchViewModel definition
		// is registered.
		return callbacks.getKoin().get<SearchViewModel>(SearchViewModel::class, null, null)
	}
}
