package di

import app.coupon.wager.BetRadarIdMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Creates a new instance per call; it takes nothing from scope or params.
 */
object BetRadarIdMapperDefinition : (Scope, ParametersHolder) -> BetRadarIdMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): BetRadarIdMapper {
        return BetRadarIdMapper()
    }
}
