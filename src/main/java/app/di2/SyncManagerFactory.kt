package app.di2

import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import app.error2.DelegatingErrorMapper
import app.error2.HttpStatusErrorMapper
import kotlin.jvm.functions.Function2

/**
 * ErrorMessageMapper is requested under HttpStatusErrorMapper; the third argument is derived from
 * the scope.
 */
val DynamicErrorMapFactory: Function2<ca0.a_2, z90.a_2, DelegatingErrorMapper> = { scope, it ->
    DelegatingErrorMapper(
        scope.b<ErrorMessageMapper>(null, HttpStatusErrorMapper::class, null),
        scope.b<ErrorReporter>(null, ErrorReporter::class, null),
        m90.e_2.a(scope)
    )
}
