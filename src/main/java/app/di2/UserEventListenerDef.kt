package app.di2

import app.callbacks3.UserEventListener
import app.report.AppReportComposite
import kotlin.jvm.functions.Function2

object UserEventListenerDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // AppReportComposite is exposed as UserEventListener, and the cast throws on mismatch.
        return `$this$single`.b(null, AppReportComposite::class, null) as UserEventListener
    }
}
