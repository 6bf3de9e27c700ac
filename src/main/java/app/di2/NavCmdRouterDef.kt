package app.di2

import app.actions.NavCmdRouter
import app.impl.NavCmdQueue
import kotlin.jvm.functions.Function2

object NavCmdRouterDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // NavCmdQueue is exposed as NavCmdRouter, and the cast throws on mismatch.
        return `$this$single`.b(null, NavCmdQueue::class, null) as NavCmdRouter
    }
}
