/*
 * Returns the scope's AppReportComposite as UserEventListener instead of creating an object, and
 * the cast throws ClassCastException if it lacks that interface.
 */
package app.di2

import app.callbacks3.UserEventListener
import app.report.AppReportComposite
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object UserEventListenerDef : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
        return `$this$single`.get<Any>(AppReportComposite::class, null, null) as UserEventListener
    }
}
