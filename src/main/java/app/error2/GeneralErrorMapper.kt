/*
 * Builds a user-facing message for any throwable without a delegate, so it can be the last link of
 * a mapper chain. Admin authorization failures get their own title and message. Every other case
 * gets a single string chosen by exception type. Anything not matched tries known network faults
 * first, then runtime faults, then the exception's own text, and the companion's short tags are
 * added in parentheses.
 */
package app.error2

import android.app.Application
import app.callbacks3.ErrorReporter
import com.google.gson.JsonSyntaxException
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.exception.CaptchaException
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.adminapi.exception.AdminAuthorizationException
import com.work.api.exception.BrokenMatchException
import com.work.networkext.exceptions.NoResponseDataException
import com.work.networkext.exceptions.NoResponseFieldException
import com.work.networkext.exceptions.NotAuthException
import com.work.networkext.exceptions.NotOkStatusException
import org.json.JSONException

class GeneralErrorMapper(
    errorReport: ErrorReporter,
    application: Application
) : BaseErrorMapper(errorReport, application) {

    override fun map(throwable: Throwable): ErrorMessage {
        // This is computed once so that every branch, including the admin early return, carries
        // the same description.
        val errorDescription = describeError(throwable)
        if (throwable is AdminAuthorizationException) {
            val title = R.string.err_admin_authorization_title.toTextWrapper()
            val msg = R.string.err_admin_authorization_message.toTextWrapper()
            // The arguments are positional here, unlike the named call below, so this line depends
            // on ErrorMessage's parameter order.
            return ErrorMessage(title, errorDescription, msg)
        }

        val msg = when (throwable) {
            is NotAuthException -> getString(R.string.err_not_authorized)
            is CaptchaException -> getString(R.string.captcha_failure)
            is BrokenMatchException -> {
                // The raw exception text is shown; if both messages are null, the class's simple
                // name is used instead.
                throwable.message ?: throwable.localizedMessage ?: throwable.javaClass.simpleName
            }
            else -> {
                // Network faults are checked first because Gson's JsonSyntaxException is a
                // RuntimeException and would otherwise be tagged "RE". For example, a
                // NoResponseDataException yields the network string followed by "(no data)".
                val knownError = ErrorDescriptions.describeKnownError(throwable)
                if (knownError != null) {
                    "${getString(R.string.err_network)} ($knownError)"
                } else {
                    val runtimeError = ErrorDescriptions.describeRuntimeError(throwable)
                    if (runtimeError != null) {
                        "${getString(R.string.err_internal_app_error_title)} ($runtimeError)"
                    } else {
                        throwable.message ?: throwable.localizedMessage
                        ?: throwable.javaClass.simpleName
                    }
                }
            }
        }

        return ErrorMessage(
            message = msg.toTextWrapper(),
            uuid = errorDescription
        )
    }

    // Short tags appended to the user-facing message for known failure kinds
    companion object ErrorDescriptions {

        /**
         * Returns null for any type not listed, which sends the caller on to the runtime check.
         */
        @JvmStatic
        fun describeKnownError(throwable: Throwable): String? {
            return when (throwable) {
                is NoResponseDataException -> "no data"
                is JSONException -> "json"
                is JsonSyntaxException -> "json syntax"
                is NoResponseFieldException -> "no \"${throwable.fieldName}\""
                is NotOkStatusException -> "${throwable.expectedStatus}->${throwable.actualStatus}"
                else -> null
            }
        }

        @JvmStatic
        fun describeRuntimeError(throwable: Throwable): String? {
            // All four specific types are RuntimeException subclasses, so the RuntimeException
            // branch must stay last or it would hide them; checked exceptions give null.
            return when (throwable) {
                is NullPointerException -> "NPE"
                is IllegalStateException -> "ISE"
                is NumberFormatException -> "NFE"
                is ClassCastException -> "CCE"
                is RuntimeException -> "RE"
                else -> null
            }
        }
    }
}
