package app.common.util

import com.welteza.app.model.CoefficientChange

/** The network error checks of NetworkErrors.kt under one name, for callers that write NetworkErrors.x. */
object NetworkErrors {
    fun isCancellation(throwable: Throwable): Boolean = throwable.isCancellation()

    fun isRetryableNetworkError(throwable: Throwable): Boolean = throwable.isRetryableNetworkError()

    fun parseCoefficientChanges(throwable: Throwable): List<CoefficientChange>? = throwable.parseCoefficientChanges()
}

/** The address rule of EmailValidation.kt under one name. */
object EmailValidation {
    val emailRegex: Regex get() = app.common.util.emailRegex
}
