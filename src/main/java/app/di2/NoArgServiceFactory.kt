package app.di2

import app.impl.RenvaViaChestStore
import ca0.Scope
import kotlin.jvm.functions.Function2
import z90.ParametersHolder

object NoArgServiceFactory : Function2<Scope, ParametersHolder, RenvaViaChestStore> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RenvaViaChestStore {
        // Has no dependencies, so every invocation builds a new store.
        return RenvaViaChestStore()
    }
}
