/*
 * Turns a thrown exception into an adapter item: an auth prompt, or an error item that carries
 * dialog parameters. toErrorState sends NotAuthException to NeedAuthItem and wraps everything else
 * in ErrorItemDelegate, whose dialog comes from buildErrorDialog. buildErrorDialog picks one of
 * four layouts in a fixed priority: network exception with the clean-network flag on, connection
 * error, describable runtime or known error, and a generic fallback that uses the mapper's own
 * message. Each of these layouts, and the dialog from errorMessageToDialog, shows the support chat
 * button and a QR link keyed by the mapped error's uuid.
 */
package app.common.util

import actions.Action
import actions.ActionDispatcher
import actions.ErrorDialogParams
import adapter.AnyBaseItem
import app.error.ErrorMessageMapper
import app.error2.GeneralErrorMapper
import app.error2.NetworkErrorMapper2
import app.match.list.ErrorItemDelegate
import app.match.list.NeedAuthItem
import app.util2.getErrorMessage
import com.welteza.app.kz.R
import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.navCmd.CleanNetworkInstancesNavCmd
import com.welteza.app.model.navCmd.SupportChatNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.isNotBlank
import com.welteza.app.model.textWrapper.toTextWrapper
import com.work.networkext.exceptions.BaseNetworkException
import com.work.networkext.exceptions.NotAuthException

/**
 * showRefreshMenuItem is passed through unchanged as isCompact, and retryButtonTextResId only
 * reaches the dialog built for non-auth errors.
 */
fun toErrorState(
    retryButtonTextResId: Int?,
    throwable: Throwable,
    showRefreshMenuItem: Boolean,
    errorMessageHandler: ErrorMessageMapper,
): AnyBaseItem {
    // The auth check comes first, so an auth failure never reaches buildErrorDialog and the mapper
    // is never called for it.
    return if (throwable is NotAuthException) {
        NeedAuthItem
    } else {
        ErrorItemDelegate(
            errorViewState = buildErrorDialog(retryButtonTextResId, throwable, errorMessageHandler),
            isCompact = showRefreshMenuItem,
        )
    }
}

/**
 * Only the support button is shown and the dialog cannot be dismissed. A blank title is replaced
 * by an empty one, and qrCodeContent carries an issue search link keyed by the uuid.
 */
fun errorMessageToDialog(errorMessage: ErrorMessage): ErrorDialogParams {
    return ErrorDialogParams(
        title = if (errorMessage.title.isNotBlank()) errorMessage.title else EmptyTextWrapper,
        qrCodeContent = "https://sentry-apps.example/organizations/company/issues/?query=${errorMessage.uuid}",
        message = errorMessage.message,
        secondaryButtonText = EmptyTextWrapper,
        primaryButtonText = EmptyTextWrapper,
        tertiaryButtonText = EmptyTextWrapper,
        qrLinkButtonText = R.string.write_to_customer_support.toTextWrapper(),
        primaryAction = null,
        secondaryAction = null,
        tertiaryAction = null,
        qrCodeAction = ActionDispatcher.navCmd(SupportChatNavCmd()),
        animationAttr = R.attr.lottieWarning,
        isPrimaryButtonVisible = false,
        isSecondaryButtonVisible = false,
        isTertiaryButtonVisible = false,
        isQrLinkButtonVisible = true,
    )
}

/**
 * Branch order matters: a BaseNetworkException is checked against the connection-error rule only
 * when the clean-network flag is off, and a connection error never reaches the runtime or known
 * description lookup. In the first three branches the refresh button stays visible even with a
 * null retryButtonTextResId, because it still dispatches the clean-network command.
 */
