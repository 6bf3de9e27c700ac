/*
 * Creates LocalEventsReport from LoggerImpl and the Android Application. androidApplication()
 * throws unless androidContext was set when Koin started.
 */
package app.di2

import app.impl.LoggerImpl
import app.report.LocalEventsReport
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val localEventsReportDefinition: Definition<LocalEventsReport> = {
    LocalEventsReport(get<LoggerImpl>(), androidApplication())
}
