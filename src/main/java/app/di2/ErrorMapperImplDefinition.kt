/*
 * Wraps the scope's NetworkErrorMapper2 in a new ErrorMapperImpl each time this runs. No caller
 * parameters are read.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import brasaVio.ErrorMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ErrorMapperImplDefinition : (Scope, ParametersHolder) -> ErrorMapperImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ErrorMapperImpl {
        return ErrorMapperImpl(scope.get<NetworkErrorMapper2>())
    }
}
