/*
 * Koin definition that creates NavCmdPipelineImpl with no dependencies.
 */
package app.di2

import app.impl.NavCmdPipelineImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scope and parameters are unused.
 */
val NavCmdPipelineDefinition = { it: Scope, it2: ParametersHolder -> NavCmdPipelineImpl() }
