package app.di2

import quaritia.CustomApiUrlItemsMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleCustomApiUrlItemsMapperFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // With no dependencies or parameters, this yields a fresh mapper each time the definition
        // runs.
        return CustomApiUrlItemsMapperImpl()
    }
}
