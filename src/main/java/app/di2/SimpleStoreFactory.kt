/*
 * Creates a BonusInfoRepositoryImpl from one scope dependency, typed by inference from the
 * constructor. The parameters holder is not read.
 */
package app.di2

import app.repository.impl.BonusInfoRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SimpleStoreFactory : Function2<Scope, ParametersHolder, BonusInfoRepositoryImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BonusInfoRepositoryImpl {
        return BonusInfoRepositoryImpl(scope.get())
    }
}
