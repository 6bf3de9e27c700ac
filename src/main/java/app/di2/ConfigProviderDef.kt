package app.di2

import app.actions.NavCmdPipeline
import app.impl.NavCmdPipelineImpl
import kotlin.jvm.functions.Function2

object ConfigProviderDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // Exposes NavCmdPipelineImpl as NavCmdPipeline, and the cast throws if unimplemented.
        return `$this$single`.b(null, NavCmdPipelineImpl::class, null) as NavCmdPipeline
    }
}
