/*
 * Creates a current match data mapper with no dependencies, ignoring the scope and parameters.
 */
package app.di2

import app.coupon.wager.CurrentMatchDataMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleCurrentMatchDataMapperFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CurrentMatchDataMapper()
    }
}
