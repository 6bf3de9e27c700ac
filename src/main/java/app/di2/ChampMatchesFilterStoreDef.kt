package app.di2

import app.repository.impl.ChampMatchesFilterStoreImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ChampMatchesFilterStoreDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // Takes no dependencies, and every invoke creates a separate filter store.
        return ChampMatchesFilterStoreImpl()
    }
}
