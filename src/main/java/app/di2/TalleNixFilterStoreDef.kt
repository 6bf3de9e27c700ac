package app.di2

import app.repository.impl.TalleNixFilterStoreImpl
import kotlin.jvm.functions.Function2

object TalleNixFilterStoreDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Takes no dependencies, and every invoke creates a separate filter store.
        return TalleNixFilterStoreImpl()
    }
}
