/*
 * Returns a freshly constructed StringCache, which needs nothing from the Koin scope or
 * parameters.
 */
package app.di2

import app.impl.StringCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StringCacheProvider : Function2<Scope, ParametersHolder, StringCache>  {
    override fun invoke(scope: Scope, params: ParametersHolder): StringCache {
        return StringCache()
    }
}
