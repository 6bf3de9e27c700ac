/*
 * Koin definition that builds a DefaultBestExpressMapper around the NetworkErrorMapper2 instance
 * in scope, passed as its ErrorMessageMapper.
 */
package di

import app.dalvaza.DefaultBestExpressMapper
import app.error2.NetworkErrorMapper2
import app.error.ErrorMessageMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Ignores params; each call builds a new mapper.
 */
object BestExpressMapperDefinition : (Scope, ParametersHolder) -> DefaultBestExpressMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultBestExpressMapper {
        // NetworkErrorMapper2 must implement ErrorMessageMapper, or this cast throws
        // ClassCastException.
        return DefaultBestExpressMapper(scope.get<Any>(NetworkErrorMapper2::class, null, null) as ErrorMessageMapper)
    }
}
