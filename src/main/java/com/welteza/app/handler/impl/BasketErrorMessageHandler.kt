/*
 * Handles add-to-basket failures by reporting them and returning a fixed message. Any other
 * throwable passes unchanged to the delegate, whose own rules decide both the message and whether
 * it is reported.
 */
package com.welteza.app.handler.impl

import android.app.Application
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.exception.AddToBasketFailedException
import com.welteza.app.report.OlimpReport

class BasketErrorMessageHandler(
    private val delegate: ErrorMessageHandler,
    olimpReport: OlimpReport,
    application: Application
) : AbstractErrorMessageHandler(olimpReport, application) {

    override fun handleAndReport(throwable: Throwable): String {
        return when (throwable) {
            is AddToBasketFailedException -> {
                // The delegate is skipped on this branch, so reporting must happen here or the
                // failure would go unreported.
                justReport(throwable)

                getString(R.string.err_cannot_add_to_basket_by_server)
            }
            else -> {
                delegate.handleAndReport(throwable)
            }
        }
    }
}
