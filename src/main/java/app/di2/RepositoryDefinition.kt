/*
 * Builds the FirebaseReport reporter from a logger, the Android application, client info and
 * settings.
 */
package app.di2

import app.impl.LoggerImpl
import app.report.FirebaseReport
import app.repository.impl.SettingsRepositoryImpl
import app.storage.ClientInfoStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments are positional, so their order must match FirebaseReport's constructor.
 * androidApplication() throws if Koin was started without an Android context.
 */
internal val RepositoryDefinition: Scope.(ParametersHolder) -> FirebaseReport = {
    FirebaseReport(
        get<LoggerImpl>(),
        androidApplication(),
        get<ClientInfoStorage>(),
        get<SettingsRepositoryImpl>(),
    )
}
