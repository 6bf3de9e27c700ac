/*
 * Exposes the container's LoggerImpl object under the Logger type, without constructing a new
 * logger.
 */
package app.di2

import app.impl.LoggerImpl
import app.actions.Logger
import org.koin.core.definition.Definition

internal val gameSettingsDefinition: Definition<Logger> = {
    get<LoggerImpl>() as Logger
}
