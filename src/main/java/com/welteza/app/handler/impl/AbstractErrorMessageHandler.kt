/*
 * Base for the chained handlers: subclasses get resource-string lookup through the application and
 * a shared reporting step, and implement only the message mapping.
 */
package com.welteza.app.handler.impl

import android.app.Application
import androidx.annotation.StringRes
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.report.OlimpReport
import com.welteza.app.util.getStringSafety

abstract class AbstractErrorMessageHandler(
    private val olimpReport: OlimpReport,
    private val application: Application
) : ErrorMessageHandler {

    protected fun getString(@StringRes resId: Int): String {
        return application.getStringSafety(resId)
    }

    /**
     * Final, so every handler in a chain reports through the same service.
     */
    final override fun justReport(throwable: Throwable) {
        olimpReport.sendThrowable(throwable)
    }
}
