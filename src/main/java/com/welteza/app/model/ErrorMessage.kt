package com.welteza.app.model

import actions.ActionDispatcher
import actions.ErrorDialogParams
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.SupportChatNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.io.Serializable

/**
 * Every field has a default, so ErrorMessage() builds an empty error.
 */
data class ErrorMessage(
    val title: TextWrapper = EmptyTextWrapper,
    val uuid: String = DEFAULT_SENTRY_ID,
    val message: TextWrapper = EmptyTextWrapper,
    private val isVisibleSupport: Boolean = false,
) : Serializable {

    /**
     * The error dialog with this title and message; its support link shows only with
     * isVisibleSupport.
     */
    fun toErrorDialog(): ErrorDialogParams = ErrorDialogParams(
        title = title,
        qrCodeContent = "https://sentry-apps.example/organizations/company/issues/?query=$uuid",
        message = message,
        qrLinkButtonText = if (isVisibleSupport) R.string.write_to_customer_support.toTextWrapper() else EmptyTextWrapper,
        qrCodeAction = if (isVisibleSupport) ActionDispatcher.navCmd(SupportChatNavCmd()) else null,
        animationAttr = R.attr.lottieWarning,
        isQrLinkButtonVisible = isVisibleSupport,
    )
}
