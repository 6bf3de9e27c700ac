package app.di2

import quaritia.QuariTiaItemsMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleQuariTiaItemsMapperFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // With no dependencies or parameters, this yields a fresh mapper each time the definition
        // runs.
        return QuariTiaItemsMapperImpl()
    }
}
