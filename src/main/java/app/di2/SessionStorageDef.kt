package app.di2

import app.contracts.SessionStorage
import app.storage.ClientInfoStorage
import kotlin.jvm.functions.Function2

object SessionStorageDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // ClientInfoStorage is exposed as SessionStorage, and the cast throws if that contract
        // stops being implemented.
        return `$this$single`.b(null, ClientInfoStorage::class, null) as SessionStorage
    }
}
