/*
 * Shows the server's own message for the app's network exception, or the generic network text when
 * that message is empty. Nothing is reported on that branch, and other throwables go to the
 * delegate.
 */
package com.welteza.app.handler.impl

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.report.OlimpReport
import com.work.api_common.exceptions.OlimpNetworkException

class OlimpErrorMessageHandler(
    private val delegate: ErrorMessageHandler,
    olimpReport: OlimpReport,
    application: Application
) : AbstractErrorMessageHandler(olimpReport, application) {

    override fun handleAndReport(throwable: Throwable): String {
        return when (throwable) {
            is OlimpNetworkException -> {
                // Only an exactly empty string falls back; a message made of spaces is returned as
                // it is.
                if (throwable.msg.isEmpty()) {
                    getString(R.string.err_network)
                } else {
                    throwable.msg
                }
            }
            else -> {
                delegate.handleAndReport(throwable)
            }
        }
    }
}
