/*
 * Maps every throwable by passing it straight to the wrapped mapper; the reporter and application
 * go only to the base class.
 */
package app.error2

import android.app.Application
import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import com.welteza.app.model.ErrorMessage

internal class DelegatingErrorMapper(
    private val delegateMapper: ErrorMessageMapper,
    errorReport: ErrorReporter,
    application: Application,
) : BaseErrorMapper(errorReport, application) {
    override fun map(throwable: Throwable): ErrorMessage = delegateMapper.map(throwable)
}
