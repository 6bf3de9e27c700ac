package app.di2

import app.storage.CheckPasswordStorage
import ca0.Scope
import kotlin.jvm.functions.Function2
import z90.ParametersHolder

object PreferencesStoreFactory : Function2<Scope, ParametersHolder, CheckPasswordStorage> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CheckPasswordStorage {
        // The sole dependency is resolved by the type CheckPasswordStorage's constructor expects.
        return CheckPasswordStorage(scope.get())
    }
}
