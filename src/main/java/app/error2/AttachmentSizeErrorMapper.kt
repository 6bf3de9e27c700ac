/*
 * Maps an HTTP 413 failure to a fixed attachment-size message and passes every other throwable to
 * the wrapped mapper, so mappers of this kind can be stacked into a chain.
 */
package app.error2

import android.app.Application
import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import retrofit2.HttpException

class AttachmentSizeErrorMapper(
    private val delegate: ErrorMessageMapper,
    errorReport: ErrorReporter,
    application: Application
) : BaseErrorMapper(errorReport, application) {

    override fun map(throwable: Throwable): ErrorMessage {
        return when {
            // Both the type and the status code must match; a 413 that arrives as any other
            // exception type goes to the delegate.
            throwable is HttpException && throwable.code() == 413 -> {
                ErrorMessage(
                    message = R.string.err_livechat_attachment_http_code_413.toTextWrapper(),
                    uuid = describeError(throwable)
                )
            }

            else -> delegate.map(throwable)
        }
    }
}
