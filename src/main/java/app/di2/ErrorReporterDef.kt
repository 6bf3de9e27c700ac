package app.di2

import app.callbacks3.ErrorReporter
import app.report.ErrorReportImpl
import kotlin.jvm.functions.Function2

object ErrorReporterDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // ErrorReportImpl is exposed as ErrorReporter, and a mismatch makes the cast throw.
        return `$this$single`.b(null, ErrorReportImpl::class, null) as ErrorReporter
    }
}
