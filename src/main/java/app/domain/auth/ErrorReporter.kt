/*
 * Declares one entry point that takes a ReportThrowable to report.
 */
package app.domain.auth

import com.welteza.app.model.exception.ReportThrowable

interface ErrorReporter {
    fun report(throwable: ReportThrowable)
}
