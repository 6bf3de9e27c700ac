package di

import app.dalvaza.DefaultDalvaZaMapper
import app.error2.NetworkErrorMapper2
import app.error.ErrorMessageMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DalvaZaMapperDefinition : (Scope, ParametersHolder) -> DefaultDalvaZaMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultDalvaZaMapper {
        // NetworkErrorMapper2 must implement ErrorMessageMapper, or this cast throws
        // ClassCastException.
        return DefaultDalvaZaMapper(scope.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper)
    }
}
