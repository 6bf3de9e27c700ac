/*
 * Supplies a new MatchVideoMapper from its no-argument constructor, ignoring both the scope and
 * the parameters.
 */
package app.di2

import app.coupon.wager.MatchVideoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchVideoMapperDefinition : (Scope, ParametersHolder) -> MatchVideoMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MatchVideoMapper {
        return MatchVideoMapper()
    }
}
