package app.di2

import kotlin.jvm.functions.Function2
import traffic.TrafficEntryBuilderImpl

object TrafficEntryBuilderDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Takes no dependencies, and each invoke call constructs a new builder.
        return TrafficEntryBuilderImpl()
    }
}
