package app.di2

import app.storage.CustomApiUrlStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext

object CustomApiUrlStorageDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        // Built like ServerMainCacheStorage, from androidContext() on the receiver, once per invoke call.
        return CustomApiUrlStorage(`$this$single`.androidApplication())
    }
}
