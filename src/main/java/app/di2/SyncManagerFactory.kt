package app.di2

import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import app.error2.DelegatingErrorMapper
import app.error2.HttpStatusErrorMapper
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

/**
 * ErrorMessageMapper is requested under HttpStatusErrorMapper; the third argument is derived from
 * the scope.
 */
val DynamicErrorMapFactory: Function2<Scope, ParametersHolder, DelegatingErrorMapper> = { scope, it ->
    DelegatingErrorMapper(
        scope.b<ErrorMessageMapper>(null, HttpStatusErrorMapper::class, null),
        scope.b<ErrorReporter>(null, ErrorReporter::class, null),
        scope.androidContext()
    )
}
