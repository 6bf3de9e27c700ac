/*
 * Koin definition that builds an HttpDataStorageImpl from the LoggerImpl and FlagsStorageImpl
 * resolved in the calling scope, passed by position in constructor order; injection parameters are
 * ignored.
 */
package app.di2

import app.impl.LoggerImpl
import app.storage.FlagsStorageImpl
import app.storage.HttpDataStorageImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DualDependencyFactory : Lambda<HttpDataStorageImpl>(2),
    Function2<Scope, ParametersHolder, HttpDataStorageImpl> {
    override fun invoke(scope: Scope, p1: ParametersHolder): HttpDataStorageImpl {
        return HttpDataStorageImpl(
            scope.get<LoggerImpl>(),
            scope.get<FlagsStorageImpl>()
        )
    }
}
