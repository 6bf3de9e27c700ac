/*
 * Sits at the end of a chain: it reports every throwable first, then checks in order for
 * not-authorized, an internal code, an external code and finally the throwable's own text.
 */
package com.welteza.app.handler.impl

import android.app.Application
import com.welteza.app.R
import com.welteza.app.report.OlimpReport
import com.work.api_common.exceptions.NotAuthException

class DefaultErrorMessageHandler(
    olimpReport: OlimpReport,
    application: Application
) : AbstractErrorMessageHandler(olimpReport, application) {

    override fun handleAndReport(throwable: Throwable): String {
        justReport(throwable)

        if (throwable is NotAuthException) {
            return getString(R.string.err_not_authorized)
        }

        var code: Int

        code = tryToGetInternalAppErrorCode(throwable)
        if (code != -1) {
            // The code fills the "[CODE]" placeholder, e.g. a NullPointerException gives a title
            // containing 1000.
            return getString(R.string.err_internal_app_error_title)
                .replace("[CODE]", code.toString())
        }

        code = tryToGetExternalErrorCode(throwable)
        if (code != -1) {
            // Only 2000 gets the code appended, as "network text (2000)"; 2001 to 2003 show the
            // plain network text.
            return if (code != 2000) {
                getString(R.string.err_network)
            } else {
                "${getString(R.string.err_network)} ($code)"
            }
        }

        // Falls back to the message, then the localized message, then the class's simple name, so
        // the result is never null.
        return throwable.message ?: throwable.localizedMessage ?: throwable::class.java.simpleName
    }
}
