/*
 * Builds the DelegatingErrorMapper, visible only inside this module, from an HttpStatusErrorMapper
 * typed as ErrorMessageMapper, an ErrorReporter and the Android Application, which requires Koin
 * to hold an Android context.
 */
package app.di2

import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import app.error2.DelegatingErrorMapper
import app.error2.HttpStatusErrorMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

internal val DynamicErrorMapFactory: Function2<Scope, ParametersHolder, DelegatingErrorMapper> = { scope, it ->
    DelegatingErrorMapper(
        scope.get<ErrorMessageMapper>(HttpStatusErrorMapper::class, null, null),
        scope.get<ErrorReporter>(ErrorReporter::class, null, null),
        scope.androidApplication()
    )
}
