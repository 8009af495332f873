/*
 * Supplies a ShopCartViewModel on demand: each invoke call asks the Koin instance reachable from
 * the given ComponentCallbacks for that class, passing neither a qualifier nor parameters.
 */
package app.shopcart

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

// Resolves ShopCartViewModel from the Koin root scope.
class LazyServiceHolder(
        private val componentCallbacks: ComponentCallbacks,
        qualifier: Qualifier?,
        parameters: (() -> Any?)?,
) : Function0<ShopCartViewModel> {
    override fun invoke(): ShopCartViewModel = componentCallbacks.getKoin().get(
            ShopCartViewModel::class,
            null,
            null
    );
}
