/*
 * Builds a QuickLoginErrorMapper from NetworkErrorMapper2, one dependency typed by the second
 * constructor parameter, and the Application. It is internal, so it is visible only within this
 * module.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.error2.QuickLoginErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuickLoginErrorMapperDefinition : (Scope, ParametersHolder) -> QuickLoginErrorMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuickLoginErrorMapper {
        return QuickLoginErrorMapper(scope.get<NetworkErrorMapper2>(), scope.get(), scope.androidApplication())
    }
}
