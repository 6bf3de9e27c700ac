package app.di2

import app.storage.ServerMainCacheStorage
import kotlin.jvm.functions.Function2

object ServerMainCacheStorageDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Constructed directly on each call from what m90.e_2.a returns for this receiver.
        return ServerMainCacheStorage(m90.e_2.a(`$this$single`))
    }
}
