/*
 * Builds a RotatorApiFactory from the custom API URL storage, the HTTP data storage and an
 * interceptor list that holds only one XVersionsInterceptor.
 */
package app.di2

import api.provider.RotatorApiFactory
import app.storage.CustomApiUrlStorage
import app.storage.HttpDataStorageImpl
import com.welteza.app.model.XVersionsInterceptor
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object InterceptorClientDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        val httpDataStorage = `$this$single`.get<Any>(HttpDataStorageImpl::class, null, null) as HttpDataStorageImpl
        // Each call makes a new list and a new interceptor, so separate invocations never share
        // interceptor instances.
        val interceptors = ArrayList<Interceptor>()
        interceptors.add(XVersionsInterceptor())
        val customApiUrlStorage = `$this$single`.get<Any>(CustomApiUrlStorage::class, null, null) as CustomApiUrlStorage
        return RotatorApiFactory(customApiUrlStorage, httpDataStorage, interceptors)
    }
}
