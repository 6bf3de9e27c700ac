/*
 * Maps code 401 from the app's network exception to a registration-specific message without
 * reporting. Other codes and throwables go to the delegate, so their text and reporting depend on
 * the rest of the chain.
 */
package com.welteza.app.handler.impl

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.report.OlimpReport
import com.work.api_common.exceptions.OlimpNetworkException

class RegisterStep2ErrorMessageHandler(
    private val delegate: ErrorMessageHandler,
    olimpReport: OlimpReport,
    application: Application
) : AbstractErrorMessageHandler(olimpReport, application) {

    override fun handleAndReport(throwable: Throwable): String {
        return if (throwable is OlimpNetworkException) {
            when (throwable.code) {
                // For example 401 returns the registration text, while 403 or 500 is passed to the
                // delegate.
                401 -> {
                    getString(R.string.err_register_step2_code_401)
                }
                else -> {
                    delegate.handleAndReport(throwable)
                }
            }
        } else {
            delegate.handleAndReport(throwable)
        }
    }
}
