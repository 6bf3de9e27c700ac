/*
 * Maps every BaseNetworkException to a message regardless of its code and delegates everything
 * else. A mapper placed behind this one therefore never sees network exceptions.
 */
package app.error2

import android.app.Application
import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException

class NetworkErrorMapper(
    private val delegate: ErrorMessageMapper,
    errorReport: ErrorReporter,
    application: Application
) : BaseErrorMapper(errorReport, application) {

    override fun map(throwable: Throwable): ErrorMessage {
        return when (throwable) {
            is BaseNetworkException -> {
                val msg = throwable.msg
                val msgTextWrapper = when {
                    // Only an empty msg falls back to the generic string. Unlike the status-range
                    // mapper, whitespace-only text such as " " is shown as it stands.
                    msg.isEmpty() -> R.string.err_network.toTextWrapper()
                    else -> msg.toTextWrapper()
                }
                ErrorMessage(
                    message = msgTextWrapper,
                    uuid = describeError(throwable)
                )
            }

            else -> delegate.map(throwable)
        }
    }
}
