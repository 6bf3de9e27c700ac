package app.di2

import app.service.AppService
import kotlin.jvm.functions.Function2

object AppServiceDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Takes no dependencies, and each invoke call constructs a new AppService.
        return AppService()
    }
}
