/*
 * Creates a StakeExecutor from four scope-resolved dependencies passed in constructor order. The
 * first is an untyped get() whose type comes from the constructor. Parameters are unused.
 */
package app.di2

import app.actions.StakeExecutor
import app.coupon.wager.CurrentMatchDataMapper
import app.impl.NavCmdPipelineImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionFactory : Function2<Scope, ParametersHolder, StakeExecutor> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StakeExecutor {
        return StakeExecutor(scope.get(), scope.get<CurrentMatchDataMapper>(), scope.get<NavCmdPipelineImpl>(), scope.get<UserRepositoryImpl>())
    }
}
