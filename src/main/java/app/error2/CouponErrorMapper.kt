/*
 * Maps a refused add-to-coupon call to a fixed message and passes anything else on to the wrapped
 * mapper.
 */
package app.error2

import android.app.Application
import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.api.exception.CannotAddToCouponException

class CouponErrorMapper(
    private val delegate: ErrorMessageMapper,
    errorReport: ErrorReporter,
    application: Application
) : BaseErrorMapper(errorReport, application) {

    override fun map(throwable: Throwable): ErrorMessage {
        return when (throwable) {
            is CannotAddToCouponException -> {
                ErrorMessage(
                    message = R.string.err_cannot_add_to_basket_by_server.toTextWrapper(),
                    uuid = describeError(throwable)
                )
            }
            else -> delegate.map(throwable)
        }
    }
}
