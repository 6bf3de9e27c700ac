/*
 * Creates a ResultsRepositoryImpl from a single scope dependency whose type the constructor
 * decides. The parameters holder is unused.
 */
package app.di2

import app.repository.impl.ResultsRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TokenServiceFactory : Function2<Scope, ParametersHolder, ResultsRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResultsRepositoryImpl {
        return ResultsRepositoryImpl(scope.get())
    }
}
