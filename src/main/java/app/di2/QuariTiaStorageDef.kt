package app.di2

import app.storage.QuariTiaStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext

object QuariTiaStorageDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // Built like ServerMainCacheStorage, from androidContext() on the receiver, once per invoke call.
        return QuariTiaStorage(`$this$single`.androidApplication())
    }
}
