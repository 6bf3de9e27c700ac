package app.di2

import app.storage.ServerMainCacheStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext

object ServerMainCacheStorageDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // Constructed directly on each call from what androidContext() returns for this receiver.
        return ServerMainCacheStorage(`$this$single`.androidApplication())
    }
}
