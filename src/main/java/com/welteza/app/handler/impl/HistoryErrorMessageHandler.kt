/*
 * Gives server error code 406 from the app's network exception a specific stake-selling message.
 * Nothing is reported on that branch. Every other code and every other throwable goes to the
 * delegate.
 */
package com.welteza.app.handler.impl

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.report.OlimpReport
import com.work.api_common.exceptions.OlimpNetworkException

class HistoryErrorMessageHandler(
    private val delegate: ErrorMessageHandler,
    olimpReport: OlimpReport,
    application: Application
) : AbstractErrorMessageHandler(olimpReport, application) {

    override fun handleAndReport(throwable: Throwable): String {
        return if (throwable is OlimpNetworkException) {
            // For example 406 returns the fixed text at once, while 500 or 401 passes through to
            // the delegate.
            when (throwable.code) {
                406 -> {
                    getString(R.string.err_cannot_sell_stake_code_406)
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
