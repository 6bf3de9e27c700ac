package di

import app.coupon.wager.EllaBexMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Creates a new instance per call; it takes nothing from scope or params.
 */
object EllaBexMapperDefinition : (Scope, ParametersHolder) -> EllaBexMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): EllaBexMapper {
        return EllaBexMapper()
    }
}
