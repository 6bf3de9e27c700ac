/*
 * Shared base for the error mappers: subclasses look up strings through the application and get
 * error descriptions from the reporter.
 */
package app.error2

import android.app.Application
import app.callbacks3.ErrorReporter
import app.common.util.getStringOrEmpty
import app.error.ErrorMessageMapper

abstract class BaseErrorMapper(
    val errorReport: ErrorReporter,
    val application: Application
) : ErrorMessageMapper {

    fun getString(resId: Int) = application.getStringOrEmpty(resId)

    fun describeError(throwable: Throwable) = errorReport.describeError(throwable)
}
