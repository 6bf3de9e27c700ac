/*
 * Maps network exceptions with a code in the 4xx–5xx range to a message, preferring the server's
 * text, and delegates every other throwable.
 */
package app.error2

import android.app.Application
import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException

class HttpStatusErrorMapper(
    private val delegate: ErrorMessageMapper,
    errorReport: ErrorReporter,
    application: Application
) : BaseErrorMapper(errorReport, application) {

    override fun map(throwable: Throwable): ErrorMessage {
        return when {
            // The range is inclusive, so 400 and 599 match while 399 and 600 go to the delegate. A
            // blank msg such as "  " falls back to the generic network string.
            throwable is BaseNetworkException && throwable.code in 400..599 -> {
                ErrorMessage(
                    message = throwable.msg.takeIf { it.isNotBlank() }?.toTextWrapper()
                        ?: R.string.err_network.toTextWrapper(),
                    uuid = describeError(throwable)
                )
            }

            else -> delegate.map(throwable)
        }
    }
}
