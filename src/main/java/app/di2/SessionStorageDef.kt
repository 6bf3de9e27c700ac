/*
 * Returns the scope's ClientInfoStorage as SessionStorage without building anything, and the cast
 * throws ClassCastException if ClientInfoStorage lacks that interface.
 */
package app.di2

import app.contracts.SessionStorage
import app.storage.ClientInfoStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionStorageDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return `$this$single`.get<Any>(ClientInfoStorage::class, null, null) as SessionStorage
    }
}
