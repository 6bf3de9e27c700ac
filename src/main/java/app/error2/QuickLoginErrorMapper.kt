/*
 * Turns a QuickLoginNotConfiguredException into a fixed not-configured message and passes any
 * other throwable to the fallback mapper.
 */
package app.error2

import android.app.Application
import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.exception.QuickLoginNotConfiguredException
import com.welteza.app.model.textWrapper.toTextWrapper

internal class QuickLoginErrorMapper(
    private val fallbackMapper: ErrorMessageMapper,
    errorReport: ErrorReporter,
    application: Application,
) : BaseErrorMapper(errorReport = errorReport, application = application) {
    override fun map(throwable: Throwable): ErrorMessage {
        // Only this exact exception type, or a subtype of it, gets the message. Everything else,
        // including other login failures, goes to the fallback unchanged.
        return if (throwable is QuickLoginNotConfiguredException) {
            // Only the message is set here, so title and uuid keep their ErrorMessage defaults,
            // and describeError is not called for this case.
            ErrorMessage(
                message = R.string.quick_login_not_configured_message.toTextWrapper()
            )
        } else {
            fallbackMapper.map(throwable = throwable)
        }
    }
}
