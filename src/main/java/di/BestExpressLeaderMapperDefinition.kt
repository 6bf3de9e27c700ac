package di

import app.dalvaza.DefaultBestExpressLeaderMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Creates a new instance per call; it takes nothing from scope or params.
 */
object BestExpressLeaderMapperDefinition : (Scope, ParametersHolder) -> DefaultBestExpressLeaderMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultBestExpressLeaderMapper {
        return DefaultBestExpressLeaderMapper()
    }
}
