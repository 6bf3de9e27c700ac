package di

import app.dalvaza.DefaultDalvaZaMapper
import app.error2.NetworkErrorMapper2
import app.error.ErrorMessageMapper

object DalvaZaMapperDefinition : (ca0.a_2, z90.a_2) -> DefaultDalvaZaMapper {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): DefaultDalvaZaMapper {
        // NetworkErrorMapper2 must implement ErrorMessageMapper, or this cast throws
        // ClassCastException.
        return DefaultDalvaZaMapper(scope.b(null, NetworkErrorMapper2::class, null) as ErrorMessageMapper)
    }
}