internal fun buildErrorDialog(
    retryButtonTextResId: Int?,
    throwable: Throwable,
    errorMessageHandler: ErrorMessageMapper,
): ErrorDialogParams {
    // Used by both network branches; the other two branches use lottieWarning.
    val lottieNoConnection = R.attr.lottieNoConnection

    // The flag is read only when the throwable is a BaseNetworkException, on each call. With the
    // flag on, the trimmed raw exception text becomes the message under an empty title.
    return if (throwable is BaseNetworkException && KoinHelper.flagsStorage.getFlags().showCleanNetworkError) {
        // The mapper is called here only for its uuid, which keys the QR link; the message comes
        // from getErrorMessage instead.
        val uuid = errorMessageHandler.map(throwable).uuid
        // The refresh action groups Action.Retry, if any, with CleanNetworkInstancesNavCmd. When
        // retryButtonTextResId is null, listOfNotNull drops the retry and leaves only the
        // clean-network command.
        ErrorDialogParams(
            title = EmptyTextWrapper,
            qrCodeContent = "https://sentry-apps.example/organizations/company/issues/?query=$uuid",
            message = throwable.getErrorMessage().trim().toTextWrapper(),
            primaryButtonText = EmptyTextWrapper,
            secondaryButtonText = R.string.refresh.toTextWrapper(),
            primaryAction = null,
            secondaryAction = ActionDispatcher.group(
                listOfNotNull(
                    retryButtonTextResId?.let { Action.Retry(it) },
                    ActionDispatcher.navCmd(CleanNetworkInstancesNavCmd())
                )
            ),
            tertiaryButtonText = EmptyTextWrapper,
            tertiaryAction = null,
            qrLinkButtonText = R.string.write_to_customer_support.toTextWrapper(),
            qrCodeAction = ActionDispatcher.navCmd(SupportChatNavCmd()),
            animationAttr = lottieNoConnection,
            isPrimaryButtonVisible = false,
            isSecondaryButtonVisible = true,
            isTertiaryButtonVisible = false,
            isQrLinkButtonVisible = true,
        )
    } else if (NetworkErrorMapper2.isConnectionError(throwable)) {
        // Connection errors use fixed network title and message resources, so the mapper again
        // supplies only the uuid.
        val uuid = errorMessageHandler.map(throwable).uuid
        ErrorDialogParams(
            title = R.string.err_network_title.toTextWrapper(),
            qrCodeContent = "https://sentry-apps.example/organizations/company/issues/?query=$uuid",
            message = R.string.err_network_message.toTextWrapper(),
            primaryButtonText = EmptyTextWrapper,
            secondaryButtonText = R.string.refresh.toTextWrapper(),
            primaryAction = null,
            secondaryAction = ActionDispatcher.group(
                listOfNotNull(
                    retryButtonTextResId?.let { Action.Retry(it) },
                    ActionDispatcher.navCmd(CleanNetworkInstancesNavCmd())
                )
            ),
            tertiaryButtonText = EmptyTextWrapper,
            tertiaryAction = null,
            qrLinkButtonText = R.string.write_to_customer_support.toTextWrapper(),
            qrCodeAction = ActionDispatcher.navCmd(SupportChatNavCmd()),
            animationAttr = lottieNoConnection,
            isPrimaryButtonVisible = false,
            isSecondaryButtonVisible = true,
            isTertiaryButtonVisible = false,
            isQrLinkButtonVisible = true,
        )
    } else {
        // describeKnownError is consulted only when describeRuntimeError returns null; a non-null
        // result from either selects the internal-error layout.
        val errorDescription: String? = GeneralErrorMapper.describeRuntimeError(throwable)
            ?: GeneralErrorMapper.describeKnownError(throwable)

        // Example: a description of "NPE" gives a MultiTextWrapper holding the internal-error text
        // followed by "(NPE)".
        if (errorDescription != null) {
            val uuid = errorMessageHandler.map(throwable).uuid
            ErrorDialogParams(
                title = R.string.error.toTextWrapper(),
                qrCodeContent = "https://sentry-apps.example/organizations/company/issues/?query=$uuid",
                message = MultiTextWrapper(
                    textWrappers = arrayOf(
                        R.string.err_internal_app_error_message.toTextWrapper(),
                        "($errorDescription)".toTextWrapper()
                    ).toList()
                ),
                primaryButtonText = EmptyTextWrapper,
                secondaryButtonText = R.string.refresh.toTextWrapper(),
                primaryAction = null,
                secondaryAction = ActionDispatcher.group(
                    listOfNotNull(retryButtonTextResId?.let { Action.Retry(it) }, ActionDispatcher.navCmd(CleanNetworkInstancesNavCmd()))
                ),
                tertiaryButtonText = EmptyTextWrapper,
                tertiaryAction = null,
                qrLinkButtonText = R.string.write_to_customer_support.toTextWrapper(),
                qrCodeAction = ActionDispatcher.navCmd(SupportChatNavCmd()),
                animationAttr = R.attr.lottieWarning,
                isPrimaryButtonVisible = false,
                isSecondaryButtonVisible = true,
                isTertiaryButtonVisible = false,
                isQrLinkButtonVisible = true,
            )
        } else {
            // Fallback: the mapped ErrorMessage supplies both the message and the uuid, so it is
            // mapped once and reused.
            val errorMessage = errorMessageHandler.map(throwable)
            // This branch has no clean-network action. With a null retryButtonTextResId, the
            // refresh text is empty, the secondary action is null and the button is hidden, which
            // leaves only the support link.
            ErrorDialogParams(
                title = R.string.error.toTextWrapper(),
                qrCodeContent = "https://sentry-apps.example/organizations/company/issues/?query=${errorMessage.uuid}",
                message = errorMessage.message,
                primaryButtonText = EmptyTextWrapper,
                secondaryButtonText = if (retryButtonTextResId != null) R.string.refresh.toTextWrapper() else EmptyTextWrapper,
                primaryAction = null,
                secondaryAction = retryButtonTextResId?.let { Action.Retry(it) },
                tertiaryButtonText = EmptyTextWrapper,
                tertiaryAction = null,
                qrLinkButtonText = R.string.write_to_customer_support.toTextWrapper(),
                qrCodeAction = ActionDispatcher.navCmd(SupportChatNavCmd()),
                animationAttr = R.attr.lottieWarning,
                isPrimaryButtonVisible = false,
                isSecondaryButtonVisible = retryButtonTextResId != null,
                isTertiaryButtonVisible = false,
                isQrLinkButtonVisible = true,
            )
        }
    }
}
