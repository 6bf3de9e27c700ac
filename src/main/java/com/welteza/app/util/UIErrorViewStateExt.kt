/*
 * Turns a Throwable into what an error screen or list shows. createErrorViewStateForThrowable
 * picks one of three ErrorView states: network failures, failures carrying an app or external
 * error code, and everything else, whose message text comes from the ErrorMessageHandler.
 * createErrorItemForThrowable wraps that state in an ErrorItem, except for NotAuthException, which
 * becomes a NeedAuthItem. The extension forms only forward to the plain functions.
 */
package com.welteza.app.util

import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.handler.impl.isNetworkError
import com.welteza.app.handler.impl.tryToGetExternalErrorCode
import com.welteza.app.handler.impl.tryToGetInternalAppErrorCode
import com.welteza.app.ui.common.item.ErrorItem
import com.welteza.app.ui.common.item.NeedAuthItem
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView
import com.work.api_common.exceptions.NotAuthException

fun createErrorViewStateForThrowable(throwable: Throwable, errorMessageHandler: ErrorMessageHandler): ErrorView.State {
    return when {
        // Network failures are only reported here; the state gets the no-connection animation, and
        // a refresh button with the clean-network action turned on.
        isNetworkError(throwable) -> {
            errorMessageHandler.justReport(throwable)

            ErrorView.StateBuilder(R.attr.lottieNoConnection)
                .withTitleAndMessage(R.string.err_network_title, R.string.err_network_message)
                .withButtonText(R.string.refresh)
                .withCleanNetworkActionEnabled(true)
                .create()
        }
        else -> {
            when {
                // -1 means "no code": the internal code is tried first and the external one only
                // when the internal is -1. For example, internal -1 and external 42 gives 42, so
                // this branch is taken; both -1 falls through to the handler's message.
                throwable
                    .run { tryToGetInternalAppErrorCode(this).takeIf { it != -1 } ?: tryToGetExternalErrorCode(this) }
                    .takeIf { it != -1 } != null -> {
                        errorMessageHandler.justReport(throwable)

                        ErrorView.StateBuilder(R.attr.lottieWarning)
                            .withTitleAndMessage(
                                R.string.error,
                                R.string.err_internal_app_error_message
                            )
                            .withButtonText(R.string.refresh)
                            .create()
                    }
                else -> {
                    // Only this branch asks the handler for the text, since handleAndReport
                    // returns the message resource it shows as well as reporting.
                    ErrorView.StateBuilder(R.attr.lottieWarning)
                        .withTitleAndMessage(R.string.error, errorMessageHandler.handleAndReport(throwable))
                        .withButtonText(R.string.refresh)
                        .create()
                }
            }
        }
    }
}

/**
 * The auth check comes first, so a NotAuthException never reaches the error-state logic or the
 * handler.
 */
fun createErrorItemForThrowable(throwable: Throwable, errorMessageHandler: ErrorMessageHandler): FlexibleItem {
    return when (throwable) {
        is NotAuthException -> NeedAuthItem()

        else -> {
            ErrorItem(createErrorViewStateForThrowable(throwable, errorMessageHandler))
        }
    }
}

/**
 * Without the JvmName, this extension and the top-level function would compile to the same static
 * signature (Throwable, ErrorMessageHandler) and clash.
 */
@JvmName("createErrorViewStateForThrowableExt")
fun Throwable.createErrorViewStateForThrowable(errorMessageHandler: ErrorMessageHandler): ErrorView.State =
    createErrorViewStateForThrowable(this, errorMessageHandler)

@JvmName("createErrorItemForThrowableExt")
fun Throwable.createErrorItemForThrowable(errorMessageHandler: ErrorMessageHandler): FlexibleItem =
    createErrorItemForThrowable(this, errorMessageHandler)
