/*
 * Creates an OkHttp disk cache in the app's cache directory, in a folder named after the package
 * name plus ".cache".
 */
package app.di.modules

import android.app.Application
import okhttp3.Cache
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.io.File

object HttpCacheFactory : Function2<Scope, DefinitionParameters, Cache> {
    override fun invoke(scope: Scope, params: DefinitionParameters): Cache {
        val androidApplication = scope.get<Application>()
        // 5 * 1024 * 1024 gives a limit of 5,242,880 bytes (5 MiB).
        return Cache(
            File(androidApplication.cacheDir, androidApplication.packageName + ".cache"),
            (5 * 1024 * 1024).toLong()
        )
    }
}
