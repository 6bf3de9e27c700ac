/*
 * Constructs LoggerImpl with the Android Application, which fails unless androidContext was
 * supplied at Koin start.
 */
package app.di2

import app.impl.LoggerImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val loggerImplDefinition: Definition<LoggerImpl> = {
    LoggerImpl(application = androidApplication())
}
