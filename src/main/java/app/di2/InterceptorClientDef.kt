package app.di2

import api.provider.RotatorApiFactory
import app.storage.QuariTiaStorage
import app.storage.HttpDataStorageImpl
import com.welteza.app.model.XVersionsInterceptor
import kotlin.jvm.functions.Function2

object InterceptorClientDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        val httpDataStorage = `$this$single`.b(null, HttpDataStorageImpl::class, null) as HttpDataStorageImpl
        // A new list holding one XVersionsInterceptor is built on every call and passed as this
        // factory's interceptor set.
        val interceptors = ArrayList<XVersionsInterceptor>()
        interceptors.add(XVersionsInterceptor())
        val quariTiaStorage = `$this$single`.b(null, QuariTiaStorage::class, null) as QuariTiaStorage
        return RotatorApiFactory(quariTiaStorage, httpDataStorage, interceptors)
    }
}
