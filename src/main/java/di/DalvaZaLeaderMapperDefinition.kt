package di

import app.dalvaza.DefaultDalvaZaLeaderMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Creates a new instance per call; it takes nothing from scope or params.
 */
object DalvaZaLeaderMapperDefinition : (Scope, ParametersHolder) -> DefaultDalvaZaLeaderMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultDalvaZaLeaderMapper {
        return DefaultDalvaZaLeaderMapper()
    }
}
