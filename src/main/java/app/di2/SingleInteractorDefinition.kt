/*
 * Builds the ClickHouseReport reporter from a logger, the Android application, a device country
 * provider and the app settings store, all fetched from the Koin scope.
 */
package app.di2

import app.config.AppSettingsStore
import app.impl.LoggerImpl
import app.repository.impl.DeviceCountryProvider
import app.report.ClickHouseReport
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleInteractorDefinition : Function2<Scope, ParametersHolder, ClickHouseReport> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClickHouseReport {
        // androidApplication() needs the Koin context to have been started with an Android
        // context.
        return ClickHouseReport(
            logger = scope.get<LoggerImpl>(),
            application = scope.androidApplication(),
            deviceCountryProvider = scope.get<DeviceCountryProvider>(),
            appSettings = scope.get<AppSettingsStore>(),
        )
    }
}
