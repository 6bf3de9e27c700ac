/*
 * Gives a BaseNetworkException with code 406 a fixed stake-code message and delegates every other
 * throwable, including network exceptions with other codes.
 */
package app.error2

import android.app.Application
import app.callbacks3.ErrorReporter
import app.error.ErrorMessageMapper
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException

class StakeCodeErrorMapper(
    private val delegate: ErrorMessageMapper,
    errorReport: ErrorReporter,
    application: Application
) : BaseErrorMapper(errorReport, application) {

    override fun map(throwable: Throwable): ErrorMessage {
        return when {
            throwable is BaseNetworkException && throwable.code == 406 -> {
                // The text is resolved here through the application, rather than passed as a
                // resource id as the other mappers do.
                ErrorMessage(
                    message = getString(R.string.err_cannot_sell_stake_code_406).toTextWrapper(),
                    uuid = describeError(throwable)
                )
            }

            else -> {
                delegate.map(throwable)
            }
        }
    }
}
