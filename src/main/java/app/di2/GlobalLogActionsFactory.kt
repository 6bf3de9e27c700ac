/*
 * Builds global log actions from the concrete logger, flags storage and navigation command
 * pipeline implementations, each looked up in the Koin scope.
 */
package app.di2

import app.actions.GlobalLogActions
import app.impl.LoggerImpl
import app.impl.NavCmdPipelineImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.FlagsStorageImpl

val GLOBAL_LOG_ACTIONS_FACTORY: Scope.(ParametersHolder) -> Any = {
    GlobalLogActions(
        logger = get<LoggerImpl>(),
        flagsStorage = get<FlagsStorageImpl>(),
        navCmdPipeline = get<NavCmdPipelineImpl>(),
    )
}
