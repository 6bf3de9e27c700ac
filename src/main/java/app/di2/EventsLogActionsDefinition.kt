/*
 * Creates EventsLogActions from the concrete NavCmdPipelineImpl and the LocalEventsReport held in
 * the Koin scope, ignoring passed parameters. The pipeline is requested by its implementation
 * type, so that class itself must be resolvable.
 */
package app.di2

import app.actions.EventsLogActions
import app.impl.NavCmdPipelineImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.LocalEventsReport

internal object EventsLogActionsDefinition : Function2<Scope, ParametersHolder, EventsLogActions> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventsLogActions {
        return EventsLogActions(
            navCmdPipeline = scope.get<NavCmdPipelineImpl>(),
            localEventsReport = scope.get<LocalEventsReport>(),
        )
    }
}
