package app.di2

import app.storage.QuariTiaStorage
import kotlin.jvm.functions.Function2

object QuariTiaStorageDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Built like ServerMainCacheStorage, from m90.e_2.a on the receiver, once per invoke call.
        return QuariTiaStorage(m90.e_2.a(`$this$single`))
    }
}
