/*
 * Reports any throwable that isNetworkError accepts and returns the generic network text for it;
 * anything else is left entirely to the delegate.
 */
package com.welteza.app.handler.impl

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.report.OlimpReport

class NetworkErrorMessageHandler(
    private val delegate: ErrorMessageHandler,
    olimpReport: OlimpReport,
    application: Application
) : AbstractErrorMessageHandler(olimpReport, application) {

    override fun handleAndReport(throwable: Throwable): String {
        // Server status rules, such as 5xx codes, live in isNetworkError rather than here.
        return if (isNetworkError(throwable)) {
            justReport(throwable)

            getString(R.string.err_network)
        } else {
            delegate.handleAndReport(throwable)
        }
    }
}
