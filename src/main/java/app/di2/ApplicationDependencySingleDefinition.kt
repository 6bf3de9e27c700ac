/*
 * Registers one shared NetworkErrorMapper2 in a Koin module, built from a general fallback mapper,
 * flag storage, an error reporter and the application.
 */
package app.di2

import app.callbacks3.ErrorReporter
import app.error2.GeneralErrorMapper
import app.error2.NetworkErrorMapper2
import app.storage.FlagsStorageImpl
import org.koin.core.module.Module

fun Module.applicationDependencySingle() {
    single {
        NetworkErrorMapper2(
            fallbackMapper = get<GeneralErrorMapper>(),
            flagsStorage = get<FlagsStorageImpl>(),
            errorReport = get<ErrorReporter>(),
            application = get(),
        )
    }
}
