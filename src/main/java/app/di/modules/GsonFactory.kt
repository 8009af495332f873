/*
 * Provides a Gson that accepts lenient JSON and pretty-prints its output, with no custom type
 * adapters registered.
 */
package app.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GsonFactory : Function2<Scope, DefinitionParameters, Gson> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Gson {
        return GsonBuilder().setLenient().setPrettyPrinting().create()
    }
}
