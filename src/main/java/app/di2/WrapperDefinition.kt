/*
 * Builds GeneralErrorMapper from an error reporter and the Android application, which requires
 * Koin to have been started with an Android context.
 */
package app.di2

import app.error2.GeneralErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WrapperDefinition: Scope.(ParametersHolder) -> GeneralErrorMapper = {
    GeneralErrorMapper(
        errorReport = get(),
        application = androidApplication(),
    )
}
